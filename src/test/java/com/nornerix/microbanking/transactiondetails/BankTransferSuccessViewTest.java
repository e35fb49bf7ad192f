/*
 * Robolectric tests of the bank-transfer success fragment. show() builds a JSON payment, adds the
 * fragment to the content area of a plain AppCompatActivity, and returns that container so tests
 * can read each field by view id. The isCoop flag decides whether the title reads as a bank name
 * or a cooperative name.
 */
package com.nornerix.microbanking.transactiondetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.transactiondetails.fragments.banktransfer.BankTransferSuccessView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankTransferSuccessViewTest {

    private static View show(boolean coop) {
        // isCoop is written as a bare JSON boolean and every other value as a string; the amount
        // stays the string "1500.00", so the test checks that it is shown unchanged.
        String json = "{\"isCoop\":" + coop + ",\"bankName\":\"Everest Bank\",\"accountNumber\":\"0010100012345\","
                + "\"accountName\":\"Sita Sharma\",\"amount\":\"1500.00\",\"remarks\":\"Rent\","
                + "\"transactionId\":\"TXN1001\",\"date\":\"2024-01-15\"}";
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow adds the fragment synchronously, so its views exist once this call returns;
        // the idle then runs any work the fragment posted.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BankTransferSuccessView.newInstance(json)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the activity's content container, so lookups reach views inside the fragment.
        return activity.findViewById(android.R.id.content);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachFieldOfThePayment() {
        View view = show(false);
        assertEquals("Bank Name", text(view, R.id.tvCustomerBankNameTitle));
        assertEquals("Everest Bank", text(view, R.id.tvBankName));
        assertEquals("0010100012345", text(view, R.id.tvAccountNumber));
        assertEquals("Sita Sharma", text(view, R.id.tvAccountName));
        assertEquals("1500.00", text(view, R.id.tvAmount));
        assertEquals("Rent", text(view, R.id.tvRemarks));
        assertEquals("TXN1001", text(view, R.id.tvTransactionId));
        assertEquals("2024-01-15", text(view, R.id.tvDate));
    }

    @Test
    public void cooperativeTitleReadsCooperativeName() {
        // With isCoop true, the same title view reads "Cooperative Name" instead of "Bank Name".
        assertEquals("Cooperative Name", text(show(true), R.id.tvCustomerBankNameTitle));
    }
}
