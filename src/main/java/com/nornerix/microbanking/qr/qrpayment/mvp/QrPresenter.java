/*
 * Connects QrContract.View to QrModel to fetch QR payment details. getPaymentDetails shows a
 * progress indicator and asks the model. Each of the three callback outcomes then hides the
 * progress before passing on the details, an error message or the token-expiry flag.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;

public class QrPresenter implements QrContract.Presenter {
    private final QrContract.View view;
    private final QrModel qrModel;

    public QrPresenter(QrContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The presenter registers itself with the view during construction, so the view holds it
        // from the start.
        this.view.setPresenter(this);
        qrModel = new QrModel(daoSession);
    }

    @Override
    public void getPaymentDetails(String accept, String payload) {
        view.showProgress("Please wait", "Fetching payment details");
        qrModel.getPaymentDetails(accept, payload, new QrModel.QPayCallback() {
            @Override
            public void onDetailsFetched(QPayResponse response) {
                // Every outcome hides the progress first, so the indicator does not stay up after
                // the request ends.
                view.hideProgress();
                view.onDetailsFetched(response);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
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
