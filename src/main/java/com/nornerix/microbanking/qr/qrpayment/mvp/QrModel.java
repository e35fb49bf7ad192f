/*
 * Fetches QPay payment details for a scanned payload and reports the outcome through a
 * QPayCallback. It checks connectivity first and attaches the bearer token from the first stored
 * TokenResponse row. Failures are sorted into token expiry (an OauthError body, which Utility
 * parses only for HTTP 401), a server message (an ErrorResponse body) or a fixed fallback text.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QrModel {
    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public QrModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getPaymentDetails(String accept, String payload, final QPayCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailed("No internet connection");
            return;
        }
        // Needs at least one saved token row; on an empty table get(0) throws before any request
        // is sent.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getQPayDetails(token, accept, payload).enqueue(new Callback<QPayResponse>() {
            @Override
            public void onResponse(Call<QPayResponse> call, Response<QPayResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDetailsFetched(response.body());
                } else {
                    // A null result, meaning no error body or one that could not be parsed, falls
                    // through to the fallback message.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.onFailed("Failed to get payment details");
                    }
                }
            }

            @Override
            public void onFailure(Call<QPayResponse> call, Throwable t) {
                // Transport failures such as timeouts give the same fallback text as an unparsed
                // error body, never the expiry callback.
                callback.onFailed("Failed to get payment details");
            }
        });
    }

    interface QPayCallback {
        void onDetailsFetched(QPayResponse response);

        void onFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }
}
