/*
 * MVP contract for fetching a PDF by transaction identifier. The Presenter's getPdf starts the
 * request. The View gets either the response model on success, or a title and a message on
 * failure.
 */
package com.nornerix.microbanking.transactiondetails.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

public interface DownloadListenerInterface {
    interface View extends BaseView<Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel);

        void onFailFetchPdf(String title, String message);
    }

    interface Presenter extends BasePresenter {
        void getPdf(String transactionIdentifier);
    }
}
