/*
 * Holds a QR payment destination: two nullable flags, for an internal fund transfer and for a bank
 * transfer, plus merchant, account and bank fields. @Parcel lets Parceler handle the
 * package-private fields, which QPayDetails$$Parcelable reads and writes directly. Serializable
 * also lets the object go into an Intent extra.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import org.parceler.Parcel;

import java.io.Serializable;

@Parcel
public class QPayDetails implements Serializable {
    Boolean internalFundTransfer;
    Boolean bankTransfer;
    String merchantName;
    String merchantCode;
    String accountNumber;
    String accountName;
    String bankName;
    String bankCode;

    public Boolean getInternalFundTransfer() {
        return internalFundTransfer;
    }

    public Boolean getBankTransfer() {
        return bankTransfer;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
