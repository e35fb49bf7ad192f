/*
 * Shows the result of a finished bill payment and lets the user fetch its receipt as a PDF.
 * onCreate fills the views from intent extras and creates a DownloadPdfPresenterImpl, which hands
 * itself back through setPresenter. A download click asks for permissions and then passes the
 * payment's transaction identifier to the presenter's getPdf. The view callbacks show progress or
 * errors, or on success open a FileDownloadFragment on the full PDF URL. An expired token marks
 * the stored session as expired and leads to the lock screen.
 */
package com.nornerix.microbanking.kukl;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityKuklPaymentDetailBinding;
import com.nornerix.microbanking.kukl.pojo.KuklBillInquiryResponse;
import com.nornerix.microbanking.kukl.pojo.KuklPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.ticketBooking.fragment.file_downloader.FileDownloadFragment;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

/**
 * Serves as the view of the PDF download presenter. The presenter field is filled only by
 * setPresenter, so that call must happen before a download click reaches presenter.getPdf.
 */
public class KuklPaymentDetailActivity extends BaseActivity implements DownloadListenerInterface.View {

    ActivityKuklPaymentDetailBinding binding;
    DaoSession daoSession;
    /**
     * Comes from the "kuklDetails" extra and is used only to fill the customer views.
     */
    KuklBillInquiryResponse kuklBillInquiryResponse;
    /**
     * Comes from the "kuklPayment" extra. Its transaction identifier is shown, sent to getPdf and
     * used to tag the downloaded file.
     */
    KuklPaymentResponse kuklPaymentResponse;
    String amount;
    String remark;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadListenerInterface.Presenter presenter;
    /**
     * Holds the latest progress dialog so that hideProgress can dismiss it.
     */
    MaterialDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so that its root becomes the screen and
        // every view is reached through the binding.
        binding=ActivityKuklPaymentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(KuklPaymentDetailActivity.this);
        // the presenter registers itself through setPresenter
        new DownloadPdfPresenterImpl(daoSession, tmkSharedPreferences, this);

        // Extras are read only when the intent carries a bundle. Without one the views keep their
        // layout text, but the listeners are still set.
        if(getIntent().getExtras()!=null){

            Intent intent=getIntent();
            kuklBillInquiryResponse= (KuklBillInquiryResponse) intent.getSerializableExtra("kuklDetails");
            kuklPaymentResponse= (KuklPaymentResponse) intent.getSerializableExtra("kuklPayment");
            amount=intent.getStringExtra("amount");
            remark=intent.getStringExtra("remark");


            // Each response is checked on its own, so a missing inquiry still lets the transaction
            // id show, and the reverse. Amount and remark are set in either case.
            if(kuklBillInquiryResponse !=null){
                binding.customerNameTV.setText(kuklBillInquiryResponse.getDetail().getCustomerName());
                binding.customerNumberTV.setText(kuklBillInquiryResponse.getDetail().getCustomerNo());
                binding.areaNumberTV.setText(kuklBillInquiryResponse.getDetail().getAreaNumber());
                binding.cutomerCodeTV.setText(kuklBillInquiryResponse.getDetail().getCustomerCode());

            }
            if(kuklPaymentResponse!=null){
                binding.transectionIdTV.setText(kuklPaymentResponse.getTransactionIdentifier());

            }

            binding.amountTV.setText(amount);
            binding.remarkTV.setText(remark);
        }
        initListener();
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
     * The downloader dialog receives the full URL under "url" and the transaction id under
     * "tranId", and is shown with an empty tag.
     */
    private void downloadPdf(String link, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", link);
        bundle.putString("tranId", tranId);

        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");

    }

    private void initListener() {

        binding.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main screen. This activity is not finished here.
                Intent intent=new Intent(KuklPaymentDetailActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        binding.onDownloadClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDownloadClick(view);
            }
        });
    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call creates a new dialog and overwrites the field, so hideProgress dismisses only
        // the most recent one.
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
        // The title is ignored; only msg is shown, in a long snackbar.
        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean expired) {

        // Only true has an effect; false is ignored.
        if (expired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(KuklPaymentDetailActivity.this);
            // The expired flag is stored before the dialog appears.
            tmkSharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(KuklPaymentDetailActivity.this,
                    "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            try {
                                dialogInterface.dismiss();
                                showLockScreen(KuklPaymentDetailActivity.this.getClass().getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel pdfResponseModel) {
        // No separator is added. For a detail URL of "pdf/1.pdf" the result is BASE_URL directly
        // followed by "pdf/1.pdf", so any slash must already be in one of the two parts.
        String url = NetworkUtil.BASE_URL + pdfResponseModel.getDetail().getURL();

        downloadPdf(url, kuklPaymentResponse.getTransactionIdentifier());

    }

    @Override
    public void onFailFetchPdf(String title, String message) {

        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Reached from the onDownloadClick button listener set in initListener. It takes a View to
     * match a click handler's signature.
     */
    public void onDownloadClick(View view){
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        // All three permissions are requested in one call. The presenter is reached only from
        // onSuccess, and a refusal shows a snackbar instead.
        requestPermissionHandler.requestPermission(KuklPaymentDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {

                // A null transaction id stops the request and shows an error snackbar, so getPdf
                // never receives null from here.
                if (kuklPaymentResponse.getTransactionIdentifier() != null) {
                    presenter.getPdf(kuklPaymentResponse.getTransactionIdentifier());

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

}
