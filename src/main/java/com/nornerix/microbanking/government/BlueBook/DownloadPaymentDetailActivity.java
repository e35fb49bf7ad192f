/*
 * Screen shown after a vehicle payment that displays the result message and lets the user download
 * an invoice PDF. It reads a session id and the serialized payment response from the launching
 * intent. It also builds a BillBookPresenter with the app's DAO session and shared preferences.
 * Tapping download first asks for camera and storage permissions; on success the presenter is
 * asked for the invoice using the session id. DownloadSuccess then joins the base URL to the
 * returned path and opens a download dialog tagged with the payment's transaction id.
 */
package com.nornerix.microbanking.government.BlueBook;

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
import com.nornerix.microbanking.databinding.ActivityDownloadPaymentDetailBinding;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookInterface;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookPresenter;
import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleDetailResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleRegResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.FileDownloadFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

public class DownloadPaymentDetailActivity extends BaseActivity implements BillBookInterface.View {


    ActivityDownloadPaymentDetailBinding binding;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    BillBookInterface.Presenter presenter;
    MaterialDialog progressDialog;

    /**
     * Read from the intent extra "paymentVehicle" in onCreate; both the on-screen message and the
     * transaction id passed to the download come from it.
     */
    VehiclePaymentResponse vehiclePaymentResponse;

    /**
     * Null when the intent has no "session_id" extra, in which case the download handler shows an
     * error instead of calling the presenter.
     */
    String session_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadPaymentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication)getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        presenter = new BillBookPresenter(this, daoSession, tmkSharedPreferences);

        if (getIntent() != null){
            Intent intent = getIntent();
            session_id = intent.getStringExtra("session_id");
            vehiclePaymentResponse = (VehiclePaymentResponse) intent.getSerializableExtra("paymentVehicle");
            // The screen's text comes from the payment response passed in, not from a network
            // call.
            binding.message.setText(vehiclePaymentResponse.getDetails().getMessage());
        }
    }

    /**
     * The fragment receives the full URL and the transaction id through its arguments bundle under
     * the keys "link" and "tranId", and is shown as a dialog with an empty tag.
     */
    public void downloadPdf(String link, String tranId){
        FileDownloadFragment fragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("tranId", tranId);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetailBeanList) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public void setPresenter(BillBookInterface.Presenter presenter) {

    }

    @Override
    public void getVehicleRegSuccess(VehicleRegResponse vehicleRegResponse) {

    }

    @Override
    public void getVehicleDetailSuccess(VehicleDetailResponse vehicleDetailResponse) {

    }

    @Override
    public void PaymentSuccess(VehiclePaymentResponse vehiclePaymentResponse) {

    }

    @Override
    public void DownloadSuccess(DownloadInvoiceResponse downloadInvoiceResponse) {
        // The details string is appended directly to the base URL, so any separator between them
        // must already be part of one of the two values.
        downloadPdf(NetworkUtil.BASE_URL + downloadInvoiceResponse.getDetails(),vehiclePaymentResponse.getDetails().getTransactionIdentifier());
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Keeps the dialog so hideProgress can dismiss it; the null check there covers
        // hideProgress arriving before any showProgress.
        progressDialog = Utility.showProgressDialog(this,title,message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String error) {
        // The title is not used; only the error text appears, in a long snackbar on the root view.
        Snackbar.make(binding.getRoot(),error,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void accessTokenFailed(boolean status) {
        // Only a true status triggers a response: the token is flagged expired in preferences and,
        // once the info dialog is dismissed, the lock screen is shown with this class's simple
        // name.
        if (status){
            TmkSharedPreferences prefs = new TmkSharedPreferences(DownloadPaymentDetailActivity.this);
            prefs.setTokenExpired(true);
            Utility.showInfoDialog(DownloadPaymentDetailActivity.this,
                    getString(R.string.sessionExpired),
                    getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                        // Exceptions from dismissing or opening the lock screen are printed and
                        // swallowed so the dismiss listener does not crash.
                        showLockScreen(DownloadPaymentDetailActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void onDownloadClick(View view) {
        // All three permissions go in one request, identified to the handler by request code 123.
        new RequestPermissionHandler().requestPermission(DownloadPaymentDetailActivity.this, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                if (session_id != null){
                    // Only this path reaches the presenter; without a session id no request is
                    // made.
                    presenter.setVehicleDetailDownload(session_id);
                }else {
                    showErrorMsg("Error" , "Sorry , Unable to download the pdf");
                }

            }

            @Override
            public void onFailed() {
                showErrorMsg("", "request permission failed");
            }
        });
    }

    public void onFinishClicked(View view) {
        // Starts MainActivity from the application context and finishes this screen so that back
        // does not return to the payment result.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
