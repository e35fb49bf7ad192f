/*
 * Holds the transaction identifier from a CIT payment reply. With no setter, it stays null unless
 * filled reflectively.
 */
package com.nornerix.microbanking.government.CIT.model;

import java.io.Serializable;

public class CITPaymentResponse implements Serializable {
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
