/*
 * Carries the transaction identifier of a KUKL payment reply, readable through one getter.
 */
package com.nornerix.microbanking.kukl.pojo;

import java.io.Serializable;

public class KuklPaymentResponse implements Serializable {
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
