/*
 * Gson model of a customer's profile: the customer, branch and currency codes, plus the list of
 * that customer's accounts.
 */
package com.nornerix.microbanking.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details {
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Null, not an empty list, when the JSON has no accountDetail key.
     */
    @SerializedName("accountDetail")
    @Expose
    private List<AccountDetail> accountDetail;

    public String getCustomerId() {
        return customerId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<AccountDetail> getAccountDetail() {
        return accountDetail;
    }
}
