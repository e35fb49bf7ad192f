/*
 * Gson model for a response whose "details" array becomes a list of ShareInfoDetails. The list
 * stays null when the key is absent.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareInfoResponse {
    @SerializedName("details")
    @Expose
    private List<ShareInfoDetails> details;

    public List<ShareInfoDetails> getDetails() {
        return details;
    }
}
