/*
 * Serializable payment response model whose nested Details carries a message and a transaction
 * identifier. All fields have only getters and stay null unless deserialization fills them.
 */
package com.nornerix.microbanking.topupAll.cgnetpayment.pojo;

import java.io.Serializable;

public class CGNetPaymentResponse implements Serializable {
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
