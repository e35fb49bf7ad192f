/*
 * Gson model of a loan info reply whose details key holds a list of the customer's loans. The list
 * stays null when that key is absent.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerLoanInfoResponse {
    @SerializedName("details")
    @Expose
    private List<CustomerLoanInfoDetails> details;

    public List<CustomerLoanInfoDetails> getDetails() {
        return details;
    }
}
