/*
 * Shows a list of district entries passed in through the starting intent and hands the tapped one
 * back to the caller. onCreate reads the list from the "districtItems" extra, gives it to the
 * adapter and registers a click callback. When a row is tapped, the chosen item is serialized with
 * Gson into the "districtItem" extra, the result is set to RESULT_OK and the activity finishes.
 * The back button finishes without setting a result, so the caller gets the default cancelled
 * result.
 */
package com.nornerix.microbanking.traffic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nornerix.microbanking.databinding.ActivityDistrictListBinding;
import com.nornerix.microbanking.traffic.adapter.TrafficDistrictListAdapter;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;

import java.util.List;

public class DistrictListActivity extends AppCompatActivity {

    /**
     * View binding for the layout; it is set in onCreate before any view in it is used.
     */
    ActivityDistrictListBinding binding;
    TrafficDistrictListAdapter districtListAdapter;
    List<TrafficDistrictDetails> trafficDistrictDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDistrictListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            // The extra is cast as a raw List without checking its type, so its elements must
            // really be TrafficDistrictDetails or binding a row fails; this same list object
            // becomes the adapter's data.
            trafficDistrictDetails = (List) getIntent().getSerializableExtra("districtItems");
        }
        districtListAdapter = new TrafficDistrictListAdapter(trafficDistrictDetails);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.trafficDistrictRV.setLayoutManager(linearLayoutManager);
        binding.trafficDistrictRV.setAdapter(districtListAdapter);
        districtListAdapter.setTrafficDistrictListener(new TrafficDistrictListAdapter
                .TrafficDistrictListCallBack() {
            @Override
            public void onTrafficDistrictListCallBack(TrafficDistrictDetails trafficDistrictDetails) {
                // The item goes back as JSON text rather than as a Serializable, so the caller
                // reads "districtItem" as a string and parses it.
                setResult(Activity.RESULT_OK,
                        new Intent().putExtra("districtItem", new Gson().toJson(trafficDistrictDetails)));
                finish();
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
