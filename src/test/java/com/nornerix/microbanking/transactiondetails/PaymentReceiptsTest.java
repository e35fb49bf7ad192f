/*
 * Robolectric tests of the success screens for several bill services and of the receipt download
 * they share. Each screen is launched with extras built from Gson-parsed JSON and from key-value
 * maps, its fields are checked, and then Download shows a progress dialog while it asks the stub
 * server, followed by a sheet whose Start button saves the receipt PDF and then reads View to open
 * it. Transaction identifiers come from the payments the stub server lists for each service. Other
 * tests cover an unknown transaction, an expired session on every screen, refused permissions,
 * cancelling, pausing and resuming, and a download that fails. The @Before and @After methods keep
 * the FileProvider and snackbar state of one test from reaching the next.
 */
package com.nornerix.microbanking.transactiondetails;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.government.BlueBook.DownloadPaymentDetailActivity;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.CIT.CitPaymentDetailsActivity;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.government.SSF.SsfPaymentDetailActivity;
import com.nornerix.microbanking.government.SSF.model.SsfPaymentResponse;
import com.nornerix.microbanking.government.SWC.SwcPaymentDetailsActivity;
import com.nornerix.microbanking.government.SWC.model.SwcPaymentResponse;
import com.nornerix.microbanking.kukl.KuklPaymentDetailActivity;
import com.nornerix.microbanking.kukl.pojo.KuklBillInquiryResponse;
import com.nornerix.microbanking.kukl.pojo.KuklPaymentResponse;
import com.nornerix.microbanking.localGorvernment.LGPaymentSuccessActivity;
import com.nornerix.microbanking.localGorvernment.model.LGBillInquiryResponseDetails;
import com.nornerix.microbanking.localGorvernment.model.LocalGovPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.support.BankTest;
import com.nornerix.microbanking.topupAll.cgnetpayment.CGNetSuccessPaymentActivity;
import com.nornerix.microbanking.topupAll.cgnetpayment.pojo.CGNetPaymentResponse;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.stubbank.BankServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class PaymentReceiptsTest extends BankTest {

    /** FileProvider keeps the files folder of the run's first application; each test has a folder of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider holds the path roots it has parsed in a private static map; clearing it
        // makes the next lookup read the current test's folders. The field is found by its name,
        // so renaming it in the library makes getDeclaredField throw.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A snackbar still up would hold back the next one; let it time out. */
    @After
    public void letSnackbarTimeOut() {
        // Moves the main looper's clock forward four seconds, so the timer of a snackbar still
        // showing runs out before the next test starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Returns the first payment the stub server lists for the service name, or fails the test with
     * that name as its message.
     */
    private BankServer.Payment payment(String service) {
        for (BankServer.Payment p : bank().payments()) {
            if (p.service.equals(service)) return p;
        }
        throw new AssertionError(service);
    }

    private static Serializable json(String json, Class<? extends Serializable> type) {
        // Gson's default parsing accepts the unquoted names and single-quoted strings that the
        // JSON below uses.
        return new Gson().fromJson(json, type);
    }

    /**
     * Pairs alternate key, value: data("customerid", "SWC-300") gives {customerid=SWC-300}. An odd
     * argument count throws on the last key, and a repeated key keeps its later value.
     */
    private static HashMap<String, String> data(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    /**
     * Pairs alternate extra name, value. Strings use the String overload and everything else is
     * cast to Serializable, so a value that is neither fails with ClassCastException.
     */
    private static <A extends AppCompatActivity> A launch(Class<A> type, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof String) intent.putExtra((String) extras[i], (String) extras[i + 1]);
            else intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pairs alternate view id, expected text; each view must be a TextView.
     */
    private static void assertShows(AppCompatActivity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], ((TextView) activity.findViewById((Integer) idsAndTexts[i])).getText().toString());
        }
    }

    private static DialogFragment clickDownload(AppCompatActivity activity) {
        // Granting the three permissions first lets the click go straight to the request rather
        // than a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.onDownloadClick).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must be showing with the title "Please wait" and a message that
        // reads either "Fetching your receipt" or "Fetching your invoice".
        assertTrue(progress.isShowing() && ((TextView) progress.findViewById(android.R.id.title)).getText().toString().equals("Please wait")
                && ((TextView) progress.findViewById(android.R.id.message)).getText().toString().matches("Fetching your (receipt|invoice)"));
        waitForNetwork();
        assertFalse(progress.isShowing());
        // The sheet is the fragment added under the empty tag; this returns null when none was
        // added, as in the unknown-transaction and expired-session cases, whose callers ignore the
        // result.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    private static TextView view(DialogFragment sheet, int id) {
        return sheet.getView().findViewById(id);
    }

    /** Download, Start: the receipt PDF of the transaction lands in app storage; then Finish opens home. */
    private static void downloadsReceiptAndFinishes(AppCompatActivity activity, String tranId) throws Exception {
        // The first click on the sheet's button starts the download; the wait ends when the same
        // button reads "View", and exactly one file whose name holds the identifier must then be
        // in the app's root folder.
        TextView start = view(clickDownload(activity), R.id.buttonOne);
        start.performClick();
        waitFor(() -> "View".contentEquals(start.getText()));
        assertEquals(1, new File(Utility.getRootDirPath(activity)).listFiles((d, name) -> name.contains(tranId)).length);
        start.performClick();
        // The second click starts a chooser; the view intent inside it must carry a content Uri
        // and the read grant flag.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getData().getScheme().equals("content") && (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // ISO-8859-1 maps every byte to one character, so the "%PDF" header and the identifier
        // text can be searched in binary data.
        String pdf = new String(activity.getContentResolver().openInputStream(view.getData()).readAllBytes(), ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Transaction Identifier: " + tranId));
        // Finish is expected to return the user to MainActivity.
        activity.findViewById(R.id.finishBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static DownloadPaymentDetailActivity blueBook(BankServer.Payment p) {
        // The vehicle response keeps its message and identifier under "details", and the session
        // id is passed as its own extra.
        return launch(DownloadPaymentDetailActivity.class, "session_id", p.sessionId,
                "paymentVehicle", json("{details:{message:'Vehicle tax paid',transactionIdentifier:'" + p.transactionIdentifier + "'}}", VehiclePaymentResponse.class));
    }

    /**
     * The dates, scheme number and remarks go in the "data" map; the separate "remarks" extra is
     * "ignored", so the tvCitremarks check proves the screen shows the map's "Quarter one"
     * instead.
     */
    private static CitPaymentDetailsActivity cit(String tx) {
        return launch(CitPaymentDetailsActivity.class,
                "citPayment", json("{transactionIdentifier:'" + tx + "'}", CITPaymentResponse.class),
                "data", data("fromDate", "2081-01-01", "toDate", "2081-03-31", "schemeNumber", "CIT-42", "remarks", "Quarter one"),
                "amount", "2000", "remarks", "ignored");
    }

    private static SsfPaymentDetailActivity ssf(String tx) {
        // The request id sits under "detail" in the payment response, while the employee and
        // submission numbers come from the map; unlike CIT, the remarks shown here come from the
        // "remarks" extra.
        return launch(SsfPaymentDetailActivity.class,
                "ssfPayment", json("{transactionIdentifier:'" + tx + "',detail:{requestId:'REQ-7',vendorTransId:'V-7'}}", SsfPaymentResponse.class),
                "data", data("employeeid", "EMP-11", "submissionno", "SUB-5"), "amount", "3100", "remarks", "SSF contribution");
    }

    private static SwcPaymentDetailsActivity swc(String tx) {
        return launch(SwcPaymentDetailsActivity.class,
                "swcPayment", json("{transactionIdentifier:'" + tx + "'}", SwcPaymentResponse.class),
                "data", data("customerid", "SWC-300"), "amount", "1500", "remarks", "SWC payment");
    }

    private static KuklPaymentDetailActivity kukl(String tx) {
        // KUKL reads the customer fields from the bill inquiry response, and its remark from the
        // extra "remark" in the singular.
        return launch(KuklPaymentDetailActivity.class,
                "kuklDetails", json("{detail:{customerName:'Ram KC',customerNo:'C-9',areaNumber:'12',customerCode:'K-1'}}", KuklBillInquiryResponse.class),
                "kuklPayment", json("{transactionIdentifier:'" + tx + "'}", KuklPaymentResponse.class), "amount", "850", "remark", "Water bill");
    }

    private static LGPaymentSuccessActivity localGovernment(String tx) {
        return launch(LGPaymentSuccessActivity.class,
                "BillPayment", json("{taxPayerType:'Individual',taxPayerName:'Sita Sharma',district:'Kathmandu',vdc:'KMC-',wardNumber:'10'}", LGBillInquiryResponseDetails.class),
                "Payment", json("{details:{transactionIdentifier:'" + tx + "'}}", LocalGovPaymentResponse.class),
                "amount", "4200", "remarks", "Property tax", "taxPayerId", "TP-88");
    }

    @Test
    public void blueBook() throws Exception {
        BankServer.Payment p = payment("BlueBook");
        DownloadPaymentDetailActivity activity = blueBook(p);
        assertShows(activity, R.id.message, "Vehicle tax paid");
        downloadsReceiptAndFinishes(activity, p.transactionIdentifier);
    }

    @Test
    public void cit() throws Exception {
        String tx = payment("CIT").transactionIdentifier;
        CitPaymentDetailsActivity activity = cit(tx);
        assertShows(activity, R.id.tvCitTransactionId, tx, R.id.tvCitPaidFromDate, "2081-01-01", R.id.tvCitPaidToDate, "2081-03-31",
                R.id.tvCitSchemeNo, "CIT-42", R.id.tvCitAmount, "2000", R.id.tvCitremarks, "Quarter one");
        downloadsReceiptAndFinishes(activity, tx);
    }

    @Test
    public void ssf() throws Exception {
        String tx = payment("SSF").transactionIdentifier;
        SsfPaymentDetailActivity activity = ssf(tx);
        assertShows(activity, R.id.requestId, "REQ-7", R.id.tvCitTransactionId, tx, R.id.employeeId, "EMP-11",
                R.id.submissionNo, "SUB-5", R.id.tvCitAmount, "3100", R.id.tvCitremarks, "SSF contribution");
        downloadsReceiptAndFinishes(activity, tx);
    }

    @Test
    public void swc() throws Exception {
        String tx = payment("SWC").transactionIdentifier;
        SwcPaymentDetailsActivity activity = swc(tx);
        assertShows(activity, R.id.tvCitTransactionId, tx, R.id.swcCustomerId, "SWC-300", R.id.tvCitAmount, "1500",
                R.id.tvCitremarks, "SWC payment");
        downloadsReceiptAndFinishes(activity, tx);
    }

    @Test
    public void kukl() throws Exception {
        String tx = payment("KUKL").transactionIdentifier;
        KuklPaymentDetailActivity activity = kukl(tx);
        assertShows(activity, R.id.customerNameTV, "Ram KC", R.id.customerNumberTV, "C-9", R.id.areaNumberTV, "12",
                R.id.cutomerCodeTV, "K-1", R.id.transectionIdTV, tx, R.id.amountTV, "850", R.id.remarkTV, "Water bill");
        downloadsReceiptAndFinishes(activity, tx);
    }

    @Test
    public void localGovernment() throws Exception {
        String tx = payment("Local Government").transactionIdentifier;
        LGPaymentSuccessActivity activity = localGovernment(tx);
        assertShows(activity, R.id.tvTaxPayerType, "Individual", R.id.tvTaxPayerName, "Sita Sharma", R.id.tvDistrict, "Kathmandu",
                R.id.tvVcdWardNumber, "KMC-10", R.id.tvAmount, "4200", R.id.tvRemarks, "Property tax", R.id.tvTaxPayerId, "TP-88");
        downloadsReceiptAndFinishes(activity, tx);
    }

    private static CGNetSuccessPaymentActivity cgNet(String tx) {
        return launch(CGNetSuccessPaymentActivity.class, "paymentResponse",
                json("{details:{message:'Internet bill paid',transactionIdentifier:'" + tx + "'}}", CGNetPaymentResponse.class));
    }

    @Test
    public void cgNet() throws Exception {
        String tx = payment("CG Net").transactionIdentifier;
        CGNetSuccessPaymentActivity activity = cgNet(tx);
        assertShows(activity, R.id.tvMessage, "Internet bill paid");
        downloadsReceiptAndFinishes(activity, tx);
    }

    @Test
    public void unknownTransactionShowsServersMessage() {
        // The stub server has no payment under this identifier, so its message is expected in a
        // snackbar and no sheet is added.
        CGNetSuccessPaymentActivity activity = cgNet("TXN-UNKNOWN");
        clickDownload(activity);
        assertShows(activity, com.google.android.material.R.id.snackbar_text, "No payment found for this transaction");
    }

    @Test
    public void expiredSessionOpensTheLockScreen() {
        bank().expireTokens();
        // Every screen runs in turn after the tokens expire; each must show a "Session Expired"
        // dialog, and merely dismissing it must start MainActivity with "from" set to the screen's
        // simple class name and finish the screen.
        for (AppCompatActivity activity : new AppCompatActivity[]{blueBook(payment("BlueBook")), cit("TXN-1"), ssf("TXN-1"), swc("TXN-1"),
                kukl("TXN-1"), localGovernment("TXN-1"), cgNet("TXN-1")}) {
            clickDownload(activity);
            Dialog expired = ShadowDialog.getLatestDialog();
            assertEquals("Session Expired", ((TextView) expired.findViewById(android.R.id.title)).getText().toString());
            expired.dismiss();
            shadowOf(getMainLooper()).idle();
            Intent lock = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
            assertEquals(activity.getClass().getSimpleName(), lock.getStringExtra("from"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void downloadAsksForTheMissingPermissions() {
        CGNetSuccessPaymentActivity activity = cgNet(payment("CG Net").transactionIdentifier);
        // No permissions were granted beforehand, so the click must request them instead of
        // downloading.
        activity.findViewById(R.id.onDownloadClick).performClick();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The three results follow the order of the requested permissions; denying the second one
        // is enough to get the "request permission failed" snackbar.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertShows(activity, com.google.android.material.R.id.snackbar_text, "request permission failed");

        activity.findViewById(R.id.onDownloadClick).performClick();
        asked = shadowOf(activity).getLastRequestedPermission();
        // The permissions are granted on the application as well as reported granted in the
        // callback, so any later permission check also passes and the download reaches the sheet.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        waitForNetwork();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void cancelStopsTheRunningDownload() {
        String tx = payment("KUKL").transactionIdentifier;
        KuklPaymentDetailActivity activity = kukl(tx);
        DialogFragment sheet = clickDownload(activity);
        TextView status = view(sheet, R.id.tvDownload);
        view(sheet, R.id.buttonOne).performClick();
        // Cancel comes right after Start; the status must read "Download Cancel", and no file
        // holding the identifier may be left in the app's root folder.
        view(sheet, R.id.buttonCancelOne).performClick();
        waitFor(() -> "Download Cancel".contentEquals(status.getText()));
        assertEquals(0, new File(Utility.getRootDirPath(activity)).listFiles((d, name) -> name.contains(tx)).length);
    }

    @Test
    public void downloadPausesResumesAndReportsErrors() {
        String tx = payment("CG Net").transactionIdentifier;
        CGNetSuccessPaymentActivity activity = cgNet(tx);
        DialogFragment sheet = clickDownload(activity);
        TextView button = view(sheet, R.id.buttonOne);
        button.performClick();
        // The second click pauses the running download: the button turns to "Resume" and the
        // status to "Download Stops"; a third click resumes it until "View" and "Download
        // Complete" appear.
        button.performClick();
        waitFor(() -> "Resume".contentEquals(button.getText()));
        assertEquals("Download Stops", view(sheet, R.id.tvDownload).getText().toString());
        button.performClick();
        waitFor(() -> "View".contentEquals(button.getText()));
        assertEquals("Download Complete", view(sheet, R.id.tvDownload).getText().toString());

        view(sheet, R.id.buttonCancelOne).performClick();
        // After cancelling the first sheet, downloadPdf is called directly with a receipt the
        // server does not serve; waiting for a different fragment under the empty tag picks up the
        // new sheet.
        activity.downloadPdf(NetworkUtil.BASE_URL + "receipts/TXN-MISSING.pdf", "TXN-MISSING");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") != sheet);
        DialogFragment failing = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        view(failing, R.id.buttonOne).performClick();
        // Starting the failing download must end with the error status visible and the button back
        // to "Start", ready to retry.
        waitFor(() -> "Error Occured in Downloading file".contentEquals(view(failing, R.id.tvDownload).getText()));
        assertEquals("Start", view(failing, R.id.buttonOne).getText().toString());
        assertEquals(View.VISIBLE, view(failing, R.id.tvDownload).getVisibility());
    }
}
