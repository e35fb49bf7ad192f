/*
 * Connects the Smart Sapati screens to their models: each public method asks one model for data or
 * an action and sends the answer back to the view. Every request follows one pattern. It shows a
 * progress indicator (except getAccounts), calls the model with an anonymous callback, and in
 * every callback hides progress before forwarding the result, error text or token-expiry flag to
 * the view. All five models share the one DaoSession given to the constructor. The OTP check can
 * move the flow on to payment authentication by casting the view to PaySmartSapatiActivity.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati.mvp;

import android.content.Context;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferModel;
import com.nornerix.microbanking.bankingTab.smart_sapati.PaySmartSapatiActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settingsAll.accountList.AccountListModel;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.ValidationModel;
import com.nornerix.microbanking.validation.otpValidation.OTPValidationModel;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public class SmartSapatiPresenter implements SmartSapatiInterface.Presenter {

    /**
     * Sole receiver of every model callback; it is never cleared, so any response arriving later
     * still calls into this view.
     */
    SmartSapatiInterface.View view;
    DaoSession daoSession;
    Context context;
    private final SmartSapatiModel smartSapatiModel;
    private final OTPValidationModel otpValidationModel;
    private final ValidationModel validationModel;
    private final AccountListModel accountListModel;
    private final FundTransferModel fundTransferModel;
    private final TmkSharedPreferences sharedPreferences;

    /**
     * Builds every collaborator up front from the single DaoSession, so all models read and write
     * through the same session.
     */
    public SmartSapatiPresenter(SmartSapatiInterface.View view, DaoSession daoSession) {
        this.view = view;
        this.daoSession = daoSession;
        // Uses the application context rather than the view, so the preferences and fund-transfer
        // model do not keep a screen alive.
        context = MoboScanApplication.get().getApplicationContext();
        sharedPreferences = new TmkSharedPreferences(context);
        smartSapatiModel = new SmartSapatiModel(this.daoSession);
        // Of the five models, only the OTP model also gets the shared preferences built just
        // above, so the preferences must exist before this line.
        otpValidationModel = new OTPValidationModel(this.daoSession,sharedPreferences);
        validationModel = new ValidationModel(this.daoSession);
        accountListModel = new AccountListModel(this.daoSession);
        fundTransferModel = new FundTransferModel(this.daoSession,context);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    /**
     * Does nothing, so requests already in flight are not cancelled and their callbacks still
     * reach view after the screen goes away.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Empty progress title and message; the view decides what to show for them.
     */
    @Override
    public void getSapatiInfo() {
        view.showProgress("","");
        smartSapatiModel.getSapatiInfo(new SmartSapatiInterface.SapatiInfoCallback() {
            @Override
            public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {
                view.hideProgress();
                view.onSapatiInfoFetched(sapatiInfoResponse);
            }

            @Override
            public void onSapatiInfoFailure(String message) {
                view.hideProgress();
                // A failure here is routed to onGetPreviousLoanFailed, not showErrorMsg, so the
                // view handles it on the same path as a failed previous-loan lookup.
                view.onGetPreviousLoanFailed(message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void checkPreviousLoan() {
        view.showProgress("","");
        smartSapatiModel.checkPreviousLoan(new SmartSapatiInterface.CheckPreviousLoanCallback() {
            @Override
            public void onCheckPreviousLoanSuccess(PreviousSapatiResponse previousSapatiResponse) {
                view.hideProgress();
                view.onCheckPreviousLoanFetched(previousSapatiResponse);
            }

            @Override
            public void onCheckPreviousLoanFailure(String message) {
                view.hideProgress();
                view.showErrorMsg("",message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    /**
     * Unlike the info and previous-loan calls, this one passes a progress message so the user sees
     * what is being checked; failures go to the generic error dialog with an empty title.
     */
    @Override
    public void checkEligibility() {
        view.showProgress("","Checking your Eligibility for Smart Sapati");
        smartSapatiModel.checkSmartSapatiEligibility(new SmartSapatiInterface.CheckSapatiEligibilityCallback() {
            @Override
            public void onEligible(SapatiEligibilityResponse sapatiEligibilityResponse) {
                view.hideProgress();
                view.onCheckEligibilityFetched(sapatiEligibilityResponse);
            }

            @Override
            public void onEligibleFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("",message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    /**
     * The three strings reach the model unchanged; no parsing or range checks happen in the
     * presenter.
     */
    @Override
    public void applyForSmartSapati(String billingCycleId, String amount, String claimedAmount) {
        view.showProgress("","Applying for Smart Sapati");
        smartSapatiModel.applyForSmartSapati(billingCycleId, amount, claimedAmount, new SmartSapatiInterface.ApplyForSmartSapatiCallback() {
            @Override
            public void onSmartSapatiSuccess(SmartSapatiApplyResponse smartSapatiApplyResponse) {
                view.hideProgress();
                view.onSmartSapatiApplied(smartSapatiApplyResponse);
            }

            @Override
            public void onSmartSapatiFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("",message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    /**
     * Due details are looked up per account number; the response object is handed to the view as
     * is.
     */
    @Override
    public void getSmartSapatiDueDetail(String accountNumber) {
        view.showProgress("","Fetching Due Smart Sapati");
        smartSapatiModel.getSmartSapatiDue(accountNumber, new SmartSapatiInterface.SmartSapatiDueDetailCallback() {
            @Override
            public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {
                view.hideProgress();
                view.onSmartSapatiDueFetched(smartSapatiDueResponse);
            }

            @Override
            public void onSmartSapatiDueFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("",message);

            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    /**
     * Asks the validation model whether the destination account matches the given name, bank and
     * branch; a mismatch shows the model's message under the title "Sorry!".
     */
    @Override
    public void accountValidation(String destinationAccountNumber, String accountName, String bankId, String branchId) {
        view.showProgress("","Validating...");
        validationModel.isValidate(destinationAccountNumber, accountName, bankId, branchId, new ValidationModel.IsValidateCallback() {
            @Override
            public void isValid(ValidationDetail validationDetail) {
                view.hideProgress();
                view.setAccountValidation(validationDetail);
            }

            @Override
            public void isNotValid(String message) {
                view.hideProgress();
                view.showErrorMsg("Sorry!", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        },false);
    }

    /**
     * Asks whether this payment needs an OTP and chooses the next screen from the answer. The OTP
     * callback set handles only success and failure, so this flow has no separate token-expiry
     * branch.
     */
    @Override
    public void checkOtpVerification(String narration, long otpRequestId,long amount) {
        view.showProgress("","");
        otpValidationModel.checkIsOtpRequired(narration, otpRequestId,amount, new OTPValidationModel.OTPInfoCallback() {
            @Override
            public void onOtpRequestSuccess(ReqOtpResponse reqOtpResponse) {
                view.hideProgress();
                // A null otpRequired is treated like false: both skip OTP and cast view to
                // PaySmartSapatiActivity, so this path needs the view to be that activity or the
                // cast throws ClassCastException.
                if (reqOtpResponse.getDetail().getOtpRequired() != null) {
                    if (reqOtpResponse.getDetail().getOtpRequired()) {
                        view.showVerificationAndContinue(reqOtpResponse);
                    } else {
                        ((PaySmartSapatiActivity)view).showPaymentAuthenticationView();
                    }
                } else {
                    ((PaySmartSapatiActivity)view).showPaymentAuthenticationView();
                }

            }

            @Override
            public void onOTPFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("OTP Failed", message);

            }
        },false);
    }

    /**
     * Sends the transfer through the fund-transfer model, with the OTP passed after the callback;
     * the amount stays a String here while branchId is a long.
     */
    @Override
    public void fundTransfer(String fromAccount, String toAccount, long branchId, String accountHolder, String amount, String mPin, String remarks, String otp) {
        view.showProgress("Please wait", "Transfering funds...");

        fundTransferModel.fundTransfer(fromAccount, toAccount,branchId,accountHolder,amount, mPin, remarks, new FundTransferModel.FundTransferCallback() {
            @Override
            public void onFundTransferSuccess(FundTransferResponse fundTransferResponse) {
                view.hideProgress();
                // Fields are cleared on success, on SMS confirmation and on failure alike, so a
                // failed attempt also wipes the form; only token expiry leaves it intact.
                view.clearFields();
                view.showSuccessMsg(fundTransferResponse);
            }

            @Override
            public void onFundTransferSmsSend(String message) {
                view.hideProgress();
                view.clearFields();
                view.showSuccessSms(message);
            }

            @Override
            public void onFundTransferFailed(String message) {
                view.hideProgress();
                view.clearFields();
                view.showErrorMsg("Error", message);
            }


            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        },otp);
    }

    /**
     * Shows no progress of its own, though each callback still calls hideProgress; the loaded
     * accounts are passed to setUpAccounts.
     */
    @Override
    public void getAccounts() {
        accountListModel.getAccounts(new AccountListModel.AccountsCallback() {
            @Override
            public void onAccountSuccess(ArrayList<AccountDetail> accountDetails) {
                view.hideProgress();
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void onAccountFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

}
