/*
 * Holds one fixed deposit account's details as Gson-mapped fields whose JSON keys equal the field
 * names, exposed through getters and setters that only read or assign. Every field except
 * profileId is a String, so amounts, rates and dates arrive as text and any parsing is left to
 * callers.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerFixedDepositDetails {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("creationDateNP")
    @Expose
    private String creationDateNP;

    @SerializedName("product")
    @Expose
    private String product;

    /**
     * Kept as a string such as "8.5"; nothing here checks or converts it.
     */
    @SerializedName("interestRate")
    @Expose
    private String interestRate;

    @SerializedName("maturityDateNP")
    @Expose
    private String maturityDateNP;

    public Object getProfileId() {
        return profileId;
    }

    public void setProfileId(Object profileId) {
        this.profileId = profileId;
    }

    /**
     * Typed as Object, so Gson's default handling picks the runtime type: a JSON string becomes a
     * String, an object a Map, and a number a Double, meaning an id of 42 comes back as 42.0 when
     * turned into text with toString.
     */
    @SerializedName("profileId")
    @Expose
    private Object profileId;

    public String getCreationDateNP() {
        return creationDateNP;
    }

    public void setCreationDateNP(String creationDateNP) {
        this.creationDateNP = creationDateNP;
    }

    public String getInterestInTransit() {
        return interestInTransit;
    }

    public void setInterestInTransit(String interestInTransit) {
        this.interestInTransit = interestInTransit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @SerializedName("interestInTransit")
    @Expose
    private String interestInTransit;

    /**
     * Missing keys leave fields null; getBalance and the other getters return that null unchanged.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("instFrequency")
    @Expose
    private String instFrequency;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getInstFrequency() {
        return instFrequency;
    }

    public void setInstFrequency(String instFrequency) {
        this.instFrequency = instFrequency;
    }

    public String getMaturityDateNP() {
        return maturityDateNP;
    }

    public void setMaturityDateNP(String maturityDateNP) {
        this.maturityDateNP = maturityDateNP;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }
}
