/*
 * Shows the outcome of a local government tax payment and lets the user download its PDF receipt.
 * onCreate reads the inquiry details, payment response, amount, remarks and tax payer id from the
 * intent and writes them into the views. It also builds a DownloadPdfPresenterImpl, which
 * registers itself through setPresenter. onDownloadClick asks for permissions and then sends the
 * nested transaction identifier to the presenter. On success the view callbacks open the file
 * downloader on the full URL; on failure they show a snackbar. An expired token stores the expired
 * flag and moves to the lock screen after an info dialog.
 */
package com.nornerix.microbanking.localGorvernment;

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
import com.nornerix.microbanking.databinding.ActivityLgpaymentDetailBinding;
import com.nornerix.microbanking.localGorvernment.model.LGBillInquiryResponseDetails;
import com.nornerix.microbanking.localGorvernment.model.LocalGovPaymentResponse;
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

/**
 * Acts as the view of the PDF download presenter. The presenter field is set only through
 * setPresenter, which must run before onDownloadClick can call getPdf.
 */
public class LGPaymentSuccessActivity extends BaseActivity implements DownloadListenerInterface.View {
    ActivityLgpaymentDetailBinding binding;
    DaoSession daoSession;
    LGBillInquiryResponseDetails billInquiryResponseDetails;
    /**
     * The transaction identifier is read through getDetails(), both for the PDF request and for
     * tagging the downloaded file.
     */
    LocalGovPaymentResponse localGovPaymentResponse;
    String amount;
    String remarks;
    /**
     * Comes from the "taxPayerId" extra and is shown as it is.
     */
    String taxPayerID;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadListenerInterface.Presenter presenter;
    MaterialDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLgpaymentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(LGPaymentSuccessActivity.this);
        // the presenter registers itself through setPresenter
        new DownloadPdfPresenterImpl(daoSession, tmkSharedPreferences, this);


        // Extras are read under the keys "BillPayment", "Payment", "amount", "remarks" and
        // "taxPayerId". Amount, remarks and tax payer id are set even when the inquiry details are
        // absent.
        if(getIntent()!=null){
            Intent intent=getIntent();
            billInquiryResponseDetails=(LGBillInquiryResponseDetails) intent.getSerializableExtra("BillPayment");
            localGovPaymentResponse= (LocalGovPaymentResponse) intent.getSerializableExtra("Payment");
            amount=intent.getStringExtra("amount");
            remarks=intent.getStringExtra("remarks");
            taxPayerID=intent.getStringExtra("taxPayerId");

            if(billInquiryResponseDetails!=null){
                binding.tvTaxPayerType.setText(billInquiryResponseDetails.getTaxPayerType());
                binding.tvTaxPayerName.setText(billInquiryResponseDetails.getTaxPayerName());
                binding.tvDistrict.setText(billInquiryResponseDetails.getDistrict());
                // VDC and ward number are joined with + and no separator between them.
                binding.tvVcdWardNumber.setText(billInquiryResponseDetails.getVdc()+billInquiryResponseDetails.getWardNumber());


            }
            binding.tvAmount.setText(amount);
            binding.tvRemarks.setText(remarks);
            binding.tvTaxPayerId.setText(taxPayerID);


        }
        // The back icon only closes this screen, returning to whatever lies beneath it.
        binding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * This uses the utility FileDownloadFragment and passes the URL under the key "link", with the
     * transaction id under "tranId".
     */
    public void downloadPdf(String link, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("tranId", tranId);

        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");


    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel pdfResponseModel) {

        // No slash is inserted. A detail URL of "pdf/7.pdf" yields BASE_URL immediately followed
        // by "pdf/7.pdf".
        String url = NetworkUtil.BASE_URL + pdfResponseModel.getDetail().getURL();

        downloadPdf(url, localGovPaymentResponse.getDetails().getTransactionIdentifier());
    }

    @Override
    public void onFailFetchPdf(String title, String message) {

        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // A new dialog replaces the stored one on each call, so only the latest can be dismissed
        // by hideProgress.
        progressDialog = Utility.showProgressDialog(this, title, msg);



    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        // Only msg is displayed; the title is dropped.
        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean expired) {

        // A false value leaves the session untouched.
        if (expired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(LGPaymentSuccessActivity.this);
            tmkSharedPreferences.setTokenExpired(true);
            // The dialog text comes from string resources. The lock screen is shown only after
            // dismissal, and it receives the simple name "LGPaymentSuccessActivity".
            Utility.showInfoDialog(LGPaymentSuccessActivity.this,
                    getString(R.string.sessionExpired),
                    getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            try {
                                dialogInterface.dismiss();
                                showLockScreen(LGPaymentSuccessActivity.this.getClass().getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void initToolbar() {

    }


    @Override
    public void clearFields() {

    }

    @Override
    public void initViews() {

    }

    /**
     * No listener in this class calls this method. It has a click handler's signature taking a
     * View.
     */
    public void onDownloadClick(View view){
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        // Three permissions are requested together, and the presenter is reached only when all are
        // granted, that is, on onSuccess.
        requestPermissionHandler.requestPermission(LGPaymentSuccessActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {

                // A null identifier shows an error snackbar instead of calling getPdf.
                if (localGovPaymentResponse.getDetails().getTransactionIdentifier() != null) {
                    presenter.getPdf(localGovPaymentResponse.getDetails().getTransactionIdentifier());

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
     * Opens the main screen using the application context, then finishes this activity so that it
     * leaves the back stack.
     */
    public void onFinishClicked(View view){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
