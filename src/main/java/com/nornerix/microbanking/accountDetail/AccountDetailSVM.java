/*
 * Holds the account chosen in the spinner as LiveData, so observers sharing the activity-scoped
 * instance see each new choice.
 */
package com.nornerix.microbanking.accountDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nornerix.microbanking.model.AccountDetail;

public class AccountDetailSVM extends ViewModel {
    public MutableLiveData<AccountDetail> selectedAccount = new MutableLiveData<>();

    void setSelectedAccount(AccountDetail account) {

        selectedAccount.setValue(account);
    }
}
