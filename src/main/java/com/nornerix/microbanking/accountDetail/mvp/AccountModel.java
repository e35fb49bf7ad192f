/*
 * Loads the user's account list for the account screen and hands the outcome to an
 * AccountCallback. Rows already stored in the local AccountDetail table take priority. The
 * accounts endpoint is called only when that table is empty and the device is online. The
 * constructor builds networkService from the shared Retrofit instance and keeps that instance so
 * failed responses can have their error bodies parsed. Each getAccount call ends in exactly one
 * callback method: a list, a failure message, or a token-expired signal.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import android.content.Context;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountModel {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Retrofit retrofit;
    private NetworkService networkService;
    private Context context;

    public AccountModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = MoboScanApplication.get().getApplicationContext();
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccount(final AccountCallback accountCallback) {
        boolean isNetWorkAvailable;
        isNetWorkAvailable = Utility.isNetworkConnected();
        // Stored accounts short-circuit the network; a non-empty table is returned even when the
        // device is online.
        List<AccountDetail> accountDetailList = daoSession.getAccountDetailDao().loadAll();
        // Online with an empty table goes remote, any stored rows are returned as they are, and
        // offline with an empty table fails.
        if (isNetWorkAvailable && accountDetailList.isEmpty()) {
            // Requires at least one stored token row, because get(0) on an empty list throws.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            // Under IS_GOODWILL the client ID comes from the first stored SMS token row, which
            // must then exist; otherwise the fixed constant is used.
            String clientId = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;
            retrofit2.Call<AccountResponse> call = networkService.getAccounts(token,clientId);
            // The request is asynchronous, so getAccount returns before any callback runs.
            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        accountCallback.onAccountListFetched((ArrayList<AccountDetail>) response.body().getDetails());
                    } else {
                        // A non-2xx body is parsed into a known error type: ErrorResponse supplies
                        // its message, OauthError signals an expired token without a toast, and
                        // anything else falls back to the raw body text.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            accountCallback.onAccountListFerchedfail(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            accountCallback.onAccessTokenExpired(false);
                        } else {
                            accountCallback.onAccountListFerchedfail(Utility.getErrorBodyText(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // A transport failure, where no HTTP response arrived, maps to a fixed message
                    // and the Throwable is dropped.
                    accountCallback.onAccountListFerchedfail("Failed to get accounts");
                }
            });
        } else if (!accountDetailList.isEmpty())
            accountCallback.onAccountListFetched((ArrayList<AccountDetail>) accountDetailList);
        else {
            accountCallback.onAccountListFerchedfail("Failed to get accounts");
        }
    }

    /**
     * Implemented by the presenter; the model never touches the view directly.
     */
    interface AccountCallback {
        void onAccountListFetched(ArrayList<AccountDetail> accounts);

        void onAccountListFerchedfail(String errormessage);

        void onAccessTokenExpired(boolean showToast);
    }

}
