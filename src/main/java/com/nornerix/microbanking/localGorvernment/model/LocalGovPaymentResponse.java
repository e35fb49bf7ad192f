/*
 * The transaction identifier sits inside Details, so reading it through getDetails() fails with a
 * NullPointerException when details is null.
 */
package com.nornerix.microbanking.localGorvernment.model;

import java.io.Serializable;

public class LocalGovPaymentResponse implements Serializable {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String transactionIdentifier;

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
