/*
 * Runs the screen for repaying a Smart Sapati loan from one of the user's non-loan accounts.
 * onCreate builds the presenter and asks it for accounts, which come back through setUpAccounts.
 * Picking a loan account resolves its branch and requests the dues, which onSmartSapatiDueFetched
 * writes into the amount field and the breakdown. Proceed leads through setAccountValidation's
 * confirm dialog, an optional OTP step and PaymentAuthenticationActivity, and onActivityResult
 * then calls fundTransfer with the returned MPIN. The data map built at confirmation is shown
 * again by showSuccessMsg.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.AccountSpinnerAdapter;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityPaySmartSapatiBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.message_dialogs.InfoDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.dataValidation.DataValidation;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PaySmartSapatiActivity extends BaseActivity implements SmartSapatiInterface.View {
    ActivityPaySmartSapatiBinding binding;
    private final String TAG = "PaySmartSapati";
    DaoSession daoSession;
    /**
     * The paying account, chosen from the non-loan list; destinationSelectedAccount below is the
     * loan being repaid, chosen from the loan list.
     */
    AccountDetail sourceSelectedAccount;
    AccountDetail destinationSelectedAccount;
    private MaterialDialog progressDialog;
    SmartSapatiInterface.Presenter presenter;
    /**
     * Starts empty and is set only by onOTPReceived; fundTransfer receives whatever it holds, so
     * it stays empty when the OTP step is skipped.
     */
    String otpReceived = "";
    /**
     * A LinkedHashMap keeps insertion order, so the confirm dialog and the response screen list
     * rows in the order setAccountValidation puts them; it is cleared and refilled on each valid
     * account check.
     */
    LinkedHashMap<String, String> data = new LinkedHashMap<>();
    /**
     * Branch whose code matches the chosen loan account; null when no branch matches, which
     * validateData rejects.
     */
    private BranchDetail selectedBranch;
    /**
     * Loaded once from the local database in onCreate and searched by getSelectedBranch each time
     * a loan account is picked.
     */
    private List<BranchDetail> branchDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySmartSapatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarTop.toolbar);
        binding.toolbarTop.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarTop.toolbarTitle.setText("Pay Smart Sapati");
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();

        // The presenter calls back into this activity through the SmartSapatiInterface.View
        // methods, so it must exist before getAccounts is requested.
        presenter = new SmartSapatiPresenter(this, daoSession);
        presenter.getAccounts();
        branchDetails = daoSession.getBranchDetailDao().loadAll();
        initClickListeners();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    private void initClickListeners() {
        // The account check is sent only after local validation passes; its result arrives in
        // setAccountValidation, which continues the flow.
        binding.btnProceed.setOnClickListener(v -> {
            DataValidation dataValidation = validateData();
            if(dataValidation.status()){
                // Sends the loan account's main code, its customer name, an empty third argument
                // and the branch id as a string.
                presenter.accountValidation(destinationSelectedAccount.getMainCode(), destinationSelectedAccount.getCustomer(), "", String.valueOf(selectedBranch.getId()));
            }else{
                Toast.makeText(PaySmartSapatiActivity.this, dataValidation.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order (source, then destination, then branch) and the first failure's message
     * is returned; an id of 0 counts as no selection.
     */
    private DataValidation validateData() {
        if(sourceSelectedAccount == null || sourceSelectedAccount.getId() == 0L){
            return new DataValidation(false, "Please select account");
        } else if(destinationSelectedAccount == null || destinationSelectedAccount.getId() == 0L){
            return new DataValidation(false, "Please select destination account");
        } else if (selectedBranch == null){
            return new DataValidation(false, "branch id cannot be null");
        }else
            return new DataValidation(true, "validation success");

    }

    @Override
    public void clearFields() {

    }
    /**
     * The result is handled in onActivityResult under PAYMENT_AUTH_CODE.
     */
    public void showPaymentAuthenticationView() {
        Intent i = new Intent(this, PaymentAuthenticationActivity.class);
        startActivityForResult(i, Constant.PAYMENT_AUTH_CODE);
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetailList) {
        // Accounts are split on account mode: a mode equal to "loan" in any letter case goes to
        // the loan list, every other mode to the source list; for modes "Loan", "Saving", "LOAN"
        // that gives two loan accounts and one source account.
        List<AccountDetail> loanAccountList = new ArrayList<>();
        List<AccountDetail> savingAccountDetailList = new ArrayList<>();
        if (accountDetailList != null) {
            for (AccountDetail accDetail : accountDetailList) {
                if (accDetail.getAccountMode().equalsIgnoreCase("loan")) {
                    loanAccountList.add(accDetail);
                }
            }
            for (AccountDetail accDetail : accountDetailList) {
                if (!accDetail.getAccountMode().equalsIgnoreCase("loan")) {
                    savingAccountDetailList.add(accDetail);
                }
            }
            AccountSpinnerAdapter loanSpinnerAdapter = new AccountSpinnerAdapter(this, loanAccountList);
            try {
                binding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            // Picking a loan sets the destination, resolves its branch and
                            // requests the dues, so the amount field follows the current loan
                            // selection.
                            destinationSelectedAccount = loanAccountList.get(i);
                            selectedBranch = getSelectedBranch(destinationSelectedAccount);
                            presenter.getSmartSapatiDueDetail(destinationSelectedAccount.getAccountNumber());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                binding.spinnerAccount.setAdapter(loanSpinnerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Visibility depends only on the loan list: without a loan account the form is hidden
            // and the empty-state layout shown.
            if (loanAccountList.size() > 0) {
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
            } else {
                binding.dataLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
            AccountSpinnerAdapter spinnerAdapter = new AccountSpinnerAdapter(this, savingAccountDetailList);
            try {
                binding.sourceSpinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            sourceSelectedAccount = savingAccountDetailList.get(i);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                binding.sourceSpinnerAccount.setAdapter(spinnerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear search comparing branch codes without regard to case; the first match wins and null
     * is returned when none match.
     */
    private BranchDetail getSelectedBranch(AccountDetail accountDetail) {
        for (BranchDetail branchDetail : branchDetails) {
            if (branchDetail.getBranchCode().equalsIgnoreCase(accountDetail.getBranchCode())) {
                return branchDetail;
            }
        }
        return null;
    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {
        // Fields are filled only when a response with a principal is present; interest and fine
        // are read without their own null check.
        if (smartSapatiDueResponse != null && smartSapatiDueResponse.getDetails().getPrincipal() != null) {
            binding.amountET.setText(calculateTotal(smartSapatiDueResponse));
            binding.principalTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getPrincipal().toString());
            binding.interestAmountTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getInterest().toString());
            binding.fineTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getFine().toString());
            binding.totalTV.setText(getString(R.string.currencyTypes) + " " + calculateTotal(smartSapatiDueResponse));
        }
    }

    /**
     * Sums principal, interest and fine as BigDecimal built from their string forms, so no binary
     * rounding enters. For 1000.50 + 20.25 + 0 the result is "1020.75"; for 1000.00 + 0 + 0,
     * stripTrailingZeros gives 1E+3 and toPlainString turns it into "1000". Any exception yields
     * an empty string.
     */
    private String calculateTotal(SmartSapatiDueResponse smartSapatiDueResponse) {
        try {
            return new BigDecimal(smartSapatiDueResponse.getDetails().getPrincipal().toString())
                    .add(new BigDecimal(smartSapatiDueResponse.getDetails().getInterest().toString()))
                    .add(new BigDecimal(smartSapatiDueResponse.getDetails().getFine().toString())).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }
    @Override
    public void showProgress(String title, String msg) {
        // Each call creates a new dialog and replaces the reference, so hideProgress dismisses
        // only the latest one; it cannot be cancelled by the user.
        progressDialog = Utility.showProgressDialog(this, title, msg);
        progressDialog.setCancelable(false);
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
        try {
            // Errors appear as a red fail dialog whose proceed and cancel buttons both just
            // dismiss it.
            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message(title, msg, R.color.colorRed, R.drawable.ic_action_remove, "fail"));
            infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                @Override
                public void onProceedClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }

                @Override
                public void onCancelClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
            });
            infoDialogFragment.show(getSupportFragmentManager(),"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String message) {
        // Shows a fixed notice that the transfer request went by SMS, with a single OK button.
        new MaterialDialog
                .Builder(this)
                .title("Fund Transfer request sent")
                .content("An SMS with fund transfer request has been sent. You'll soon receive an SMS informing about your transaction status.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled: the expiry is saved in preferences, and dismissing the
        // info dialog opens the lock screen with this class's simple name.
        if (isExpired) {
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(
                    this,
                    getString(R.string.sessionExpired),
                    getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                        showLockScreen(PaySmartSapatiActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for the payment-auth request with a returned Intent; if the authenticated
        // flag is false or absent, nothing happens.
        if (requestCode == Constant.PAYMENT_AUTH_CODE && data != null) {
            boolean result = data.getBooleanExtra(Constant.isAuthenticated, false);
            String mPin = data.getStringExtra(Constant.MPIN);
            if (result) {
                    // The amount is read from the field at this moment, so edits made after
                    // confirmation are what gets sent; blank remarks are passed as an empty
                    // string.
                    presenter.fundTransfer(sourceSelectedAccount.getAccountNumber(), destinationSelectedAccount.getAccountNumber(),
                            selectedBranch.getId(), destinationSelectedAccount.getCustomer(), binding.amountET.getText().toString(), mPin, TextUtils.isEmpty(binding.etRemarks.getText().toString()) ? "" :binding.etRemarks.getText().toString(), otpReceived);

            }
        }
    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetails) {
        // Only a status equal to "valid" in any letter case opens the confirm dialog; any other
        // status ends the flow without a message.
        if(validationDetails.getStatus().equalsIgnoreCase("valid")) {

            data.clear();
            data.put("Service Name", "Fund Transfer to Same Bank");
            data.put("Sender Account Number", sourceSelectedAccount.getMainCode());
            // The sender row uses the main code, while the receiver row is the loan account number
            // with its first three characters dropped.
            data.put("Receiver Account Number", destinationSelectedAccount.getAccountNumber().substring(3));
            data.put("Receiver Account Name", destinationSelectedAccount.getCustomer());
            data.put("Amount", binding.amountET.getText().toString());
            data.put("Remarks", binding.etRemarks.getText().toString());
            data.put("message", validationDetails.getMessage() + ". Do you want to continue?");
            // A match above 90 is green and anything up to 90 inclusive, e.g. exactly 90, is red.
            if (validationDetails.getMatchPercentage() > 90) {
                data.put("colorCode", "green");
            } else
                data.put("colorCode", "red");

            ConfirmDataDialog confirmDialog = new ConfirmDataDialog(data,"");
            confirmDialog.show(getSupportFragmentManager(),"");
            confirmDialog.setOnProceedListener(new ConfirmDataDialog.ProceedListener() {
                @Override
                public void onProceedClicked() {
                    // With OTP required on bank transfers, an OTP is requested for the amount as a
                    // whole number and its prompt comes back through showVerificationAndContinue;
                    // otherwise the flow goes straight to payment authentication.
                    if(Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER){
                        try {
                            presenter.checkOtpVerification("Fund_Transfer",0L, parseStringToLong(binding.amountET.getText().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A non-numeric amount makes the parse throw, and the user sees this
                            // toast in place of the OTP request.
                            Toast.makeText(PaySmartSapatiActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                        }
                    }else
                    showPaymentAuthenticationView();
                }
            });
        }
    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {
        // Entering the OTP stores it for fundTransfer and opens payment authentication; resend
        // asks the presenter for a new OTP only if the selections still pass validateData.
        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                otpReceived = otp;
                showPaymentAuthenticationView();
            }

            @Override
            public void onResendCode() {
                if (validateData().status()) {
                    presenter.checkOtpVerification("Fund_Transfer",0L, parseStringToLong(binding.amountET.getText().toString()));
                }
            }

            @Override
            public void onDismmiss() {

            }

        });
        verifyFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void showSuccessMsg(FundTransferResponse response) {
        // The response screen reuses the confirm-dialog rows and adds the server message and
        // transaction identifier.
        CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
        commonResponseDetails.setDetailMap(data);
        commonResponseDetails.setMessage(response.getMessage());
        commonResponseDetails.setTransactionIdentifier(response.getDetail().getTransactionIdentifier());
        ResponsesFragment.getInstance(commonResponseDetails).show(getSupportFragmentManager(), "RESPONSE");
    }
    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Parses as a float and casts to long, dropping the fraction: "1020.75" becomes 1020.
     */
    private Long parseStringToLong(String str) {
        return (long) Float.parseFloat(str);
    }

    /**
     * These callbacks belong to the shared SmartSapatiInterface.View and have no use on this
     * repayment screen, so they are left empty.
     */
    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {

    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse eligibilityResponse) {

    }

    @Override
    public void onCheckPreviousLoanFetched(PreviousSapatiResponse previousSapatiResponse) {

    }

    @Override
    public void onGetPreviousLoanFailed(String msg) {

    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {

    }

}
