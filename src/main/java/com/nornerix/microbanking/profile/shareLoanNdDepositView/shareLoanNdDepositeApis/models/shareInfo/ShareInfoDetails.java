/*
 * Holds one share account's details mapped by Gson from JSON keys equal to the field names, with
 * getters and setters that only read or assign; balance and kittaNumber are kept as Strings.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareInfoDetails {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("creationDateNP")
    @Expose
    private String creationDateNP;

    public Object getProfileId() {
        return profileId;
    }

    public void setProfileId(Object profileId) {
        this.profileId = profileId;
    }

    /**
     * Object-typed like the deposit model's profileId, so its runtime type follows Gson's default
     * Object handling, with numbers read as Double.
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

    @SerializedName("balance")
    @Expose
    private String balance;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getKittaNumber() {
        return kittaNumber;
    }

    public void setKittaNumber(String kittaNumber) {
        this.kittaNumber = kittaNumber;
    }

    /**
     * Like every field here, stays null when its key is absent from the JSON.
     */
    @SerializedName("kittaNumber")
    @Expose
    private String kittaNumber;
}
