/*
 * Tests MyAccountAdapter inside a bare AppCompatActivity. Two rows are bound from MyAccountModel
 * entries and laid out in a RecyclerView. Each row's title and icon resource are checked, then a
 * click on the second row must reach the registered callback with its position.
 */
package com.nornerix.microbanking.internetIsNotConnected;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.internetIsNotConnected.adapter.MyAccountAdapter;
import com.nornerix.microbanking.internetIsNotConnected.model.MyAccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAccountAdapterTest {

    @Test
    public void rowsShowTitleAndIconAndReportTappedPosition() {
        // Any AppCompatActivity can host the list; the adapter needs only a context.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        int[] icons = {android.R.drawable.ic_menu_call, android.R.drawable.ic_menu_info_details};
        MyAccountAdapter adapter = new MyAccountAdapter(activity, Arrays.asList(
                new MyAccountModel("Balance Inquiry", icons[0]), new MyAccountModel("Mini Statement", icons[1])));
        List<Integer> clicked = new ArrayList<>();
        // The callback records every position it receives, so an extra or duplicate click would
        // show up in the final comparison.
        adapter.setOnMyAccountClickListener(new MyAccountAdapter.MyAccountCallBack() {
            @Override
            public void myAccountOnClick(int position) {
                clicked.add(position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        String[] titles = {"Balance Inquiry", "Mini Statement"};
        for (int i = 0; i < titles.length; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.myAccountTitle)).getText().toString());
            ImageView icon = row.findViewById(R.id.myAccountIcon);
            // getCreatedFromResId ties the drawable back to the resource id passed in the model.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        list.getChildAt(1).performClick();
        // Only position 1 may be reported, proving the click maps to the row's adapter position.
        assertEquals(Arrays.asList(1), clicked);
    }
}
