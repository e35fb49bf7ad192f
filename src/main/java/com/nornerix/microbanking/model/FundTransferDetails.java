/*
 * Holds one transaction identifier that Gson maps to and from the JSON key transactionIdentifier,
 * reached through a plain getter and setter.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundTransferDetails {

    @SerializedName("transactionIdentifier")
    @Expose
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }
}
