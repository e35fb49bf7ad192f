/*
 * Connects the account-info view to AccountInfoModel by turning each model callback into a view
 * update. The constructor builds its own model from the session and preferences and registers
 * itself with the view. Each request method passes an anonymous callback. Success hands the
 * response to a matching view method, failure shows an error titled "Failed", and token expiry is
 * forwarded to the view. Only the fixed-deposit request shows a progress indicator, and the
 * lifecycle and toolbar hooks do nothing.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;

public class AccountInfoPresenter implements AccountInfoInteract.Presenter {
    private final AccountInfoInteract.View view;
    private final AccountInfoModel accountInfoModel;
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;

    public AccountInfoPresenter(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, AccountInfoInteract.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        accountInfoModel = new AccountInfoModel(daoSession, tmkSharedPreferences);
        // Every field is assigned before this call, so the view may use the presenter as soon as
        // setPresenter hands it over.
        view.setPresenter(this);
    }

    /**
     * Nothing is released here. Enqueued requests keep their anonymous callbacks, which hold a
     * reference to the view until the call completes.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getCustomerLoanInfo(String branchId, String customerId) {
        // No progress indicator is shown for this request, so the view gets only the result or an
        // error.
        accountInfoModel.getCustomerLoanInfo(branchId, customerId, new AccountInfoModel.CustomerLoanInfoCallBack() {
            @Override
            public void customerLoanInfoFetchSuccess(CustomerLoanInfoResponse customerLoanInfoResponse) {
                view.getCustomerLoanInfo(customerLoanInfoResponse);
            }

            @Override
            public void customerLoanInfoFetchFailed(String error) {
                view.showErrorMsg("Failed", error);
            }

            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.onAccessTokenExpire(isTokenExpired);
            }
        });
    }

    @Override
    public void getFixedDepositDetailsInfo(String currencyCode, String customerId) {
        // Every callback path below hides the progress again. On the offline path the failure
        // arrives synchronously, so hideProgress can run before this method returns.
        view.showProgress("","");
        accountInfoModel.getFixedDepositDetails(currencyCode, customerId, new AccountInfoModel.FixedDepositDetailsCallback() {
            @Override
            public void fixedDepositDetailsSuccess(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {
                view.hideProgress();
                view.getFixedDepositDetailInfo(customerFixedDepositInfoResponse);
            }

            @Override
            public void fixedDepositDetailsFailed(String error) {
                view.hideProgress();
                view.showErrorMsg("Failed", error);
            }

            // Progress is hidden before the expiry is forwarded, so the view is not left showing a
            // spinner when it handles the expired token.
            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.hideProgress();
                view.onAccessTokenExpire(isTokenExpired);
            }
        });
    }

    @Override
    public void getCustomerShareInfo(String currencyCode, String customerId) {
        // Like the loan request, this shows no progress and only forwards the three outcomes to
        // the view.
        accountInfoModel.getCustomerShareInfo(currencyCode, customerId, new AccountInfoModel.ShareInfoCallback() {
            @Override
            public void shareInfoDetailsSuccess(ShareInfoResponse shareInfoResponse) {
                view.getCustomerShareInfo(shareInfoResponse);
            }

            @Override
            public void shareInfoDetailsFailed(String error) {
                view.showErrorMsg("Failed", error);
            }

            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.onAccessTokenExpire(isTokenExpired);
            }
        });
    }

}
