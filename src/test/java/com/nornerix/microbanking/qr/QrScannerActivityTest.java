/*
 * Robolectric tests of scanning a QR code from a gallery image. pick() writes a bitmap into the
 * scanner's cache as a PNG, answers the gallery request with that file, runs the real crop
 * activity and returns its result to the scanner, waits for the network, and returns the next
 * activity the scanner starts. Native graphics mode and the RealMediaBitmap shadow let the scanner
 * decode real pixels, so codes drawn by MyQrActivity.qrBitmap can be read back. The tests check
 * which screen each payload opens and the text that screen shows, the toasts for an unknown
 * merchant, an image without a code and a cancelled crop, and the camera permission rationale and
 * warning.
 */
package com.nornerix.microbanking.qr;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;
import com.nornerix.microbanking.qr.qrpayment.Qr_Payment_Activity;
import com.nornerix.microbanking.support.BankTest;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * NATIVE mode makes Bitmap hold and compress real pixel data, which both the PNG written by pick()
 * and the decoding in RealMediaBitmap rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QrScannerActivityTest.RealMediaBitmap.class)
public class QrScannerActivityTest extends BankTest {

    /** Robolectric answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap: read the image as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        /**
         * Opens the stream behind the Uri and decodes it with BitmapFactory; try-with-resources
         * closes the stream even if decoding throws, and BitmapFactory returns null for data it
         * cannot decode.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static QrScannerActivity open(String... granted) {
        // Permissions are granted on the application before the activity starts, so its startup
        // check already sees them; with none listed the activity takes its not-granted path, as
        // notGrantedShowsRationaleAndAllowAsks shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(QrScannerActivity.class).setup().get();
    }

    /** Picks a PNG of the bitmap in the gallery, crops it (or cancels) and returns what the scanner starts then. */
    private static Intent pick(Bitmap bitmap, boolean crop) throws Exception {
        QrScannerActivity scanner = open(CAMERA, READ_MEDIA_IMAGES);
        File file = new File(scanner.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's modules reach the scanner unchanged; the quality
            // argument is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scanner.findViewById(R.id.selectGalleryIV).performClick();
        ShadowActivity shadow = shadowOf(scanner);
        // The gallery intent the scanner started is answered with RESULT_OK and the file Uri as
        // data, the way a gallery app returns a picked image.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent cropRequest = shadow.getNextStartedActivity();
        // The scanner reacts to the pick by starting the crop request; a real CropImageActivity is
        // built from that same intent so cropping runs as in the app.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        cropper.findViewById(crop ? android.R.id.button1 : android.R.id.button2).performClick();
        // The cropper's result code and intent are delivered back to the scanner under the crop
        // request, as Android would deliver them.
        shadow.receiveResult(cropRequest, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitForNetwork();
        // Returns null when the scanner starts nothing after the crop, as in the blank-image case.
        return shadow.getNextStartedActivity();
    }

    /**
     * Checks the routing first, then starts the target screen with the same intent, so the
     * returned text also covers which extras that screen reads.
     */
    private static String screenText(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.qrDetailsTV)).getText().toString();
    }

    private static Intent payWith(String payload) throws Exception {
        // Encodes the payload with the app's own QR generator and sends it through a confirmed
        // crop.
        return pick(MyQrActivity.qrBitmap(payload, 400), true);
    }

    @Test
    public void myQrOpensPaymentToThatAccount() throws Exception {
        MyQrActivity myQr = Robolectric.buildActivity(MyQrActivity.class).setup().get();
        // Uses the bitmap the MyQr screen actually shows, so the test covers the content the
        // user's own code carries.
        Bitmap qr = ((BitmapDrawable) ((ImageView) myQr.findViewById(R.id.myQrIV)).getDrawable()).getBitmap();
        assertEquals("Pay to\nAccount number: 0010100012345\nAccount name: Sita Sharma\nBranch: 001",
                screenText(pick(qr, true), Qr_Payment_Activity.class));
    }

    @Test
    public void internalMerchantOpensFundTransfer() throws Exception {
        Intent intent = payWith("QPAY|NX|HARI-KIRANA-01");
        // The scanner marks a fund-transfer launch from a QR with the extra "where" set to
        // "qrData".
        assertEquals("qrData", intent.getStringExtra("where"));
        assertEquals("Transfer to\nMerchant: Hari Kirana Pasal\nMerchant code: NXM001\n"
                        + "Account number: 0020100098765\nAccount name: Hari Thapa\n"
                        + "Bank: Nornerix Saving and Credit Co-operative",
                screenText(intent, FundTransferActivity.class));
    }

    @Test
    public void interbankMerchantOpensConnectIps() throws Exception {
        String text = screenText(payWith("QPAY|IB|EVEREST-ELEC-02"), ConnectIPSActivity.class);
        assertEquals("Bank transfer to\nMerchant: Everest Electronics\nMerchant code: EVM002\n"
                + "Account number: 01900123456789\nAccount name: Everest Electronics Pvt. Ltd.\n"
                + "Bank: Himalayan Bank Limited", text);
    }

    @Test
    public void unknownPayloadShowsServerMessage() throws Exception {
        Intent intent = payWith("QPAY|XX|NOBODY-99");
        assertEquals("Merchant not found", ShadowToast.getTextOfLatestToast());
        // For an unknown merchant, the next started activity is the scanner itself rather than a
        // payment screen, and the server's message appears as a toast.
        assertEquals(QrScannerActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void imageWithoutQrAndCancelledCrop() throws Exception {
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // No activity starts when the image has no code, so pick() returns null.
        assertNull(pick(blank, true));
        assertEquals("No QR code found in the image", ShadowToast.getTextOfLatestToast());
        // The intent returned for a cancelled crop is not checked, only the toast.
        pick(blank, false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_havent_picked_image),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notGrantedShowsRationaleAndAllowAsks() {
        // With no permissions granted, the scanner shows its rationale dialog; Allow then asks for
        // CAMERA alone, with request code 1001.
        QrScannerActivity scanner = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(scanner.getString(R.string.cameraRationaleMsg),
                ((TextView) dialog.findViewById(R.id.actionPermissionDetailsTV)).getText().toString());
        dialog.findViewById(R.id.allowBtn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
    }

    @Test
    public void neverAskAgainShowsWarning() {
        // A false stored under the CAMERA permission name in the default preferences makes the
        // scanner skip the dialog and toast its warning instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(CAMERA, false).commit();
        QrScannerActivity scanner = open();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(scanner.getString(R.string.cameraWarningMsg), ShadowToast.getTextOfLatestToast());
    }
}
