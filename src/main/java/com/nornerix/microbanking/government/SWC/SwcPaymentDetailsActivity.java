/*
 * Shows the receipt of a finished SWC payment and lets the user fetch its PDF. onCreate copies the
 * payment response, a data map, the amount and the remarks from the launching intent into the
 * bound views. The download button first asks for permissions, then asks the presenter for the PDF
 * by transaction identifier. The presenter answers through onShowSucessPdf, which opens a download
 * dialog, or through onFailFetchPdf and showErrorMsg, which show a snackbar. swcPaymentResponse is
 * the state shared between onCreate and the download callbacks.
 */
package com.nornerix.microbanking.government.SWC;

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
import com.nornerix.microbanking.databinding.ActivitySwcPaymentBinding;
import com.nornerix.microbanking.government.SWC.model.SwcPaymentResponse;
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

public class SwcPaymentDetailsActivity extends BaseActivity implements DownloadListenerInterface.View {

    ActivitySwcPaymentBinding binding;
    DaoSession daoSession;
    DownloadListenerInterface.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;
    MaterialDialog progressDialog;
    /**
     * Set only in onCreate from the "swcPayment" extra and may stay null; onDownloadClick checks
     * it before asking the presenter for the PDF.
     */
    SwcPaymentResponse swcPaymentResponse;
    String amount,remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = ActivitySwcPaymentBinding.inflate(getLayoutInflater());
         setContentView(binding.getRoot());
         daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
         tmkSharedPreferences = new TmkSharedPreferences(this);
         // the presenter registers itself through setPresenter
         new DownloadPdfPresenterImpl(daoSession,tmkSharedPreferences,this);

        if (getIntent() != null) {
           Intent intent = getIntent();
            swcPaymentResponse = (SwcPaymentResponse) intent.getSerializableExtra("swcPayment");
            // Raw map whose "customerid" value is cast to CharSequence for display, so that key
            // must hold a string-like value.
            HashMap hashMap= (HashMap) intent.getSerializableExtra("data");
            amount = intent.getStringExtra("amount");
            remarks = intent.getStringExtra("remarks");

            // When no payment response was passed, the transaction id view keeps its layout
            // default.
            if (swcPaymentResponse != null){
                binding.tvCitTransactionId.setText(swcPaymentResponse.getTransactionIdentifier());
            }
            binding.swcCustomerId.setText((CharSequence) hashMap.get("customerid"));

            binding.tvCitAmount.setText(amount);
            binding.tvCitremarks.setText(remarks);
        }
    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {

    }
    /**
     * Opens FileDownloadFragment as a dialog, passing the URL under "link" and the reference under
     * "tranId" in its arguments, with an empty tag.
     */
    public void downloadPdf(String url, String reference) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putString("tranId", reference);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void initToolbar() {

    }


    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel) {

        // The response URL is appended to NetworkUtil.BASE_URL, so it is taken as a path on that
        // server; the transaction identifier becomes the download's reference.
        downloadPdf(NetworkUtil.BASE_URL + downloadPdfResponseModel.getDetail().getURL(), swcPaymentResponse.getTransactionIdentifier());
    }

    @Override
    public void onFailFetchPdf(String title, String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String msg) {
        // Keeps the dialog so hideProgress can dismiss it; a second call replaces the stored
        // reference.
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {

        // Guards against hideProgress arriving before any showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {

        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void accessTokenFailed(boolean tokenExpire) {
        // Only an expired token starts the session-expired flow; false is ignored.
        if (tokenExpire) {
            // Stores the expiry flag before the dialog appears, so it is saved even if the dialog
            // is never dismissed.
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                        // Once the session-expired dialog is dismissed, the lock screen opens with
                        // this activity's simple class name.
                        showLockScreen(SwcPaymentDetailsActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Click handler that asks for camera and storage permissions under request code 123 before any
     * download is started.
     */
    public void onDownloadClick(View view) {

        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        requestPermissionHandler.requestPermission(this, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                // Without a transaction identifier there is nothing to request, so an error
                // snackbar is shown instead.
                if (swcPaymentResponse != null && swcPaymentResponse.getTransactionIdentifier() != null) {
                    presenter.getPdf(swcPaymentResponse.getTransactionIdentifier());
                } else
                    showErrorMsg("Error", "Sorry , Unable to download the pdf");
            }

            @Override
            public void onFailed() {
                // A refused permission only shows a snackbar, and no download is attempted.
                showErrorMsg("", "request permission failed");
            }
        });
    }

    /**
     * Goes back to MainActivity and finishes this activity, so pressing back does not return to
     * the receipt.
     */
    public void onFinishClicked(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
}
