/*
 * Robolectric tests that open the my-accounts screen against the stub bank server and check what
 * it shows: the rows of the account list, the loan and share sections, and the dialogs for a
 * server error, a lost connection and an expired session. Every test opens the screen through
 * open(), which returns only once the screen's requests have answered and their callbacks have
 * run. Screen text is read by flattening a view tree with texts(). The first test also follows one
 * row from its download icon, through a confirm dialog, to a share chooser that wraps a send
 * intent.
 */
package com.nornerix.microbanking.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.MyAccountsActivity;
import com.nornerix.microbanking.support.BankTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyAccountsActivityTest extends BankTest {

    /**
     * Runs the activity through its lifecycle up to resumed, then waits until its calls to the
     * stub server and their main-looper callbacks have finished, so the returned views already
     * hold server data.
     */
    private MyAccountsActivity open() {
        MyAccountsActivity activity = Robolectric.buildActivity(MyAccountsActivity.class).setup().get();
        waitForNetwork();
        return activity;
    }

    /**
     * Walks the view tree depth first and appends the text of each TextView followed by a newline.
     * For example, a row holding "0100012345" and "Primary Account" gives "0100012345\nPrimary
     * Account\n", which is why the asserts below look for a number and a name joined by a newline.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Reads the body of a dialog through the platform message view, so it only works for dialogs
     * that use that view.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void listsAccountsAndFixedDepositsAndSharesAccountInfo() {
        RecyclerView list = open().findViewById(R.id.accountRV);
        // The count comes from the adapter, so it does not depend on how many rows have been laid
        // out.
        assertEquals(4, list.getAdapter().getItemCount());
        String shown = texts(list);
        // The flattened text is passed as the failure message, so a failing check prints
        // everything the list showed.
        assertTrue(shown, shown.contains("0100012345\nPrimary Account"));
        assertTrue(shown, shown.contains("0100067890\nSecondary Account"));
        assertTrue(shown, shown.contains("Lalitpur-002"));
        assertTrue(shown, shown.contains("0015000033333\nFixed Deposit 2 Years"));

        // Child 0 is the first laid-out row, here the primary account.
        list.getChildAt(0).findViewById(R.id.ivDownloadInvoice).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).contains("Account Number: 0100012345\nAccount Holder's Name: Sita Sharma"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the positive button run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(MoboScanApplication.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT; the branch line is checked
        // inside its shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Branch: Kathmandu(001)"));
    }

    @Test
    public void listsLoansAndShares() {
        MyAccountsActivity activity = open();
        assertEquals("0013000011111  Balance: NPR. 15000.0  Due installment: NPR. 15500.0",
                texts(activity.findViewById(R.id.loanLayout)).trim());
        assertEquals("0016000044444  Kitta: 150  Balance: NPR. 15000.0",
                texts(activity.findViewById(R.id.shareLayout)).trim());
    }

    @Test
    public void showsServerError() {
        // After bank().failNext(500), the screen is expected to show its generic server error text
        // rather than any data.
        bank().failNext(500);
        open();
        assertEquals("Server error", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void offlineHidesProgressAndSaysSo() {
        goOffline();
        open();
        // The first dialog shown is the progress dialog; offline, it must already be closed when
        // the message dialog appears.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals("No Internet Connection", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void expiredTokenEndsSession() {
        bank().expireTokens();
        MyAccountsActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please login again to continue.", message(dialog));
        // android.R.id.button3 is the alert dialog's neutral button; clicking it and idling should
        // start MainActivity and finish this screen.
        dialog.findViewById(android.R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
