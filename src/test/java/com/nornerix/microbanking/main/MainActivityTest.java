/*
 * Starts MainActivity with the package's launch intent and walks its menu list. Each entry's title
 * is compared in order, then clicking it must start the matching screen. The two arrays are
 * index-aligned, so adding a menu entry means extending both.
 */
package com.nornerix.microbanking.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_sapati.PaySmartSapatiActivity;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.MyAccountsActivity;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;
import com.nornerix.microbanking.support.BankTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends BankTest {

    @Test
    public void launcherStartsHomeAndEachMenuEntryOpensItsScreen() {
        // Uses the intent the package manager gives a launcher, so the activity is started the way
        // a home screen would start it.
        Intent launcher = MoboScanApplication.get().getPackageManager()
                .getLaunchIntentForPackage(MoboScanApplication.get().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        waitForNetwork();

        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        String[] titles = {"My Accounts", "Pay Smart Sapati", "EMI Calculator", "Interest Calculator", "Scan QR"};
        Class<?>[] screens = {MyAccountsActivity.class, PaySmartSapatiActivity.class, EmiCalculatorActivity.class,
                InterestRateActivity.class, QrScannerActivity.class};
        // The adapter must hold exactly the five listed entries, with no extra or missing items.
        assertEquals(titles.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // The list was laid out during setup(), so a holder exists for each of the five
            // positions.
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.titleName)).getText().toString());
            holder.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
