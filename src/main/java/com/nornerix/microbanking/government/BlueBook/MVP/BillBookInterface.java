/*
 * Pairs a view contract with a presenter contract for the blue book screens. The view receives the
 * account list and separate results for vehicle registration, vehicle detail, payment and invoice
 * download. The presenter declares one download request keyed by a session id.
 */
package com.nornerix.microbanking.government.BlueBook.MVP;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleDetailResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleRegResponse;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.ArrayList;

public interface BillBookInterface {
    /**
     * Each callback receives a single response object; the account list arrives as an ArrayList of
     * AccountDetail.
     */
    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetailBeanList);

        void getVehicleRegSuccess(VehicleRegResponse vehicleRegResponse);

        void getVehicleDetailSuccess(VehicleDetailResponse vehicleDetailResponse);

        void PaymentSuccess(VehiclePaymentResponse vehiclePaymentResponse);

        void DownloadSuccess(DownloadInvoiceResponse downloadInvoiceResponse);
    }

    interface Presenter extends BasePresenter {
        void setVehicleDetailDownload(String sessionId);
    }
}
