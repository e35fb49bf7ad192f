/*
 * Declares a view and presenter pair; BaseView's generic parameter ties the view to its presenter
 * type.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.ArrayList;

public interface AccountContract {
    interface View extends BaseView<Presenter> {
        void setUpAccount(ArrayList<AccountDetail> accountList);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns void, so any accounts must reach the view another way.
         */
        void getAccount();
    }
}
