/*
 * Exercises the EMI and simple-interest calculator screens through their views. calculate() fills
 * amount, rate and period, clicks calculate, reads any snackbar text and lets that snackbar expire
 * before returning. Tests check the computed figures, the visibility of result layouts, the order
 * of the empty-field messages and the toolbar back button.
 */
package com.nornerix.microbanking.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * values must supply amount, rate and period in that order; the first field's id differs per
     * screen, the other two are shared. Returns null when no snackbar appeared.
     */
    private static String calculate(Activity activity, int amountId, String... values) {
        int[] ids = {amountId, R.id.interestRateEV, R.id.timePeriod};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.calculateBtn).performClick();
        // Idling runs the click's posted work so the snackbar is in the hierarchy before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        String text = snackText(activity.findViewById(R.id.rootLayout));
        // let the snackbar time out: one shown while another is still up is held only weakly until then
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text;
    }

    /**
     * Depth-first search for the snackbar text view; if several match, the last one found wins.
     * Returns null when there is none.
     */
    private static String snackText(ViewGroup group) {
        String text = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.snackbar_text) {
                text = ((TextView) child).getText().toString();
            } else if (child instanceof ViewGroup && snackText((ViewGroup) child) != null) {
                text = snackText((ViewGroup) child);
            }
        }
        return text;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void emiForOneYearLoan() {
        Activity activity = Robolectric.setupActivity(EmiCalculatorActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.totalCalculateLayout).getVisibility());
        calculate(activity, R.id.loanAmountEV, "100000", "12", "12");
        // Matches the amortised EMI P·r·(1+r)^n / ((1+r)^n − 1) with P = 100000, r = 1% per month
        // and n = 12: 1000 × 1.126825 / 0.126825 ≈ 8884.88.
        assertEquals("NPR 8884.88", text(activity, R.id.emiTV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.totalCalculateLayout).getVisibility());
    }

    @Test
    public void simpleInterestForSixMonths() {
        Activity activity = Robolectric.setupActivity(InterestRateActivity.class);
        calculate(activity, R.id.princpalAmountEV, "10000", "12", "6");
        // Simple interest for 6 months at 12% a year is 10000 × 0.12 × 6 / 12 = 600, giving a
        // total of 10600; whole numbers are shown without decimals.
        assertEquals("NPR 600", text(activity, R.id.interstAmountTV));
        assertEquals("NPR 10000", text(activity, R.id.principalAMountTV));
        assertEquals("NPR 10600", text(activity, R.id.totalAmountTV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailLayout).getVisibility());
    }

    @Test
    public void emptyFieldsShowSnackbars() {
        Activity emi = Robolectric.setupActivity(EmiCalculatorActivity.class);
        // Fields are validated in order (amount, then rate, then period), so each call fills one
        // more field to reach the next message.
        assertEquals("Loan amount price required", calculate(emi, R.id.loanAmountEV, "", "", ""));
        assertEquals("Interest rate required", calculate(emi, R.id.loanAmountEV, "100000", "", ""));
        assertEquals("Time Period required", calculate(emi, R.id.loanAmountEV, "100000", "12", ""));
        // Failed validation leaves the result layout hidden.
        assertEquals(View.GONE, emi.findViewById(R.id.totalCalculateLayout).getVisibility());
        Activity interest = Robolectric.setupActivity(InterestRateActivity.class);
        assertEquals("Principal amount is required", calculate(interest, R.id.princpalAmountEV, "", "", ""));
        assertEquals("Interest rate is required", calculate(interest, R.id.princpalAmountEV, "1", "", ""));
        assertEquals("Time period is required", calculate(interest, R.id.princpalAmountEV, "1", "2", ""));
    }

    @Test
    public void toolbarBackClosesScreens() {
        // The toolbar's navigation button is its ImageButton child; clicking each one found must
        // finish the screen.
        for (Class<? extends Activity> type : new Class[] {EmiCalculatorActivity.class, InterestRateActivity.class}) {
            Activity activity = Robolectric.setupActivity(type);
            ViewGroup toolbar = activity.findViewById(R.id.layoutToolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            assertTrue(activity.isFinishing());
        }
    }
}
