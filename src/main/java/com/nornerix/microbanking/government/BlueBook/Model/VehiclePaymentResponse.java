/*
 * Wraps a vehicle payment reply whose nested Details carries a message and a transaction
 * identifier. getDetails returns null if details were never set, so check it before reading them.
 */
package com.nornerix.microbanking.government.BlueBook.Model;

import java.io.Serializable;

public class VehiclePaymentResponse implements Serializable {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String message;
        private String transactionIdentifier;

        public String getMessage() {
            return message;
        }

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
