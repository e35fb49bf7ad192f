/*
 * Holds a fund transfer reply: a message plus a FundTransferDetails payload.
 */
package com.nornerix.microbanking.model;

public class FundTransferResponse {
    private String message;
    private FundTransferDetails detail;

    public String getMessage() {
        return message;
    }

    public FundTransferDetails getDetail() {
        return detail;
    }
}
