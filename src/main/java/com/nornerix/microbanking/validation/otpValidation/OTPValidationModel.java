/*
 * Asks the server whether a transaction needs an OTP and reports the outcome through
 * OTPInfoCallback. checkIsOtpRequired checks connectivity, builds the bearer token from the first
 * stored TokenResponse and enqueues the Retrofit call. The response is then sorted into success, a
 * server error message, an expired session or a raw error body. Each call ends in exactly one
 * callback invocation on every path, including the offline one.
 */
package com.nornerix.microbanking.validation.otpValidation;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OTPValidationModel {
    private final DaoSession daoSession;
    private final TmkSharedPreferences sharedPreferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    /**
     * Builds the Retrofit service once per model from the shared NetworkUtil instance, so every
     * request here uses the same client and converters.
     */
    public OTPValidationModel(DaoSession daoSession, TmkSharedPreferences sharedPreferences) {
        this.daoSession = daoSession;
        this.sharedPreferences = sharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Reports either the parsed ReqOtpResponse or a readable failure text; the caller decides from
     * the response detail whether to prompt for an OTP.
     */
    public void checkIsOtpRequired(String narration, long otpRequestId, long amount, final OTPInfoCallback callback, boolean isResend) {
        if (Utility.isNetworkConnected()) {

            // Assumes a token row has already been stored by sign-in; the first one found is the
            // one used.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String oauth2Token = Utility.getToken(tokenResponse);

            networkService.checkOtpRequired(oauth2Token, narration, otpRequestId, amount).enqueue(new Callback<ReqOtpResponse>() {
                @Override
                public void onResponse(Call<ReqOtpResponse> call, Response<ReqOtpResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onOtpRequestSuccess(response.body());
                    } else {
                        // Non-2xx bodies are parsed with the same Retrofit converters, and the
                        // type of the parsed object decides which message is shown.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onOTPFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // The expired flag is stored before the callback runs, so the session
                            // is already marked expired when the caller reacts to the failure.
                            sharedPreferences.setTokenExpired(true);
                            callback.onOTPFailed("Your session has expired. Please login again.");
                        } else {
                            // Falls back to the raw error body text when it matches neither known
                            // error shape.
                            callback.onOTPFailed(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReqOtpResponse> call, Throwable t) {
                    // Transport failures and cancelled calls land here, with a fixed message
                    // instead of the throwable's text.
                    callback.onOTPFailed("Unable to request OTP");
                }
            });
        } else {
            // With no connection no request is made and the failure is reported at once, on the
            // calling thread.
            callback.onOTPFailed("No Internet Connection");
        }
    }

    /**
     * Receives the single outcome of one checkIsOtpRequired call: either success or failure, never
     * both.
     */
    public interface OTPInfoCallback {
        void onOtpRequestSuccess(ReqOtpResponse response);

        void onOTPFailed(String message);
    }
}
