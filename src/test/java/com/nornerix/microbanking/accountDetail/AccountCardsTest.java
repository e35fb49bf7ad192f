/*
 * Tests the account and loan cards on the home screen of MainActivity. card() lazily starts the
 * activity once per test and finds the fragment of the requested type among its fragments. Each
 * test then reads the card's text views, switches accounts through the spinner and checks the
 * selection against AccountDetailSVM. A final test toggles masking and checks that it persists
 * across activity recreation.
 */
package com.nornerix.microbanking.accountDetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.support.BankTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AccountCardsTest extends BankTest {
    /**
     * Created on the first card() call and reused for later lookups in the same test; JUnit makes
     * a new test instance per method, so each test starts fresh.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Returns the root view of the first fragment that is an instance of type, failing the test if
     * no such fragment is attached. After recreate() this searches the new activity, because
     * controller.get() then returns the recreated one.
     */
    private View card(Class<? extends Fragment> type) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            waitForNetwork();
        }
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type + " not on the home screen");
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void accountCardShowsPrimaryAndPicksAnother() {
        View card = card(AccountDetailView.class);
        assertEquals("0100012345", text(card, R.id.accountNumberTV));
        // Balances are shown as "NPR." followed by the double's default text, hence 25000 becomes
        // "NPR.25000.0".
        assertEquals("NPR.25000.0", text(card, R.id.balanceTV));
        assertEquals("Primary", text(card, R.id.accountTypeTV));
        assertEquals(View.VISIBLE, card.findViewById(R.id.accountTypeLayout).getVisibility());

        ((Spinner) card.findViewById(R.id.accountSpinner)).setSelection(1);
        // Selecting the second spinner entry loads that account's details, so the card has to wait
        // for the network before its text changes.
        waitForNetwork();
        assertEquals("0100067890", text(card, R.id.accountNumberTV));
        assertEquals("NPR.3000.0", text(card, R.id.balanceTV));
        // The account-type row is shown only for the primary account and hidden for the other.
        assertEquals(View.GONE, card.findViewById(R.id.accountTypeLayout).getVisibility());
        // The selection is also published through the activity-scoped view model, so other screens
        // sharing it see the chosen account.
        AccountDetailSVM svm = new ViewModelProvider(controller.get()).get(AccountDetailSVM.class);
        assertEquals("0100067890", svm.selectedAccount.getValue().getMainCode());
    }

    @Test
    public void loanCardShowsOnlyLoans() {
        View card = card(LoanAccountDetailView.class);
        assertEquals(1, ((Spinner) card.findViewById(R.id.accountSpinner)).getCount());
        assertEquals("3000011111", text(card, R.id.accountNumberTV));
        assertEquals("NPR.15000.0", text(card, R.id.balanceTV));
    }

    @Test
    public void maskSurvivesRestart() {
        // One click on the hide/show button masks both the account number and the balance.
        card(AccountDetailView.class).findViewById(R.id.accountHideShoWBtn).performClick();
        assertEquals("XXXX XXXX XXXX XXXX", text(card(AccountDetailView.class), R.id.accountNumberTV));

        // Recreating the activity tests that the masked state is restored rather than reset; the
        // second click afterwards confirms the toggle still unmasks.
        controller.recreate();
        waitForNetwork();
        View card = card(AccountDetailView.class);
        assertEquals("XXXX XXXX XXXX XXXX", text(card, R.id.accountNumberTV));
        assertEquals("XXXX.XX", text(card, R.id.balanceTV));
        card.findViewById(R.id.accountHideShoWBtn).performClick();
        assertEquals("0100012345", text(card, R.id.accountNumberTV));
    }
}
