/*
 * Holds a payment result: a transaction identifier plus a nested Detail with request and vendor
 * transaction ids. Neither class has setters or constructors, so every getter returns null unless
 * the fields are filled by some other means.
 */
package com.nornerix.microbanking.government.SSF.model;

import java.io.Serializable;

public class SsfPaymentResponse implements Serializable {
    private String transactionIdentifier;
    private Detail detail;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * Nested type that must also be Serializable so the outer object can be serialized together
     * with it.
     */
    public static class Detail implements Serializable {
        private String requestId;
        private String vendorTransId;

        public String getRequestId() {
            return requestId;
        }

        public String getVendorTransId() {
            return vendorTransId;
        }
    }
}
