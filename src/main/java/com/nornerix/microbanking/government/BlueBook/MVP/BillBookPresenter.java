/*
 * Requests a vehicle invoice for a session id over Retrofit and reports the outcome to the view.
 * The constructor builds a NetworkService from the shared Retrofit instance and registers itself
 * with the view. setVehicleDetailDownload shows progress, attaches the first stored token, and
 * enqueues the call. Each outcome hides progress and then calls exactly one of DownloadSuccess,
 * accessTokenFailed or showErrorMsg. initViews, initToolbar and onDestroy have empty bodies.
 */
package com.nornerix.microbanking.government.BlueBook.MVP;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BillBookPresenter implements BillBookInterface.Presenter {
    private final BillBookInterface.View view;
    private final DaoSession daoSession;
    /**
     * Kept so that a failed response can be handed, with this instance, to
     * Utility.getErrorObjectFromResponse.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public BillBookPresenter(BillBookInterface.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        // The view can call the presenter from this point, after the network service exists.
        view.setPresenter(this);
    }

    @Override
    public void setVehicleDetailDownload(String sessionId) {
        view.showProgress("Please wait", "Fetching your invoice");
        // Precondition: the token table must hold at least one row; with none, get(0) throws
        // before any request is sent or progress is hidden.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.downloadVehicleInvoice(token, sessionId).enqueue(new Callback<DownloadInvoiceResponse>() {
            @Override
            public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {
                // Progress is hidden first on every response path, whether it succeeded or not.
                view.hideProgress();
                // A successful status with a null body is not treated as success and falls through
                // to error parsing.
                if (response.isSuccessful() && response.body() != null) {
                    view.DownloadSuccess(response.body());
                    return;
                }
                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                // An OauthError body makes the view handle a refused token, passing true, instead
                // of showing a message.
                if (errorObject instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else if (errorObject instanceof ErrorResponse) {
                    view.showErrorMsg("Error", ((ErrorResponse) errorObject).getMessage());
                } else {
                    // Any other body, including one that could not be parsed, gets the generic
                    // message.
                    view.showErrorMsg("Error", "Unable to fetch the invoice");
                }
            }

            @Override
            public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {
                // Transport failures, such as no connection or a conversion error, end here with
                // the same generic message.
                view.hideProgress();
                view.showErrorMsg("Error", "Unable to fetch the invoice");
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onDestroy() {

    }
}
