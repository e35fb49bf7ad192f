/*
 * Stores one account record as a greenDAO entity. It has a Long id plus the account number, main
 * code, customer, account mode, primary and branch code as strings. Every field has a plain getter
 * and setter.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The Entity annotation has greenDAO map this class to a table, with one column per field.
 */
@Entity
public class AccountDetail {
    /**
     * The id is a boxed Long, so it can be null for a record that has not been stored yet.
     */
    @Id
    private Long id;
    private String accountNumber;
    private String mainCode;
    private String customer;
    private String accountMode;
    private String primary;
    private String branchCode;

    /**
     * An instance made here has every field null.
     */
    public AccountDetail() {
    }

    /**
     * Sets all seven fields at once, in declaration order, with no checks; any of them may be
     * null.
     */
    public AccountDetail(Long id, String accountNumber, String mainCode, String customer, String accountMode, String primary, String branchCode) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.mainCode = mainCode;
        this.customer = customer;
        this.accountMode = accountMode;
        this.primary = primary;
        this.branchCode = branchCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(String accountMode) {
        this.accountMode = accountMode;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }
}
