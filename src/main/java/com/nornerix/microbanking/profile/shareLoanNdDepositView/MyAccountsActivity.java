/*
 * Shows the signed-in customer's accounts. Non-loan accounts from the locally stored user details
 * go into a RecyclerView at once, and three presenter requests then fill in fixed deposits, loans
 * and shares. The activity is the view of an AccountInfoPresenter, which calls back into the
 * get... methods with each response and into onAccessTokenExpire or accessTokenFailed when the
 * token is rejected. Fixed deposits join the list the adapter shows, while loans and shares become
 * plain text lines in their own layouts.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsAdapter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class MyAccountsActivity extends BaseActivity implements AccountInfoInteract.View {
    private AccountInfoInteract.Presenter presenter;
    private AccountDetailsAdapter adapter;
    /**
     * Holds mixed item types: AccountDetail objects from the user details and fixed deposit detail
     * objects appended later, all handed to the same adapter.
     */
    private final List<Object> accountList = new ArrayList<>();
    private LinearLayout loanLayout;
    private LinearLayout shareLayout;
    private MaterialDialog progressDialog;
    /**
     * Guards onAccessTokenExpire so that only one session-expired dialog opens even if several
     * requests report expiry.
     */
    private boolean sessionExpiredShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accounts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbarTitle)).setText("My Accounts");
        loanLayout = findViewById(R.id.loanLayout);
        shareLayout = findViewById(R.id.shareLayout);
        TmkSharedPreferences preferences = new TmkSharedPreferences(this);
        // User details are read as JSON from shared preferences; they supply the account list and
        // the currency, branch and customer codes sent with the requests below.
        Details details = new Gson().fromJson(preferences.getUserDetails(), Details.class);
        for (AccountDetail accountDetail : details.getAccountDetail()) {
            // Loan accounts are left out here, comparing the mode case-insensitively, because
            // loans are listed separately in loanLayout by getCustomerLoanInfo.
            if (!"loan".equalsIgnoreCase(accountDetail.getAccountMode())) {
                accountList.add(accountDetail);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.accountRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountDetailsAdapter(accountList, this);
        recyclerView.setAdapter(adapter);

        // The new presenter is not stored here. The presenter field used on the next line is
        // assigned only in setPresenter, so it must have been set during this construction.
        new AccountInfoPresenter(MoboScanApplication.get().getDaoSession(), preferences, this);
        presenter.getFixedDepositDetailsInfo(details.getCurrencyCode(), details.getCustomerId());
        presenter.getCustomerLoanInfo(details.getBranchCode(), details.getCustomerId());
        presenter.getCustomerShareInfo(details.getCurrencyCode(), details.getCustomerId());
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse response) {
        // Each call appends to the list, so the same response delivered twice would show its
        // deposits twice; a null details list leaves the list unchanged.
        if (response.getDetails() != null) {
            accountList.addAll(response.getDetails());
            adapter.updateData(accountList);
        }
    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse response) {
        // Clearing first makes each response replace the earlier lines, and a null details list
        // leaves the layout empty. Example: account L1 with balance 5000 and due installment 800
        // gives "L1  Balance: NPR. 5000  Due installment: NPR. 800".
        loanLayout.removeAllViews();
        if (response.getDetails() != null) {
            for (CustomerLoanInfoDetails loan : response.getDetails()) {
                addLine(loanLayout, loan.getAccountNumber() + "  Balance: NPR. " + loan.getBalance()
                        + "  Due installment: NPR. " + loan.getDueInstallment());
            }
        }
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse response) {
        // Works like the loan section; account S1 with kitta 10 and balance 1000 gives "S1  Kitta:
        // 10  Balance: NPR. 1000".
        shareLayout.removeAllViews();
        if (response.getDetails() != null) {
            for (ShareInfoDetails share : response.getDetails()) {
                addLine(shareLayout, share.getAccountNumber() + "  Kitta: " + share.getKittaNumber()
                        + "  Balance: NPR. " + share.getBalance());
            }
        }
    }

    private void addLine(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setPadding(0, 8, 0, 8);
        textView.setText(text);
        layout.addView(textView);
    }

    @Override
    public void onAccessTokenExpire(boolean isTokenExpired) {
        // A false argument does nothing. On the first expiry the token is marked expired in
        // preferences. The lock screen opens only when the user dismisses the dialog, and it
        // receives the simple class name MyAccountsActivity.
        if (isTokenExpired && !sessionExpiredShown) {
            sessionExpiredShown = true;
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showLockScreen(MyAccountsActivity.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void accessTokenFailed(boolean isFailed) {
        onAccessTokenExpire(isFailed);
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showProgressDialog(this, title, msg);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(this, title, msg);
    }

    @Override
    public void setPresenter(AccountInfoInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String msg) {

    }
}
