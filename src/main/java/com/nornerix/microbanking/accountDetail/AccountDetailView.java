/*
 * Shows one of the user's non-loan accounts with its number, balance and primary badge, and lets
 * the user switch accounts through a spinner or mask the figures. onCreate builds the presenter
 * and parses the stored user profile JSON. onViewCreated asks the presenter for accounts, which
 * arrive in setUpAccount. That method sorts and filters them, picks the primary account, fills the
 * spinner and renders through setAccountData, which also reruns on each mask toggle and spinner
 * choice. The chosen account is pushed into an activity-scoped AccountDetailSVM so other fragments
 * of the same activity can observe it.
 */
package com.nornerix.microbanking.accountDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.mvp.AccountContract;
import com.nornerix.microbanking.accountDetail.mvp.AccountPresenter;
import com.nornerix.microbanking.databinding.FragmentAccountDetailViewBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountDetailView extends Fragment implements AccountContract.View {
    private String TAG = "AccountDetailView";
    private FragmentAccountDetailViewBinding binding;
    private AccountContract.Presenter presenter;
    private TmkSharedPreferences sharedPreferences;
    private DaoSession daoSession;
    private Details userDetails;
    private AccountDetailSVM accountDetailSVM;
    /**
     * Account currently displayed; stays null until setUpAccount finds a primary non-loan account
     * or the spinner reports a choice.
     */
    private AccountDetail selectedAccount;
    /**
     * Non-loan accounts in spinner order, so a spinner position indexes straight into this list.
     */
    private List<AccountDetail> accountDetailsList = new ArrayList<>();


    public static AccountDetailView newInstance() {
        return new AccountDetailView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = new TmkSharedPreferences(requireContext());
        daoSession = ((MoboScanApplication) getContext().getApplicationContext())
                .getDaoSession();
        presenter = new AccountPresenter(this, daoSession, sharedPreferences);

        String userDetailString = sharedPreferences.getUserDetails();
        // Balances and display codes are read from this parsed profile, not from the presenter's
        // objects; setAccountData matches the two by account number.
        userDetails = new Gson().fromJson(userDetailString, Details.class);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_detail_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.getAccount();

        // Scoped to the activity rather than this fragment, so the instance holding the selected
        // account is shared with that activity's other fragments.
        accountDetailSVM = new ViewModelProvider(requireActivity()).get(AccountDetailSVM.class);


        initClickListeners();


    }

    private void initClickListeners() {
        binding.accountHideShoWBtn.setOnClickListener(view -> {

            // The mask flag lives in shared preferences, so the hidden or shown state outlasts
            // this screen; flipping it and re-rendering keeps icon and text in step.
            final boolean maskAccountDetail = sharedPreferences.isMaskAccountDetail();

            sharedPreferences.setMaskAccountDetail(!maskAccountDetail);

            setAccountData();

        });

        // Tapping the account number or the arrow image opens the spinner's dropdown.
        binding.accountNumberTV.setOnClickListener(view -> {
            binding.accountSpinner.performClick();
        });

        binding.spinnerIV.setOnClickListener(view -> {
            binding.accountSpinner.performClick();

        });
    }

    private void setAccountData() {

        final boolean maskAccountDetail = sharedPreferences.isMaskAccountDetail();
        binding.accountHideShoWBtn.setImageResource(maskAccountDetail ?
                R.drawable.ic_visibility_off : R.drawable.ic_visibility);

        // When masked, only number and balance are replaced; the account type row keeps whatever
        // visibility it had.
        if (maskAccountDetail) {
            binding.accountNumberTV.setText("XXXX XXXX XXXX XXXX");
            binding.balanceTV.setText("XXXX.XX");
        } else {

            // With no selected account, the unmasked branch leaves the previous texts as they are.
            if (selectedAccount != null) {

                for (com.nornerix.microbanking.profile.model.AccountDetail accountDetail : userDetails.getAccountDetail()
                ) {

                    if (accountDetail != null) {
                        // Looks for the profile entry with the selected account number; if none
                        // matches, nothing is updated.
                        if (selectedAccount.getAccountNumber().equals(accountDetail.getAccountNumber())) {
                            binding.accountNumberTV.setText(accountDetail.getMainCode());
                            binding.balanceTV.setText("NPR." + accountDetail.getActualBalance());

                            // The primary flag is a string, so only a case-insensitive "true"
                            // shows the badge.
                            if (accountDetail.getPrimary().equalsIgnoreCase("true")) {

                                binding.accountTypeTV.setText(getString(R.string.primary));
                                binding.accountTypeLayout.setVisibility(View.VISIBLE);

                            } else {
                                binding.accountTypeLayout.setVisibility(View.GONE);
                            }
                        }

                    }

                }


            }


        }

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean isFailed) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void setUpAccount(ArrayList<AccountDetail> accountDetails) {

        accountDetailsList = new ArrayList<>();

        // Sorts by the primary string in descending order: 't' comes after 'f', so the reversed
        // comparison puts "true" first, e.g. [false, true, false] becomes [true, false, false].
        Collections.sort(accountDetails, new Comparator<AccountDetail>() {
            @Override
            public int compare(AccountDetail accountDetail1, AccountDetail accountDetail2) {
                return ((accountDetail2.getPrimary().compareToIgnoreCase(accountDetail1.getPrimary())));
            }
        });

        ArrayList<String> list = new ArrayList<>();

        for (AccountDetail accountDetail : accountDetails
        ) {


            // Loan accounts are dropped from both lists together, keeping spinner entries and
            // accountDetailsList aligned by index.
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {

                accountDetailsList.add(accountDetail);

                list.add(accountDetail.getMainCode());
            }


            // If several non-loan accounts are primary, the last one in sorted order wins.
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan") && accountDetail.getPrimary().equalsIgnoreCase("true")) {

                selectedAccount = accountDetail;
            }

        }

        setAccountData();

        try {
            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, list);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.accountSpinner.setAdapter(spinnerAdapter);
            binding.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The position is valid here because list and accountDetailsList were filled
                    // in the same loop.
                    selectedAccount = accountDetailsList.get(position);
                    accountDetailSVM.setSelectedAccount(selectedAccount);
                    setAccountData();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            // Failures while building the adapter, such as requireActivity throwing on a detached
            // fragment, are only printed, leaving the spinner unset.
            e.printStackTrace();
        }

    }

    /**
     * The presenter is created in onCreate, so the instance passed here is not stored.
     */
    @Override
    public void setPresenter(AccountContract.Presenter presenter) {

    }
}
