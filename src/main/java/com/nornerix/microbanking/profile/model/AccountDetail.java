/*
 * Gson model of one account as the server sends it; each @SerializedName gives the JSON key that
 * fills its field. All values arrive as strings, including balances and interest figures, so
 * callers must parse them before doing arithmetic. A key missing from the JSON leaves its field
 * null.
 */
package com.nornerix.microbanking.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetail {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("mainCode")
    @Expose
    private String mainCode;
    @SerializedName("accountHolderName")
    @Expose
    private String accountHolderName;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    /**
     * Stored as text, so any check on it compares strings rather than booleans.
     */
    @SerializedName("primary")
    @Expose
    private String primary;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    /**
     * Balances are strings here; parse them, for example with BigDecimal, before comparing or
     * adding them.
     */
    @SerializedName("actualBalance")
    @Expose
    private String actualBalance;
    @SerializedName("availableBalance")
    @Expose
    private String availableBalance;
    @SerializedName("interestRate")
    @Expose
    private String interestRate;
    @SerializedName("accruedInterest")
    @Expose
    private String accruedInterest;
    @SerializedName("clientCode")
    @Expose
    private String clientCode;
    @SerializedName("accountMode")
    @Expose
    private String accountMode;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getPrimary() {
        return primary;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getAccruedInterest() {
        return accruedInterest;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getAccountMode() {
        return accountMode;
    }
}
