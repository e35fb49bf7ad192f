/*
 * Fetches the account list by delegating to a SmartSapatiModel built from the same DaoSession.
 * AccountsCallback only narrows SmartSapatiModel.AccountsCallback, so a callback of this type
 * passes straight through.
 */
package com.nornerix.microbanking.settingsAll.accountList;

import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiModel;
import com.nornerix.microbanking.model.DaoSession;

public class AccountListModel {
    private final SmartSapatiModel smartSapatiModel;

    public AccountListModel(DaoSession daoSession) {
        smartSapatiModel = new SmartSapatiModel(daoSession);
    }

    public void getAccounts(final AccountsCallback callback) {
        smartSapatiModel.getAccounts(callback);
    }

    public interface AccountsCallback extends SmartSapatiModel.AccountsCallback {
    }
}
