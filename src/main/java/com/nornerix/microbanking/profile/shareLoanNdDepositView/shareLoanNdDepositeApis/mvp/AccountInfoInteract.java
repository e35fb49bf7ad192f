/*
 * Declares the contract between a screen showing a customer's loan, fixed deposit and share
 * details and its presenter: each Presenter request has a matching View callback that carries the
 * response.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;

public interface AccountInfoInteract {
    interface View extends BaseView<Presenter> {
        void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse);

        void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse);

        void getCustomerShareInfo(ShareInfoResponse shareInfoResponse);

        /**
         * Reports access-token expiry as a flag, separately from the three data callbacks.
         */
        void onAccessTokenExpire(boolean isTokenExpired);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loan lookup is keyed by branch and customer id.
         */
        void getCustomerLoanInfo(String branchId, String customerId);

        /**
         * Deposit and share lookups take a currency code instead of a branch id.
         */
        void getFixedDepositDetailsInfo(String currencyCode, String customerId);

        void getCustomerShareInfo(String currencyCode, String customerId);
    }
}
