/*
 * Sends a fund transfer over the network, or as an SMS when there is no connection, and reports
 * the outcome through one callback interface. The constructor builds the network service from the
 * shared Retrofit instance and keeps that instance to decode error bodies. Online, the stored
 * access token is attached to the request, and the response is sorted into success, a server
 * message, token expiry or raw error text. Offline, SmsHelper composes and sends the message.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.sms.SmsHelper;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FundTransferModel {
    private final DaoSession daoSession;
    private final Context context;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public FundTransferModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void fundTransfer(String fromAccount, String toAccount, long branchId, String accountHolder, String amount,
                             String mPin, String remarks, final FundTransferCallback callback, String otp) {
        if (Utility.isNetworkConnected()) {

            // Uses the first stored token row; an empty token table makes get(0) throw
            // IndexOutOfBoundsException before any request is made.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.fundTransfer(oauth2Token, fromAccount, toAccount, branchId, accountHolder, amount, mPin, remarks, otp).enqueue(new Callback<FundTransferResponse>() {
                @Override
                public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onFundTransferSuccess(response.body());
                    } else {
                        // For a non-2xx reply, an ErrorResponse body yields its message, an
                        // OauthError body is treated as an expired token, and anything else falls
                        // back to the raw error body text.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onFundTransferFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onFundTransferFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                    // Any exception while sending the request or reading the reply lands here and
                    // is reported with one fixed text; the throwable itself is not passed on.
                    callback.onFundTransferFailed("Network Connection Error");
                }
            });
        } else {
            SmsHelper helper = new SmsHelper(daoSession, context);
            // Only the accounts, amount, OTP and remarks go into the SMS; branchId, accountHolder
            // and mPin are not part of the offline message.
            String message = helper.composeFundTransferSms(daoSession, fromAccount, toAccount, amount, otp, remarks);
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

    public interface FundTransferCallback {
        void onFundTransferSuccess(FundTransferResponse response);

        void onFundTransferSmsSend(String message);

        void onFundTransferFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }
}
