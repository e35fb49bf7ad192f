/*
 * Fetches a transaction's PDF receipt for its view. getPdf shows progress, requests the receipt
 * with the stored bearer token and reports the result back to the view. The constructor registers
 * itself with the view through setPresenter, so creating it is enough to wire the pair. Both
 * callbacks hide progress before reporting, so the dialog closes on success, server error and
 * transport failure alike.
 */
package com.nornerix.microbanking.transactiondetails.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadPdfPresenterImpl implements DownloadListenerInterface.Presenter {
    private final DaoSession daoSession;
    private final DownloadListenerInterface.View view;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public DownloadPdfPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, DownloadListenerInterface.View view) {
        this.daoSession = daoSession;
        this.view = view;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        view.setPresenter(this);
    }

    @Override
    public void getPdf(String transactionIdentifier) {
        view.showProgress("Please wait", "Fetching your receipt");
        // Needs at least one saved token row, as get(0) throws on an empty table.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getPdfReceipt(token, transactionIdentifier).enqueue(new Callback<DownloadPdfResponseModel>() {
            @Override
            public void onResponse(Call<DownloadPdfResponseModel> call, Response<DownloadPdfResponseModel> response) {
                view.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    view.onShowSucessPdf(response.body());
                    return;
                }
                // An OauthError appears only for HTTP 401 and is reported as a token failure
                // rather than a message. An ErrorResponse passes on the server's message, and a
                // null result from a missing or unreadable body gets the fixed text.
                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errorObject instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else if (errorObject instanceof ErrorResponse) {
                    view.onFailFetchPdf("Error", ((ErrorResponse) errorObject).getMessage());
                } else {
                    view.onFailFetchPdf("Error", "Unable to fetch the receipt");
                }
            }

            @Override
            public void onFailure(Call<DownloadPdfResponseModel> call, Throwable t) {
                view.hideProgress();
                // Transport failures use the same fixed text as an unreadable error body.
                view.onFailFetchPdf("Error", "Unable to fetch the receipt");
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
