/*
 * Runs the Smart Sapati network requests and turns every outcome into a callback call. Each
 * request method first checks connectivity and reads the OAuth token from the first stored
 * TokenResponse row. It then enqueues an asynchronous Retrofit call and maps the result. A success
 * passes the body; an error body parsed as ErrorResponse passes its message; one parsed as
 * OauthError reports token expiry; any other error passes the raw body text. A transport failure
 * passes a fixed message. Two methods depart from this plan: the account list is served from the
 * local database when one is cached, and fund transfer falls back to an SMS request when the
 * device is offline.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati.mvp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.sms.SmsHelper;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds no per-request state. Each public method gets its callback as an argument, so several
 * requests can be in flight at the same time.
 */
public class SmartSapatiModel {

    /**
     * Source of the stored token, client details and cached accounts. Every network method reads
     * from it before making a call.
     */
    DaoSession daoSession;
    /**
     * Kept after construction because Utility.getErrorObjectFromResponse needs it to convert error
     * bodies into ErrorResponse or OauthError.
     */
    Retrofit retrofit;
    NetworkService networkService;

    public SmartSapatiModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        // The Retrofit service proxy is created once here and reused by every request method.
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Chooses among three paths. If a cached account list exists, it is returned whatever the
     * connectivity. If the device is online and the cache is empty, the list is fetched from the
     * server. If the device is offline and the cache is empty, the callback gets a failure.
     */
    public void getAccounts(final AccountsCallback callback){

        boolean connected = Utility.isNetworkConnected();
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();

        if (connected && accountDetails.isEmpty()) {

            // Expects at least one stored token row. loadAll().get(0) throws
            // IndexOutOfBoundsException if the table is empty, and the same holds in every method
            // below.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            // When IS_GOODWILL is set, the client id comes from the first stored SMS token details
            // row, which must then exist. Otherwise the fixed CLIENT_ID is sent.
            String client = Constant.IS_GOODWILL
                    ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;

            networkService.getAccounts(oauth2Token, client).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        AccountResponse accountResponse = response.body();
                        // The fetched list goes straight to the callback and is not written to
                        // daoSession here. The next call with an empty cache therefore goes to the
                        // network again.
                        callback.onAccountSuccess(accountResponse.getDetails());

                    }
                    else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onAccountFailed(errorResponse.getMessage());

                        }
                        else if(object instanceof OauthError){
                            // Reports false, where every other method in this class reports true
                            // for the same OauthError case.
                            callback.onAccessTokenExpired(false);
                        }
                        else {
                            callback.onAccountFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Transport failures, such as no response or timeouts, are reported with a
                    // fixed message, and the Throwable is discarded.
                    callback.onAccountFailed("Failed to get accounts");
                }
            });

        }else if (!accountDetails.isEmpty()) {
            // Cached path, taken even when the network is available, so a stale cache is never
            // refreshed by this method.
            callback.onAccountSuccess((ArrayList<AccountDetail>) accountDetails);
        }else
            callback.onAccountFailed("Failed to get accounts");
    }

    public void getSapatiInfo(final SmartSapatiInterface.SapatiInfoCallback callback) {
        if (Utility.isNetworkConnected()) {

            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            // Sends the fixed CLIENT_ID regardless of IS_GOODWILL, unlike getAccounts, plus the
            // literal "smart" as the third argument.
            networkService.getSapatiInfo(oauth2Token, Constant.CLIENT_ID, "smart").enqueue(new Callback<SapatiInfoResponse>() {
                @Override
                public void onResponse(Call<SapatiInfoResponse> call, Response<SapatiInfoResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onSapatiInfoFetched(response.body());
                    }
                    else {
                        // ErrorResponse is checked before OauthError. A body that matches neither
                        // falls through to the raw error text.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onSapatiInfoFailure(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else {
                            callback.onSapatiInfoFailure(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SapatiInfoResponse> call, Throwable t) {
                    callback.onSapatiInfoFailure("Unable to fetch Smart Sapati info");
                }
            });
        } else {
            callback.onSapatiInfoFailure("No Internet connection");
        }
    }

    /**
     * Only the token is sent. The server identifies the user's previous loan from it.
     */
    public void checkPreviousLoan(final SmartSapatiInterface.CheckPreviousLoanCallback callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.checkPreviousLoan(oauth2Token).enqueue(new Callback<PreviousSapatiResponse>() {
                @Override
                public void onResponse(Call<PreviousSapatiResponse> call, Response<PreviousSapatiResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onCheckPreviousLoanSuccess(response.body());
                    }
                    else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onCheckPreviousLoanFailure(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else {
                            callback.onCheckPreviousLoanFailure(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<PreviousSapatiResponse> call, Throwable t) {
                    callback.onCheckPreviousLoanFailure("Unable to request for previous loan");
                }
            });
        } else {
            callback.onCheckPreviousLoanFailure("No Internet connection");
        }
    }

    /**
     * Same mapping as getSapatiInfo. In addition, the transport failure is logged before the fixed
     * message is reported.
     */
    public void checkSmartSapatiEligibility(final SmartSapatiInterface.CheckSapatiEligibilityCallback callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.checkSapatiEligibility(oauth2Token).enqueue(new Callback<SapatiEligibilityResponse>() {
                @Override
                public void onResponse(Call<SapatiEligibilityResponse> call, Response<SapatiEligibilityResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onEligible(response.body());
                    }
                    else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onEligibleFailed(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else {
                            callback.onEligibleFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SapatiEligibilityResponse> call, Throwable t) {
                    Log.e("SmartSapatiModel", "Error: " + t.getMessage());
                    callback.onEligibleFailed("Unable to check your eligibility");
                }
            });
        } else
            callback.onEligibleFailed("No Internet Connection");
    }

    /**
     * The three strings are forwarded unchanged. No parsing or range check of the amounts happens
     * in this class, so validation must happen before this call or on the server.
     */
    public void applyForSmartSapati(String billingCycleId, String amount, String claimedAmount, final SmartSapatiInterface.ApplyForSmartSapatiCallback callback) {
        if (Utility.isNetworkConnected()) {

            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.applyForSmartSapati(oauth2Token, billingCycleId, amount, claimedAmount).enqueue(new Callback<SmartSapatiApplyResponse>() {
                @Override
                public void onResponse(Call<SmartSapatiApplyResponse> call, Response<SmartSapatiApplyResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onSmartSapatiSuccess(response.body());
                    }
                    else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onSmartSapatiFailed(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else {
                            callback.onSmartSapatiFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SmartSapatiApplyResponse> call, Throwable t) {
                    Log.e("SmartSapatiModel", "Error: " + t.getMessage());
                    callback.onSmartSapatiFailed("Unable to apply for Smart Sapati");
                }
            });
        } else
            callback.onSmartSapatiFailed("No Internet Connection");
    }

    /**
     * Fetches the due details for the given account number. The failure texts differ from the
     * other methods only in wording.
     */
    public void getSmartSapatiDue(String accountNumber, final SmartSapatiInterface.SmartSapatiDueDetailCallback callback) {
        if (Utility.isNetworkConnected()) {

            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.getSmartSapatiDue(oauth2Token, accountNumber).enqueue(new Callback<SmartSapatiDueResponse>() {
                @Override
                public void onResponse(Call<SmartSapatiDueResponse> call, Response<SmartSapatiDueResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onSmartSapatiDueFetched(response.body());
                    }
                    else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onSmartSapatiDueFailed(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else {
                            callback.onSmartSapatiDueFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SmartSapatiDueResponse> call, Throwable t) {
                    callback.onSmartSapatiDueFailed("Unable to fetch Smart Sapati Due details");
                }
            });
        } else
            callback.onSmartSapatiDueFailed("No Internet Connection");
    }

    /**
     * When isCoop is true, the validation URL marks the destination as a cooperative account. The
     * error mapping differs from the other methods: OauthError is checked first, and ErrorResponse
     * reports its nested detail message.
     */
    public void validateAccount(String destinationAccountNumber, String destinationAccountName,
                                String destinationBankId, String destinationBranchId, final SmartSapatiInterface.IsValidateCallback callback , boolean isCoop) {

        if (Utility.isNetworkConnected()) {

            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            // The request URL is built here as a relative path with query parameters, rather than
            // as separate Retrofit parameters.
            String url = buildUrl(destinationAccountNumber, destinationAccountName, destinationBankId, destinationBranchId,isCoop);

            networkService.isValid(oauth2Token, url).enqueue(new Callback<ValidationResponse>() {
                @Override
                public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                    if (response.isSuccessful()) {
                        // The callback receives only the detail part of the validation response,
                        // not the whole body.
                        callback.isValid(response.body().getDetail());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        }
                        else if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            // Some error responses carry no detail object. A generic message is
                            // used then, so the callback never receives a null message from this
                            // branch.
                            if (errorResponse.getDetail() == null) {
                                callback.isNotValid("Validation failed. Please try again");
                            } else {
                                callback.isNotValid(errorResponse.getDetail().getMessage());
                            }
                        } else{
                            // Reached when the error body parses as neither type. Only the literal
                            // "error" is reported.
                            callback.isNotValid("error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidationResponse> call, Throwable t) {
                    callback.isNotValid("Network Connection Error");
                }
            });
        } else {
            callback.isNotValid("Please check your internet connection and try again.");
        }
    }

    /**
     * For example, bankId "12", branchId "3", account "001", name "Savings A" and isCoop false
     * give
     * "/api/account/validation?destinationAccountNumber=001&destinationAccountName=Savings%20A&coop=false&destinationBankId=12&destinationBranchId=3".
     * Uri.Builder percent-encodes each value.
     */
    private String buildUrl(String destinationAccountNumber, String destinationAccountName, String destinationBankId, String destinationBranchId, boolean isCoop) {
        String url = "";
        // An empty or null bank id drops the destinationBankId parameter entirely.
        // destinationBranchId is always sent, and a null branch id becomes the text "null" through
        // String.valueOf.
        if (!TextUtils.isEmpty(destinationBankId)) {
            url = Uri.parse("/api/account/validation").buildUpon()
                    .appendQueryParameter("destinationAccountNumber", destinationAccountNumber)
                    .appendQueryParameter("destinationAccountName", destinationAccountName)
                    .appendQueryParameter("coop", String.valueOf(isCoop))
                    .appendQueryParameter("destinationBankId", String.valueOf(destinationBankId))
                    .appendQueryParameter("destinationBranchId", String.valueOf(destinationBranchId)).toString();
        } else {
            url = Uri.parse("/api/account/validation").buildUpon()
                    .appendQueryParameter("destinationAccountNumber", destinationAccountNumber)
                    .appendQueryParameter("destinationAccountName", destinationAccountName)
                    .appendQueryParameter("coop", String.valueOf(isCoop))
                    .appendQueryParameter("destinationBranchId", String.valueOf(destinationBranchId)).toString();
        }
        return url;
    }

    /**
     * Online, the long amount is turned into text by concatenation (for example 1500 becomes
     * "1500") and sent with every argument. Offline, only the accounts, amount, OTP and reference
     * go into the SMS, so desc, purpose and startDate are dropped on that path.
     */
    public void fundTransfer(String fromAccountNo, String toAccountNo, final long amount, final String desc,
                             String otp, String reference, String purpose, final SmartSapatiInterface.FundTransferCallback callback, String startDate) {

        if (Utility.isNetworkConnected()) {

            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            // Always uses the transferFundGoodWill endpoint with the trailing flag set to true,
            // whatever the value of Constant.IS_GOODWILL.
            networkService.transferFundGoodWill(oauth2Token, fromAccountNo, toAccountNo, amount+"", desc, otp, reference, purpose, startDate, true).enqueue(new Callback<FundTransferResponse>() {
                @Override
                public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the message text of the successful response reaches the callback.
                        // The rest of the FundTransferResponse body is discarded.
                        callback.onFundTransferSuccess(response.body().getMessage());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) object;
                            callback.onFundTransferFailed(errorResponse.getMessage());
                        }
                        else if(object instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }
                        else  {
                            callback.onFundTransferFailed(Utility.getErrorBodyText(response));
                        }
                    }

                }

                @Override
                public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                    // The same fixed message is used for any transport failure, whatever its
                    // cause.
                    callback.onFundTransferFailed("Network Connection Error");
                }
            });
        } else {
            // Offline: send the transfer request by SMS instead
            Context context = MoboScanApplication.get().getApplicationContext();
            // Built with the application context rather than an activity context, so this path
            // needs no UI reference.
            final SmsHelper helper = new SmsHelper(daoSession, context);
            // The SMS text is produced by the helper from the same daoSession. The transfer
            // therefore depends on the locally stored data the helper reads.
            String message = helper.composeFundTransferSms(daoSession, fromAccountNo, toAccountNo, amount + "", otp, reference);
            // A sent SMS is reported through onFundTransferSmsSend, not onFundTransferSuccess,
            // because the server has not yet confirmed the transfer.
            helper.sendSMS(message, new SmsHelper.SmsCallback() {
                @Override
                public void onSmsSent(String msg) {
                    callback.onFundTransferSmsSend(msg);
                }

                @Override
                public void onSmsFailed(String error) {
                    callback.onFundTransferFailed(error);
                }
            });

        }
    }


    /**
     * Declared here rather than in SmartSapatiInterface. getAccounts is its only user in this
     * file, and it passes false to onAccessTokenExpired.
     */
    public interface AccountsCallback{

        void onAccountSuccess(ArrayList<AccountDetail> accountDetails);

        void onAccountFailed(String message);

        void onAccessTokenExpired(boolean isAccessTokenExpires);

    }

}
