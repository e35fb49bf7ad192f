/*
 * Fetches a customer's loan, fixed-deposit and share information from the remote API and reports
 * each result through a callback interface passed with the request. Each fetch method reads the
 * first stored token from the DAO session, checks connectivity, and then enqueues an asynchronous
 * Retrofit call on a service shared by all three methods. Unsuccessful responses are parsed into
 * an error object using the same Retrofit instance. An OAuth error sets the token-expired flag in
 * shared preferences before the callback is told. Each request ends in one callback: success,
 * failure with a message, or token expiry.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountInfoModel {
    private final NetworkService networkService;
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    /**
     * Kept as a field so the error-body parsing in each response handler can use this instance's
     * converters, not only to build the service.
     */
    private final Retrofit retrofit;


    /**
     * The network service is created once here and reused by every fetch, so all requests share
     * the singleton's base URL and client settings.
     */
    public AccountInfoModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * The authorization value comes from the first TokenResponse row, so at least one token must
     * be stored; with none, get(0) throws before the connectivity check or any callback runs.
     */
    public void getCustomerLoanInfo(String branchId, String customerId, final CustomerLoanInfoCallBack customerLoanInfoCallBack) {
        String authorization = Utility.getToken(daoSession.getTokenResponseDao()
                .loadAll().get(0));
        if (Utility.isNetworkConnected()) {
            networkService.getCustomerLoanInfo(authorization, branchId, customerId)
                    .enqueue(new Callback<CustomerLoanInfoResponse>() {
                        @Override
                        public void onResponse(Call<CustomerLoanInfoResponse> call, retrofit2.Response<CustomerLoanInfoResponse> response) {
                            // Only 2xx responses reach the success callback. Anything else goes
                            // through the three-way error classification below.
                            if (response.isSuccessful()) {
                                customerLoanInfoCallBack.customerLoanInfoFetchSuccess(response.body());
                            } else {
                                // Checked in order: a server ErrorResponse supplies its own
                                // message, an OauthError means the token was rejected, and any
                                // other result falls back to the raw error body text.
                                Object responseObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (responseObject instanceof ErrorResponse) {
                                    customerLoanInfoCallBack.customerLoanInfoFetchFailed(((ErrorResponse) responseObject).getMessage());
                                } else if (responseObject instanceof OauthError) {
                                    // The flag is persisted before the callback fires, so a
                                    // listener that reacts to expiry already sees the stored
                                    // expired state.
                                    tmkSharedPreferences.setTokenExpired(true);
                                    customerLoanInfoCallBack.onAccessTokenExpired(true);
                                } else
                                    customerLoanInfoCallBack.customerLoanInfoFetchFailed(Utility.getErrorBodyText(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerLoanInfoResponse> call, Throwable t) {
                            // Transport failures such as timeouts or unreachable hosts land here.
                            // The throwable's details are dropped in favour of a fixed message.
                            customerLoanInfoCallBack.customerLoanInfoFetchFailed("Network Connection Error");
                        }
                    });
        } else {
            // When offline, the failure callback runs synchronously on the caller's thread, before
            // this method returns.
            customerLoanInfoCallBack.customerLoanInfoFetchFailed("No Internet Connection");
        }

    }

    /**
     * Same token, connectivity and error-classification flow as the loan request, keyed by
     * currency code instead of branch.
     */
    public void getFixedDepositDetails(String currencyCode, String customerId, final FixedDepositDetailsCallback callback) {
        String authorization = Utility.getToken(daoSession.getTokenResponseDao()
                .loadAll().get(0));
        if (Utility.isNetworkConnected()) {
            networkService.getFixedDepositDetails(authorization, currencyCode, customerId)
                    .enqueue(new Callback<CustomerFixedDepositInfoResponse>() {
                        @Override
                        public void onResponse(Call<CustomerFixedDepositInfoResponse> call, retrofit2.Response<CustomerFixedDepositInfoResponse> response) {
                            if (response.isSuccessful())
                                callback.fixedDepositDetailsSuccess(response.body());
                            else {
                                Object responseObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (responseObject instanceof ErrorResponse)
                                    callback.fixedDepositDetailsFailed(((ErrorResponse) responseObject).getMessage());
                                else if (responseObject instanceof OauthError) {
                                    tmkSharedPreferences.setTokenExpired(true);
                                    callback.onAccessTokenExpired(true);
                                } else
                                    callback.fixedDepositDetailsFailed(Utility.getErrorBodyText(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerFixedDepositInfoResponse> call, Throwable t) {
                            // Concatenating with an empty string lets Log.e accept a null
                            // exception message, which is logged as the text "null".
                            Log.e("AccountInfo Model", "" + t.getMessage());
                            callback.fixedDepositDetailsFailed("Network Connection Error");
                        }
                    });
        } else {
            callback.fixedDepositDetailsFailed("No Internet Connection");
        }
    }

    /**
     * Implemented by the caller of getFixedDepositDetails. Exactly one method is invoked per
     * request.
     */
    public interface FixedDepositDetailsCallback {
        void fixedDepositDetailsSuccess(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse);

        void fixedDepositDetailsFailed(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Mirrors the fixed-deposit flow for share holdings, with currency code and customer id as the
     * query keys.
     */
    public void getCustomerShareInfo(String currencyCode, String customerId, final ShareInfoCallback callback) {
        String authorization = Utility.getToken(daoSession.getTokenResponseDao()
                .loadAll().get(0));
        if (Utility.isNetworkConnected()) {
            networkService.getCustomerShareInfo(authorization, currencyCode, customerId)
                    .enqueue(new Callback<ShareInfoResponse>() {
                        @Override
                        public void onResponse(Call<ShareInfoResponse> call, Response<ShareInfoResponse> response) {
                            if (response.isSuccessful()) {
                                callback.shareInfoDetailsSuccess(response.body());
                            } else {
                                Object responseObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (responseObject instanceof ErrorResponse) {
                                    callback.shareInfoDetailsFailed(((ErrorResponse) responseObject).getMessage());
                                } else if (responseObject instanceof OauthError) {
                                    tmkSharedPreferences.setTokenExpired(true);
                                    callback.onAccessTokenExpired(true);
                                } else
                                    callback.shareInfoDetailsFailed(Utility.getErrorBodyText(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<ShareInfoResponse> call, Throwable t) {
                            callback.shareInfoDetailsFailed("Network Connection Error");
                        }
                    });
        } else {
            callback.shareInfoDetailsFailed("No Internet Connection");
        }
    }

    /**
     * Callback for getCustomerShareInfo. The failure message is either server text, raw error
     * body, or one of the two fixed connectivity messages.
     */
    public interface ShareInfoCallback {
        void shareInfoDetailsSuccess(ShareInfoResponse shareInfoResponse);

        void shareInfoDetailsFailed(String error);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Callback for getCustomerLoanInfo. onAccessTokenExpired is always passed true by the model.
     */
    public interface CustomerLoanInfoCallBack {
        void customerLoanInfoFetchSuccess(CustomerLoanInfoResponse customerLoanInfoResponse);

        void customerLoanInfoFetchFailed(String error);

        void onAccessTokenExpired(boolean isTokenExpired);

    }
}
