/*
 * Carries a transaction result: a message, a transaction identifier and ordered name-value detail
 * rows. It is Serializable, so ResponsesFragment can keep it in its arguments Bundle. The
 * LinkedHashMap preserves insertion order, which sets the order the rows are shown in, and it
 * starts out empty.
 */
package com.nornerix.microbanking.response.pojo;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CommonResponseDetails implements Serializable {
    private LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
    private String message;
    private String transactionIdentifier;

    public LinkedHashMap<String, String> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(LinkedHashMap<String, String> detailMap) {
        this.detailMap = detailMap;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }
}
