/*
 * Drives the loan repayment screen end to end through Robolectric against the test bank behind
 * BankTest. open() and recreate() start or rebuild the activity and wait for its requests.
 * proceed() fills the form and accepts the confirmation dialog, and authenticate() runs the MPIN
 * screen and feeds its result back, so tests call them in that order. Assertions read the
 * resulting dialogs, the SMS that was sent, and the balances and dues that bank() reports.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.crypto.RC4;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.support.BankTest;
import com.nornerix.microbanking.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PaySmartSapatiActivityTest extends BankTest {
    /**
     * Source saving account and target loan account of the default signed-in customer, as they
     * appear in the transfer SMS.
     */
    private static final String SAVING = "0010100012345", LOAN = "0013000011111";
    private ActivityController<PaySmartSapatiActivity> controller;
    private PaySmartSapatiActivity activity;

    /**
     * Waits twice so that requests started from the first responses' callbacks also finish before
     * assertions run.
     */
    private void open() {
        controller = Robolectric.buildActivity(PaySmartSapatiActivity.class).setup();
        activity = controller.get();
        waitForNetwork();
        waitForNetwork();
    }

    private void recreate() {
        controller.recreate();
        activity = controller.get();
        waitForNetwork();
        waitForNetwork();
    }

    /**
     * The confirmation dialog must mention the exact amount entered and a 100% account-holder name
     * match before it is accepted; a failure message includes the dialog text.
     */
    private void proceed(String amount) {
        activity.binding.amountET.setText(amount);
        activity.binding.etRemarks.setText("June due");
        activity.binding.btnProceed.performClick();
        waitForNetwork();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(confirm).getMessage().toString();
        assertTrue(text, text.contains("Amount: " + amount) && text.contains("Account holder name matched 100%"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNetwork();
    }

    private void authenticate(String mpin) {
        // Robolectric does not link activities, so the intent started for result is used to build
        // the authentication screen. Its result code and data are then delivered back by hand with
        // receiveResult.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        PaymentAuthenticationActivity auth = Robolectric.buildActivity(PaymentAuthenticationActivity.class, started).setup().get();
        ((EditText) auth.findViewById(R.id.mpinET)).setText(mpin);
        auth.findViewById(R.id.btnAuthenticate).performClick();
        // A correct or wrong MPIN alike must close the authentication screen; the outcome travels
        // only in the returned result.
        assertTrue(auth.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        waitForNetwork();
    }

    private String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void paysPartOfTheLoanDueAndShowsTheReceipt() {
        open();
        // One loan account is offered as target and two accounts as source.
        assertEquals(1, activity.binding.spinnerAccount.getCount());
        assertEquals(2, activity.binding.sourceSpinnerAccount.getCount());
        assertEquals("15500", activity.binding.amountET.getText().toString());
        assertEquals("NPR 15000.0", activity.binding.principalTV.getText().toString());
        // The amount is prefilled with the whole due: principal 15000 plus 500 shown in the total
        // gives 15500.
        assertEquals("NPR 15500", activity.binding.totalTV.getText().toString());
        proceed("5000");
        authenticate("1234");
        // The receipt must carry the identifier of the last payment the bank recorded.
        String txn = bank().payments().get(bank().payments().size() - 1).transactionIdentifier;
        assertTrue(latestMessage().contains("Transaction ID: " + txn));
        // A partial payment of 5000 leaves the saving account at 25000 - 5000 = 20000 and the loan
        // due at 15500 - 5000 = 10500.
        assertEquals(20000.0, bank().balance(SAVING), 0.001);
        assertEquals(10500.0, bank().loanDue(LOAN), 0.001);
    }

    @Test
    public void aboveTheLimitAsksForTheOtp() {
        open();
        // Paying the full 15500 triggers the OTP step, so the latest dialog after proceed() is the
        // OTP verification prompt.
        proceed("15500");
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(verify).getView()).setText(bank().issuedOtp());
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the verify button before the MPIN step
        // starts.
        shadowOf(getMainLooper()).idle();
        authenticate("1234");
        assertTrue(latestMessage().contains("Transaction ID: TXN"));
        // Paying 15500 takes the saving balance from 25000 to 9500 and clears the loan due to
        // zero.
        assertEquals(9500.0, bank().balance(SAVING), 0.001);
        assertEquals(0.0, bank().loanDue(LOAN), 0.001);
    }

    @Test
    public void wrongMpinShowsTheServersMessage() {
        open();
        proceed("5000");
        authenticate("9999");
        // The error dialog shows the server's text verbatim, and the balance stays at 25000
        // because the payment was refused.
        assertEquals("Invalid MPIN", latestMessage());
        assertEquals(25000.0, bank().balance(SAVING), 0.001);
    }

    @Test
    public void expiredTokenShowsSessionExpiredAndLocks() {
        open();
        // With the tokens expired, the first request made on proceed gets the session-expired
        // handling instead of a confirmation.
        bank().expireTokens();
        activity.binding.btnProceed.performClick();
        waitForNetwork();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session Expired", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        dialog.dismiss();
        // Dismissing the session dialog sends the user to MainActivity; idling lets the posted
        // navigation happen.
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheTransferGoesBySms() {
        open();
        proceed("5000");
        // Going offline after confirmation makes the authenticated transfer go out as an SMS
        // instead of a request.
        goOffline();
        authenticate("1234");
        String[] sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText().split(" ", 2);
        assertEquals("NX4MB7Q2KD", sms[0]);
        // After the first space the SMS text is RC4 ciphertext; decrypted it reads FT, source,
        // target, amount and remarks, with two spaces before the remarks.
        assertEquals("FT " + SAVING + " " + LOAN + " 5000  June due", new RC4().decrypt(sms[1], "Nx7SmsBank2024"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fund Transfer request sent", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        // Only an SMS was sent, so the bank balance is unchanged.
        assertEquals(25000.0, bank().balance(SAVING), 0.001);
    }

    @Test
    public void fractionalDueIsPrefilledAndSentInFull() throws Exception {
        signIn("hari", "hari@123");
        // a Smart Sapati of NPR 5000 at 12% for 30 days owes NPR 49.32 interest
        TokenResponse token = MoboScanApplication.get().getDaoSession().getTokenResponseDao().loadAll().get(0);
        // The loan is taken synchronously with execute() so it already exists when the screen
        // opens; 5000 × 12% × 30 / 365 = 49.315…, which rounds to the 49.32 expected.
        NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                .applyForSmartSapati(Utility.getToken(token), "1", "5000", "5000").execute();
        open();
        // The fractional due is prefilled with two decimals, 5000 + 49.32 = 5049.32, and the same
        // text goes unrounded into the SMS.
        assertEquals("5049.32", activity.binding.amountET.getText().toString());
        assertEquals("NPR 5049.32", activity.binding.totalTV.getText().toString());
        proceed("5049.32");
        goOffline();
        authenticate("4321");
        String sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText().split(" ", 2)[1];
        // This customer's own accounts appear in the SMS, and the MPIN differs from the default
        // customer's.
        assertEquals("FT 0020100098765 0023100000001 5049.32  June due", new RC4().decrypt(sms, "Nx7SmsBank2024"));
    }

    @Test
    public void openDialogsSurviveRecreation() {
        open();
        activity.binding.amountET.setText("5000");
        activity.binding.btnProceed.performClick();
        waitForNetwork();
        recreate();
        assertTrue(latestMessage().contains("Amount: 5000"));
        // Cancelling the confirmation returns to the form, so the next proceed() starts clean.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        proceed("15500");
        recreate();
        assertEquals("Verify OTP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        proceed("5000");
        authenticate("9999");
        recreate();
        assertEquals("Invalid MPIN", latestMessage());

        proceed("5000");
        authenticate("1234");
        recreate();
        assertTrue(latestMessage().contains("Transaction ID: TXN"));
    }

    @Test
    public void customerWithoutLoanSeesNoData() throws Exception {
        signIn("hari", "hari@123");
        open();
        // A customer with no loan gets the empty-state layout instead of the form.
        assertEquals(View.VISIBLE, activity.binding.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.dataLayout.getVisibility());
    }
}
