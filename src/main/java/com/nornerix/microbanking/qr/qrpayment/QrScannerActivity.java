/*
 * Screen that gets a QR payload from the live camera scanner or from a gallery image that the user
 * crops and ML Kit decodes, then routes it to a payment flow. Both sources feed processQrResult,
 * which first tries to AES-decrypt the text with a key built from Constant.CLIENT_ID. A successful
 * decrypt opens Qr_Payment_Activity directly, while any failure hands the raw text to the
 * presenter. The presenter's answer arrives in onDetailsFetched, which picks a fund-transfer,
 * ConnectIPS or QR-payment screen. The camera scanner reads one result per decodeSingle call, so
 * it is re-armed in onResume and after some gallery failures, and camera and image permissions go
 * through PermissionManager and onRequestPermissionsResult.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.parceler.Parcels;

/**
 * Acts as the view side of QrContract; several of its callbacks are left empty, and the ones that
 * act handle progress, errors, session expiry and the fetched payment details.
 */
public class QrScannerActivity extends BaseActivity implements QrContract.View {

    private final static String TAG = "QrScannerActivity";
    /**
     * Request code for the gallery picker; onActivityResult matches it to start cropping,
     * separately from the crop library's own request code.
     */
    private static final int IMAGE_REQUEST_CODE = 200;
    TmkSharedPreferences sharedPreferences;
    QrMerchantListAdapter qrMerchantListAdapter;
    /**
     * Image URLs of active partner icons for the horizontal partner list; filled by
     * configurePartnerListView.
     */
    List<String> imageurls = new LinkedList<>();
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    private RecyclerView recyclerQrPartners;
    private ImageView selectGalleryIV;
    private Button showMyQr;
    private QrContract.Presenter presenter;
    /**
     * Last scanned raw text, kept so onDetailsFetched can forward it to Qr_Payment_Activity after
     * the presenter replies.
     */
    private String payload;
    private CustomProgressDialogFragment customProgressDialogFragment;
    private PermissionManager permissionManager;
    /**
     * Set true when fetched details route to an internal or bank transfer, false for the other
     * routes.
     */
    private boolean isBankPayment = false;
    /**
     * Set once a payload fails local decryption and goes to the presenter, then forwarded as the
     * isQPay extra; it stays true for the rest of this activity's life.
     */
    private boolean isQPay = false;
    /**
     * Request codes for the two permission prompts; onRequestPermissionsResult tells them apart by
     * these values, so they must stay distinct.
     */
    private int cameraPermissionRequestCode = 1001;
    private int writePermissionRequestCode = 1002;
    private String cameraPermission = Manifest.permission.CAMERA;
    /**
     * Single-shot callback: each decodeSingle call delivers at most one result here, so scanning
     * stops after a read until decodeSingle is called again. The beep goes through the beepManager
     * created in startScanner.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.e(TAG, "scanner result : " + result.getText());
            beepManager.playBeepSound();
            String content = result.getText();
            processQrResult(content);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        // Views are bound before the permission flow can call startScanner, which uses
        // barcodeView.
        initUI();

        sharedPreferences = new TmkSharedPreferences(this);
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The new presenter is not kept here; the presenter field is assigned only in
        // setPresenter, and the network path of processQrResult depends on that.
        new QrPresenter(this, daoSession, sharedPreferences, getApplicationContext());
        permissionManager = new PermissionManager(this);
        checkCameraPermissionAndStartScanner();
        // Emptied before configurePartnerListView appends, so the list holds only URLs from this
        // parse.
        imageurls.clear();
        configurePartnerListView();
        initListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-arms single-shot decoding each time the screen returns to the foreground, for example
        // after the user backs out of a payment screen that was opened without finishing this one.
        // Exceptions are logged and ignored.
        try {
            barcodeView.resume();
            barcodeView.decodeSingle(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releases the camera preview while the activity is not visible.
            barcodeView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopScanner(){
    }

    private void startScanner() {

        // The default decoder factory is installed first, then any scanning options carried by the
        // launching intent are applied.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        barcodeView.initializeFromIntent(getIntent());

        barcodeView.decodeSingle(callback);

        // Created right after arming; the callback plays its beep through this manager.
        beepManager = new BeepManager(this);
    }

    private void initUI() {
        barcodeView = findViewById(R.id.qrScannerView);
        recyclerQrPartners = findViewById(R.id.recycler_qr_partners);
        selectGalleryIV = findViewById(R.id.selectGalleryIV);
        showMyQr = findViewById(R.id.show_my_qr);
    }


    /**
     * Parses the saved banking-services JSON and keeps the image URLs of services whose type is
     * qrIcon and whose status is Active, both compared case-insensitively. For example, a service
     * with type QRICON and status active is kept. Any exception, such as a null type or status, is
     * logged and also skips the adapter setup below.
     */
    private void configurePartnerListView() {

        try {
            if (sharedPreferences.getBankingServices() != null) {
                Gson gson = new Gson();
                Type bankingServiceListType = new TypeToken<ArrayList<BankingService>>() {
                }.getType();
                ArrayList<BankingService> bankingServices = gson.fromJson(sharedPreferences.getBankingServices(), bankingServiceListType);
                for (BankingService service : bankingServices) {
                    if (service.getType().equalsIgnoreCase("qrIcon") && service.getStatus().equalsIgnoreCase("Active")) {
                        imageurls.add(service.getImageUrl());
                    }
                }
            }

            // The adapter and horizontal layout are attached only when at least one icon URL was
            // found; otherwise the recycler stays without an adapter.
            if (imageurls.size() != 0) {
                qrMerchantListAdapter = new QrMerchantListAdapter(this);
                recyclerQrPartners.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerQrPartners.setAdapter(qrMerchantListAdapter);
                qrMerchantListAdapter.updateImageData(imageurls);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the system image picker through a chooser; the pick comes back to onActivityResult
     * under IMAGE_REQUEST_CODE.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select Items"), IMAGE_REQUEST_CODE);
    }

    private void initListeners() {
        // Gallery access goes through the image permission check first.
        selectGalleryIV.setOnClickListener(view -> checkWritePermission());
        showMyQr.setOnClickListener(view -> startActivity(new Intent(QrScannerActivity.this, MyQrActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stage one of gallery scanning: the picked image goes to the crop screen with a fixed
        // aspect ratio, and its result returns under the crop library's request code handled
        // below.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropMenuCropButtonTitle("Done")
                    .setFixAspectRatio(true)
                    .start(QrScannerActivity.this);
        }


        // Stage two: the cropped image is loaded as a bitmap and decoded by an ML Kit scanner
        // limited to QR codes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null) {
                try {
                    Uri resultUri = result.getUri();

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                    // Create a barcode scanner object.
                    BarcodeScannerOptions options =
                            new BarcodeScannerOptions.Builder()
                                    .setBarcodeFormats(
                                            Barcode.FORMAT_QR_CODE).build();


                    // Create an InputImage object from a given Bitmap object.
                    InputImage image = InputImage.fromBitmap(bitmap, 0);

                    // Get an instance of the BarcodeScanner.
                    BarcodeScanner scanner = BarcodeScanning.getClient(options);

                    // Decoding is asynchronous. Only the first detected code is used, a null raw
                    // value is dropped without a message, and the scanner is closed once the task
                    // completes, whether it succeeded or failed.
                    scanner.process(image).addOnSuccessListener(barcodes -> {

                        if (barcodes.size() > 0) {
                            //scan data from given bitmap.
                            String content = barcodes.get(0).getRawValue();
                            if (content != null) {
                                processQrResult(content);
                            }
                        } else {
                            // Live scanning is not re-armed in this branch; onActivityResult runs
                            // just before onResume, which re-arms the camera scanner.
                            Toast.makeText(QrScannerActivity.this, "No QR code found in the image", Toast.LENGTH_SHORT).show();
                        }

                    }).addOnFailureListener(
                            e -> Toast.makeText(QrScannerActivity.this, "Unable to read Qr code. Please try again", Toast.LENGTH_SHORT).show())
                            .addOnCompleteListener(done -> scanner.close());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.unable_to_read_qr_code, Toast.LENGTH_LONG).show();
                    // Re-arms live scanning after the bitmap could not be loaded or decoded.
                    barcodeView.decodeSingle(callback);
                }

            } else {
                // A null crop result is reported as no image picked, and live scanning is
                // re-armed.
                Toast.makeText(this, R.string.you_havent_picked_image, Toast.LENGTH_LONG).show();
                barcodeView.decodeSingle(callback);

            }
        }

    }

    /**
     * Routes a payload from either source. A decrypt with the client-id key that succeeds opens
     * Qr_Payment_Activity with the text under contents and finishes the scanner. A null from
     * decrypt sends the raw text to the presenter as a details lookup, whose reply comes to
     * onDetailsFetched.
     */
    private void processQrResult(String content) {
        if (content != null) {
            // Stored before routing so onDetailsFetched can forward the same text later.
            payload = content;
            String decryptedMerchantId = decrypt(content, Constant.CLIENT_ID);
            isBankPayment = false;
            if (decryptedMerchantId != null) {
                Intent intent = new Intent(QrScannerActivity.this, Qr_Payment_Activity.class);
                intent.putExtra("contents", content);
                startActivity(intent);
                finish();
            } else {
                isQPay = true;
                presenter.getPaymentDetails("application/json", content);
                Log.d(TAG, "msg" + content);
            }
        }
    }


    /**
     * Decodes the Base64 text and decrypts it with AES/CBC/PKCS5 padding, using the same 16
     * characters as both key and IV. Those characters come from the secret repeated twice and cut
     * to 16: a 10-character id abcdefghij becomes abcdefghijabcdefghij, trimmed to
     * abcdefghijabcdef. A secret under 8 characters makes substring throw, and non-ASCII
     * characters give more than 16 UTF-8 bytes. Those cases, bad Base64 or a padding mismatch all
     * end in the catch and return null, which callers read as not decryptable.
     */
    public String decrypt(String encryptedMessage, String secretKey) {
        try {
            secretKey = secretKey + secretKey;
            secretKey = secretKey.substring(0, 16);
            IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);


            byte[] original = cipher.doFinal(Base64.decode(encryptedMessage, Base64.DEFAULT));

            // Decoded with the platform default charset, not the UTF-8 used for the key.
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponse) {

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
    public boolean isValid() {
        return false;
    }

    /**
     * Title and message are not used; the shared custom dialog is shown and kept so hideProgress
     * can dismiss it.
     */
    @Override
    public void showProgress(String title, String message) {
        try {
            customProgressDialogFragment = Utility.showCustomDialog(QrScannerActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss avoids an exception if the presenter answers after the
            // activity's state has been saved.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showSuccessSms(String title) {

    }

    @Override
    public void showErrorMsg(String title, String message) {
        try {
            Utility.showInfoDialog(QrScannerActivity.this, title, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    /**
     * On an expired token, records the expiry in shared preferences and shows a session-expired
     * dialog; dismissing it opens the lock screen and passes this class's simple name. A false
     * argument does nothing.
     */
    @Override
    public void accessTokenFailed(boolean isTokenExpired) {
        if (isTokenExpired) {
            TmkSharedPreferences preferences = new TmkSharedPreferences(QrScannerActivity.this);
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(QrScannerActivity.this,
                    getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                        showLockScreen(QrScannerActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> bankList) {

    }

    @Override
    public void onPaymentSuccess(QRResponse response) {

    }

    /**
     * Chooses the next screen from the presenter's reply. On success, a true internalFundTransfer
     * flag wins first and opens FundTransferActivity with where set to qrData. Otherwise a true
     * bankTransfer flag opens ConnectIPSActivity; both carry the details wrapped by Parceler under
     * QR_DATA_TO_TRANSFER. Any other success opens Qr_Payment_Activity with the stored payload,
     * isQPay and the whole response. None of these routes finish the scanner. The flags are
     * Boolean objects, so each is null-checked before unboxing.
     */
    @Override
    public void onDetailsFetched(QPayResponse response) {
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (response.getDetails().getInternalFundTransfer() != null && response.getDetails().getInternalFundTransfer()) {
                isBankPayment = true;
                Bundle bundle = new Bundle();
                bundle.putParcelable("QR_DATA_TO_TRANSFER",
                        Parcels.wrap(response.getDetails()));
                Intent intent = new Intent(QrScannerActivity.this, FundTransferActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("where", "qrData");
                startActivity(intent);

            } else if (response.getDetails().getBankTransfer() != null && response.getDetails().getBankTransfer()) {
                isBankPayment = true;
                Bundle bundle = new Bundle();
                bundle.putParcelable("QR_DATA_TO_TRANSFER",
                        Parcels.wrap(response.getDetails()));
                Intent intent = new Intent(QrScannerActivity.this, ConnectIPSActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                isBankPayment = false;
                Intent intent = new Intent(QrScannerActivity.this, Qr_Payment_Activity.class);
                intent.putExtra("payload", payload);
                intent.putExtra("isQPay", isQPay);
                intent.putExtra("qPayResponse", response);
                startActivity(intent);
            }
        } else if (response.getStatus().equalsIgnoreCase("failure")) {
            Toast.makeText(QrScannerActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(QrScannerActivity.this, QrScannerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse response) {
    }

    /**
     * startScanner is handed to PermissionManager as the action to run; onRequestPermissionsResult
     * also starts it when the camera request code comes back granted.
     */
    private void checkCameraPermissionAndStartScanner() {

        permissionManager.requestPermission(this, null, cameraPermission,
                getString(R.string.cameraRationaleMsg), getString(R.string.cameraWarningMsg),
                cameraPermissionRequestCode, () -> {
                    startScanner();
                    return null;
                });
    }

    private void checkWritePermission() {

        // Image access uses READ_MEDIA_IMAGES from API 33 onward and WRITE_EXTERNAL_STORAGE below
        // it.
        String writeStorage = "";

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){ //33 == Tiramisu
            writeStorage = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            writeStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        permissionManager.requestPermission(this, null, writeStorage,
                getString(R.string.qrWriteStorageRationaleMsg), getString(R.string.writeStorageWarningMsg),
                writePermissionRequestCode, () -> {
                    openGallery();
                    return null;
                });
    }

    /**
     * Only the first grant result is checked. A denial, or a cancelled prompt with an empty array,
     * shows a toast and does nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == cameraPermissionRequestCode) {
            // If request is cancelled, the result arrays are empty
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                Toast.makeText(this, getString(R.string.pleaseGrantRequestedPermission), Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == writePermissionRequestCode) {
            // If request is cancelled, the result arrays are empty
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                Toast.makeText(this, getString(R.string.pleaseGrantRequestedPermission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
