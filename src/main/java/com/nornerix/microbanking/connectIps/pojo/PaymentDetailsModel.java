/*
 * Holds one payment's details: a coop flag and seven text fields for bank, account number and
 * name, amount, remarks, transaction id and date. Values are read only through getters; the class
 * declares no setters and no constructor.
 */
package com.nornerix.microbanking.connectIps.pojo;

public class PaymentDetailsModel {
    private boolean isCoop;
    private String bankName;
    private String accountNumber;
    private String accountName;
    /**
     * The amount is kept as text and is never parsed here.
     */
    private String amount;
    private String remarks;
    private String transactionId;
    private String date;

    public boolean isCoop() {
        return isCoop;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDate() {
        return date;
    }
}
