/*
 * Connects the account view to AccountModel. The constructor registers itself with the view and
 * creates the model. getAccount then turns each model callback into view calls. The lifecycle and
 * setup hooks have no work to do here.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class AccountPresenter implements AccountContract.Presenter {
    private AccountContract.View view;
    private AccountModel accountModel;

    public AccountPresenter(AccountContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        // The view receives its presenter before any presenter method can run.
        this.view.setPresenter(this);
        accountModel = new AccountModel(daoSession, tmkSharedPreferences);
    }

    @Override
    public void getAccount() {
        accountModel.getAccount(new AccountModel.AccountCallback() {
            @Override
            public void onAccountListFetched(ArrayList<AccountDetail> accounts) {
                // Success passes the list to setUpAccount and does not call hideProgress here.
                view.setUpAccount(accounts);
            }

            @Override
            public void onAccountListFerchedfail(String errormessage) {
                // Failure hides progress and then shows the message, with an empty first argument.
                view.hideProgress();
                view.showErrorMsg("", errormessage);
            }

            @Override
            public void onAccessTokenExpired(boolean showToast) {
                // Progress is hidden only when showToast is true; the model's OAuth path passes
                // false, so it goes straight to accessTokenFailed.
                if (showToast)
                    view.hideProgress();
                view.accessTokenFailed(showToast);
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
