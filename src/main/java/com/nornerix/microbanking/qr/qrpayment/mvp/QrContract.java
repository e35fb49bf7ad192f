/*
 * MVP contract for QR payments. The View receives results such as fetched payment details, payment
 * outcomes, account lists and limit details. The Presenter exposes one request, getPaymentDetails,
 * which takes an accept value and a payload. QrPresenter implements it and answers through
 * View.onDetailsFetched.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;

import java.util.ArrayList;

public interface QrContract {
    interface View extends BaseView<Presenter> {
        void showPersonalQr(MyQrResponseMain myQrResponse);

        boolean isValid();

        void showBalaceLimitDialog(LimitDetails limitDetails);

        void setUpAccounts(ArrayList<AccountDetail> bankList);

        void onPaymentSuccess(QRResponse response);

        void onDetailsFetched(QPayResponse response);

        void onQpayPaymentSuccess(QPayPaymentResponse response);
    }

    interface Presenter extends BasePresenter {
        void getPaymentDetails(String accept, String payload);
    }
}
