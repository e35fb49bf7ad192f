/*
 * Holds one transaction identifier, read through its getter; there is no setter.
 */
package com.nornerix.microbanking.government.SWC.model;

import java.io.Serializable;

public class SwcPaymentResponse implements Serializable {
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
