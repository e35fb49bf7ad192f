/*
 * Shows the message from a CG Net payment response that arrives in the launch intent, and lets the
 * user fetch and download a PDF for that payment. A download click first requests camera and
 * storage permissions. After that, the presenter is asked for the PDF using the response's
 * transaction identifier. A successful reply comes back through onShowSucessPdf, which prefixes
 * NetworkUtil.BASE_URL to the returned path. It then opens a download dialog with the resulting
 * link. Failures and errors appear as long Snackbars.
 */
package com.nornerix.microbanking.topupAll.cgnetpayment;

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
import com.nornerix.microbanking.databinding.ActivityCgnetSuccessPaymentBinding;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.cgnetpayment.pojo.CGNetPaymentResponse;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.microbanking.utility.FileDownloadFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

public class CGNetSuccessPaymentActivity extends BaseActivity implements DownloadListenerInterface.View {

    ActivityCgnetSuccessPaymentBinding binding;

    /**
     * Read from the "paymentResponse" extra in onCreate; stays null when that extra is absent.
     */
    CGNetPaymentResponse cgNetPaymentResponse;

    DaoSession daoSession;
    DownloadListenerInterface.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;
    MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCgnetSuccessPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // The presenter is given this view but not stored here; the presenter field is set only
        // through setPresenter.
        new DownloadPdfPresenterImpl(daoSession, tmkSharedPreferences, this);

        if (getIntent() != null) {
            // The extra must be a CGNetPaymentResponse, or this cast throws ClassCastException.
            cgNetPaymentResponse = (CGNetPaymentResponse) getIntent().getSerializableExtra("paymentResponse");

            if (cgNetPaymentResponse != null) {
                binding.tvMessage.setText(cgNetPaymentResponse.getDetails().getMessage());
            }
        }
        binding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Hands the link under "link" and the transaction id under "tranId" to the dialog and shows it
     * with an empty tag.
     */
    public void downloadPdf(String url, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel data) {
        // Plain concatenation: the path from the response is appended directly to BASE_URL with no
        // separator added.
        String url = NetworkUtil.BASE_URL + data.getDetail().getURL();
        downloadPdf(url, cgNetPaymentResponse.getDetails().getTransactionIdentifier());
    }

    @Override
    public void onFailFetchPdf(String title, String message) {
        // Only the message is shown; the title argument is not used.
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;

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
    public void showProgress(String title, String message) {
        // Keeps only the most recent dialog, which is the one hideProgress can dismiss.
        progressDialog = Utility.showProgressDialog(this, title, message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // A failure that is not an expiry produces no feedback.
        if (isExpired) {
            TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(this);
            // The expired flag is saved before the dialog appears, so it persists even if the
            // dialog is never dismissed.
            sharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                        // Passes this activity's simple class name to showLockScreen; any
                        // exception is printed and then ignored.
                        showLockScreen(CGNetSuccessPaymentActivity.this.getClass().getSimpleName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void showSuccessSms(String msg) {

    }


    public void onDownloadClick(View view) {
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        // All three permissions go through RequestPermissionHandler with request code 123.
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissionHandler.requestPermission(this, permissions, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                // A null transaction identifier skips the presenter call and shows an error
                // Snackbar instead.
                if (cgNetPaymentResponse.getDetails().getTransactionIdentifier() != null) {
                    presenter.getPdf(cgNetPaymentResponse.getDetails().getTransactionIdentifier());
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

    public void onFinishClicked(View view) {
        // Starts MainActivity and then finishes this activity, so going back does not return to
        // this screen.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
