/*
 * Holds one loan account's summary as eleven String fields, filled by Gson from JSON keys that
 * match the field names and read or changed through plain getters and setters. The @Parcel
 * annotation ties it to CustomerLoanInfoDetails$$Parcelable, which copies the same fields by name
 * through reflection, so the field names act as both the JSON contract and the parcel contract.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The implicit no-argument constructor must stay available, since the parcel wrapper creates
 * instances with new CustomerLoanInfoDetails().
 */
@Parcel
public class CustomerLoanInfoDetails {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("disbursedAmount")
    @Expose
    private String disbursedAmount;
    /**
     * Amounts such as balance are kept as text, so callers doing arithmetic must parse them and
     * handle null or non-numeric values themselves.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("dueInterest")
    @Expose
    private String dueInterest;
    @SerializedName("dueInstallment")
    @Expose
    private String dueInstallment;

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Declared after its accessors; position has no effect on Gson or on the parcel wrapper, which
     * both address fields by name.
     */
    @SerializedName("interestRate")
    @Expose
    private String interestRate;
    @SerializedName("issuedOn")
    @Expose
    private String issuedOn;
    @SerializedName("maturesOn")
    @Expose
    private String maturesOn;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("dueFine")
    @Expose
    private String dueFine;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDisbursedAmount() {
        return disbursedAmount;
    }

    public void setDisbursedAmount(String disbursedAmount) {
        this.disbursedAmount = disbursedAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDueInterest() {
        return dueInterest;
    }

    public void setDueInterest(String dueInterest) {
        this.dueInterest = dueInterest;
    }

    public String getDueInstallment() {
        return dueInstallment;
    }

    public void setDueInstallment(String dueInstallment) {
        this.dueInstallment = dueInstallment;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public void setIssuedOn(String issuedOn) {
        this.issuedOn = issuedOn;
    }

    public String getMaturesOn() {
        return maturesOn;
    }

    public void setMaturesOn(String maturesOn) {
        this.maturesOn = maturesOn;
    }

    public String getDueFine() {
        return dueFine;
    }

    public void setDueFine(String dueFine) {
        this.dueFine = dueFine;
    }


    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
}
