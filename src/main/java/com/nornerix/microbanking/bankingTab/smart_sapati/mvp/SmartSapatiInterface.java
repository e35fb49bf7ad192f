/*
 * Declares the contracts of the Smart Sapati screen's model, view and presenter layers. Each
 * callback interface is passed into a SmartSapatiModel method. The model then calls one of three
 * kinds of method on it: a success method with the parsed response body, a failure method with a
 * message, or onAccessTokenExpired when the server rejects the OAuth token. Presenter lists the
 * user actions the screen can trigger. View lists where the results of those actions are shown.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public interface SmartSapatiInterface {

    /**
     * Used by SmartSapatiModel.getSapatiInfo. Only one of the three methods is called per request.
     */
    interface SapatiInfoCallback {

        void onSapatiInfoFetched(SapatiInfoResponse response);

        void onSapatiInfoFailure(String message);

        /**
         * SmartSapatiModel calls this with true when the error body parses as an OauthError. The
         * other callbacks in this file receive the same flag the same way.
         */
        void onAccessTokenExpired(boolean isExpired);

    }

    /**
     * Filled by SmartSapatiModel.checkPreviousLoan. The failure message is either the server's
     * ErrorResponse message, the raw error body, or a fixed text when offline or when the call
     * fails.
     */
    interface CheckPreviousLoanCallback {

        void onCheckPreviousLoanSuccess(PreviousSapatiResponse response);

        void onCheckPreviousLoanFailure(String message);

        void onAccessTokenExpired(boolean isExpired);

    }

    /**
     * Filled by SmartSapatiModel.checkSmartSapatiEligibility. The word "eligible" here means the
     * HTTP call succeeded; the eligibility decision itself is inside the response object.
     */
    interface CheckSapatiEligibilityCallback {

        void onEligible(SapatiEligibilityResponse respose);

        void onEligibleFailed(String message);

        void onAccessTokenExpired(boolean isExpired);

    }

    /**
     * Filled by SmartSapatiModel.applyForSmartSapati.
     */
    interface ApplyForSmartSapatiCallback {


        void onSmartSapatiSuccess(SmartSapatiApplyResponse smartSapatiApplyResponse);

        void onSmartSapatiFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    /**
     * Filled by SmartSapatiModel.getSmartSapatiDue for one account number.
     */
    interface SmartSapatiDueDetailCallback {


        void onSmartSapatiDueFetched(SmartSapatiDueResponse response);

        void onSmartSapatiDueFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    interface Presenter extends BasePresenter {
        void getSapatiInfo();

        void checkPreviousLoan();

        void checkEligibility();

        /**
         * The three values are strings and are handed to SmartSapatiModel.applyForSmartSapati
         * without conversion.
         */
        void applyForSmartSapati(String billingCycleId, String amount, String claimedAmount);

        void getSmartSapatiDueDetail(String accountNumber);

        void fundTransfer(String fromAccount, String toAccount, long branchId, String accountHolder,
                          String amount, String mPin, String remarks, String otp);

        void checkOtpVerification(String narration, long otpRequestId, long amount);

        void getAccounts();

        void accountValidation(String destinationAccountNumber, String accountName, String bankId, String branchId);
    }

    /**
     * Each method here receives a parsed response object, not raw strings, except
     * onGetPreviousLoanFailed, which receives a message.
     */
    interface View extends BaseView<Presenter> {

        void onSapatiInfoFetched(SapatiInfoResponse response);

        void onCheckEligibilityFetched(SapatiEligibilityResponse response);

        void onGetPreviousLoanFailed(String message);

        void onSmartSapatiDueFetched(SmartSapatiDueResponse response);

        void showSuccessMsg(FundTransferResponse response);

        void showVerificationAndContinue(ReqOtpResponse response);

        void setUpAccounts(ArrayList<AccountDetail> accountDetailList);

        void setAccountValidation(ValidationDetail mValidationDetail);

        void onSmartSapatiApplied(SmartSapatiApplyResponse response);

        void onCheckPreviousLoanFetched(PreviousSapatiResponse response);
    }

    /**
     * Filled by SmartSapatiModel.validateAccount. Unlike the other callbacks, the failure message
     * comes from the ErrorResponse detail, not its top-level message.
     */
    interface IsValidateCallback {

        void isValid(ValidationDetail mValidationDetail);

        void isNotValid(String error);

        void onAccessTokenExpired(boolean isExpired);
    }


    /**
     * SmartSapatiModel.fundTransfer has two paths. Online it calls onFundTransferSuccess or
     * onFundTransferFailed; offline it sends an SMS and calls onFundTransferSmsSend or
     * onFundTransferFailed.
     */
    interface FundTransferCallback {
        void onFundTransferSuccess(String msg);

        void onFundTransferFailed(String msg);

        /**
         * Called only on the offline SMS path. A caller can therefore tell "request sent by SMS"
         * apart from a confirmed server transfer.
         */
        void onFundTransferSmsSend(String msg);

        void onAccessTokenExpired(boolean isExpired);
    }
}
