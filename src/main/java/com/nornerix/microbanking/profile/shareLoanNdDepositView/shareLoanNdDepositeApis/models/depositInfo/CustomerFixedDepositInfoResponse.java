/*
 * Gson model of a fixed deposit reply whose details key fills a list of deposit entries. The list
 * stays null when the key is missing.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerFixedDepositInfoResponse {
    @SerializedName("details")
    @Expose
    private List<CustomerFixedDepositDetails> details;

    public List<CustomerFixedDepositDetails> getDetails() {
        return details;
    }
}
