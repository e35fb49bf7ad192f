/*
 * Robolectric tests of the province and district picker screens. open() starts a picker with its
 * items in an intent extra, row() forces a layout pass so rows exist to read and tap, and
 * assertPicked() checks that the screen finished with RESULT_OK and the picked item as a JSON
 * string in a result extra. The back button should finish the screen without a result.
 */
package com.nornerix.microbanking.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrafficPickersTest {

    /**
     * The items are packed into an ArrayList because that list type is Serializable and can be put
     * in the extra; idling after setup runs any work posted during startup.
     */
    private static Activity open(Class<? extends Activity> type, String key, Object... items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(key, new ArrayList<>(Arrays.asList(items)));
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Measuring and laying out the list in a 1000 by 2000 box makes the RecyclerView create
        // its row views; getChildAt counts laid-out children, so a position matches the adapter
        // position only while every row fits. The cast requires each row to be a TextView itself.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (TextView) list.getChildAt(position);
    }

    /**
     * Checks finishing, RESULT_OK and the exact JSON under the key. For example, tapping "Bagmati"
     * must return {"name":"Bagmati"} under "provinceItem".
     */
    private static void assertPicked(Activity activity, String key, String json) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(json, shadow.getResultIntent().getStringExtra(key));
    }

    @Test
    public void provincePickerReturnsTappedProvince() {
        Activity activity = open(TrafficProvinceListActivity.class, "provinceItems",
                new TrafficProvinceListDetails("Koshi"), new TrafficProvinceListDetails("Bagmati"));
        assertEquals("Koshi", row(activity, R.id.trafficProvinceRV, 0).getText().toString());
        row(activity, R.id.trafficProvinceRV, 1).performClick();
        // A province is serialized with the field "name", while a district uses "display", as the
        // next test checks.
        assertPicked(activity, "provinceItem", "{\"name\":\"Bagmati\"}");
    }

    @Test
    public void districtPickerReturnsTappedDistrict() {
        Activity activity = open(DistrictListActivity.class, "districtItems",
                new TrafficDistrictDetails("Kathmandu"), new TrafficDistrictDetails("Lalitpur"));
        assertEquals("Lalitpur", row(activity, R.id.trafficDistrictRV, 1).getText().toString());
        row(activity, R.id.trafficDistrictRV, 0).performClick();
        assertPicked(activity, "districtItem", "{\"display\":\"Kathmandu\"}");
    }

    @Test
    public void backGivesNoResult() {
        Activity activity = open(DistrictListActivity.class, "districtItems", new TrafficDistrictDetails("Kaski"));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is the code an activity has when it never calls setResult, so back must
        // not set a result or data.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        activity = open(TrafficProvinceListActivity.class, "provinceItems", new TrafficProvinceListDetails("Koshi"));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
        // For the province picker only the missing result intent is checked, not the result code.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
