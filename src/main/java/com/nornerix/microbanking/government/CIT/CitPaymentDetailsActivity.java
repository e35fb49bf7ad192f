/*
 * Shows the result of a payment handed over in the launching Intent and lets the user fetch its
 * receipt as a PDF. onCreate copies the serialized response, a string map of form values and the
 * amount extra into the bound views, then builds the download presenter. The presenter field stays
 * null until that presenter calls setPresenter. A download tap first asks for camera and storage
 * permissions, then asks the presenter for the PDF by transaction identifier. The presenter
 * answers through onShowSucessPdf, which opens a download dialog on the full link, or through the
 * error, progress and session callbacks.
 */
package com.nornerix.microbanking.government.CIT;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentCitPaymentBinding;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.microbanking.utility.FileDownloadFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

public class CitPaymentDetailsActivity extends BaseActivity implements DownloadListenerInterface.View {

    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Filled only through setPresenter. onDownloadClick calls it, so the presenter must have
     * registered before the user can tap download.
     */
    DownloadListenerInterface.Presenter presenter;
    FragmentCitPaymentBinding binding;
    /**
     * Read from the "citPayment" extra. onShowSucessPdf and onDownloadClick both read its
     * transaction identifier, so both expect it to be non-null.
     */
    CITPaymentResponse citPaymentResponse;
    /**
     * Copied from the "amount" and "remarks" extras. amount is shown, while the remarks view is
     * filled from the data map instead.
     */
    String amount,remarks;
    /**
     * Holds the most recent dialog from showProgress, so that hideProgress can dismiss it.
     */
    MaterialDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentCitPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession=((MoboScanApplication)getApplication()).getDaoSession();
        tmkSharedPreferences=new TmkSharedPreferences(this);
        // the presenter hands itself back through setPresenter
        new DownloadPdfPresenterImpl(daoSession,tmkSharedPreferences,this);

        if(getIntent()!=null){
            Intent intent=getIntent();
            citPaymentResponse= (CITPaymentResponse) intent.getSerializableExtra("citPayment");
            // Form values under the keys "fromDate", "toDate", "schemeNumber" and "remarks". The
            // map is read outside the null check on the response, so the launching screen must
            // always send it.
            HashMap<String,String> data= (HashMap<String, String>) intent.getSerializableExtra("data");
            amount=intent.getStringExtra("amount");
            remarks=intent.getStringExtra("remarks");

            // Fields that come from the response are filled only when it arrived; amount and
            // remarks below are shown either way.
            if(citPaymentResponse!=null){
                binding.tvCitTransactionId.setText(citPaymentResponse.getTransactionIdentifier());
                binding.tvCitPaidFromDate.setText(data.get("fromDate"));
                binding.tvCitPaidToDate.setText(data.get("toDate"));
                binding.tvCitSchemeNo.setText(data.get("schemeNumber"));
            }

            binding.tvCitAmount.setText(amount);
            binding.tvCitremarks.setText(data.get("remarks"));
        }

        // The back icon only closes this screen and does not start MainActivity, unlike
        // onFinishClicked.
        binding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Opens the file download dialog, passing the full link and the transaction id to it as
     * arguments.
     */
    public void downloadPdf(String link,String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }
    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel downloadPdfModel) {
        // Success path from the presenter: the URL in the response detail is appended to
        // NetworkUtil.BASE_URL to form the link that is downloaded.
        downloadPdf(NetworkUtil.BASE_URL + downloadPdfModel.getDetail().getURL(), citPaymentResponse.getTransactionIdentifier());
    }

    @Override
    public void onFailFetchPdf(String title, String msg) {
        // Only the message reaches the snackbar; the title is not shown here or in showErrorMsg.
        Snackbar.make(binding.getRoot(),msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {
        // hideProgress can run before any showProgress, while the field is still null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Snackbar.make(binding.getRoot(),message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled; false does nothing.
        if (isExpired)  {
            // The expiry is written to shared preferences before the dialog appears, so it is
            // recorded even if the dialog is never dismissed.
            new TmkSharedPreferences(this).setTokenExpired(true);
            MaterialDialog alertDialog = Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg));
            // The lock screen opens only once the user closes the session-expired dialog, and it
            // receives this activity's simple class name.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Exceptions from dismissing or from opening the lock screen are printed, not
                    // rethrown, so the dismiss callback does not propagate them.
                    try {
                        dialogInterface.dismiss();
                        showLockScreen(CitPaymentDetailsActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Click handler that takes the tapped View. The PDF request is sent only from onSuccess, after
     * the handler reports that all three permissions were granted; request code 123 goes to the
     * handler.
     */
    public void onDownloadClick(View view) {
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        requestPermissionHandler.requestPermission(CitPaymentDetailsActivity.this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {

                // Without an identifier there is nothing to request, so an error snackbar is shown
                // instead of calling the presenter.
                if (citPaymentResponse.getTransactionIdentifier() != null) {
                    presenter.getPdf(citPaymentResponse.getTransactionIdentifier());
                } else {
                    showErrorMsg("Error", "Sorry , Unable to download the pdf");
                }

            }

            @Override
            public void onFailed() {
                showErrorMsg("", "request permission failed");
            }
        });


    }

    /**
     * Calling finish after the start takes this screen off the back stack.
     */
    public void onFinishClicked(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
