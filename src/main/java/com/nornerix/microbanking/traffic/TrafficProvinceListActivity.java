/*
 * Shows a list of provinces passed in through the starting intent and returns the tapped one to
 * the caller. onCreate reads the list from the "provinceItems" extra and binds it through
 * TrafficProvinceAdapter. It then registers a callback that puts the chosen province, as Gson
 * JSON, into the "provinceItem" extra with RESULT_OK and finishes. Pressing back only finishes, so
 * the caller gets the default cancelled result.
 */
package com.nornerix.microbanking.traffic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nornerix.microbanking.databinding.ActivityTrafficProvinceListBinding;
import com.nornerix.microbanking.traffic.adapter.TrafficProvinceAdapter;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import java.util.List;

public class TrafficProvinceListActivity extends AppCompatActivity {

    ActivityTrafficProvinceListBinding binding;
    TrafficProvinceAdapter trafficProvinceAdapter;
    List<TrafficProvinceListDetails> trafficProvinceListDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrafficProvinceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            // This is an unchecked cast of a raw List: the elements must be
            // TrafficProvinceListDetails, and the same list object is handed to the adapter on the
            // next step.
            trafficProvinceListDetails = (List) getIntent().getSerializableExtra("provinceItems");
        }
        trafficProvinceAdapter = new TrafficProvinceAdapter(trafficProvinceListDetails);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.trafficProvinceRV.setLayoutManager(linearLayoutManager);
        binding.trafficProvinceRV.setAdapter(trafficProvinceAdapter);
        // The callback must be set here, before the user can tap. The adapter calls it when a
        // province is chosen, and the activity returns it as its result.
        trafficProvinceAdapter.setOnProvinceListener(new TrafficProvinceAdapter.TrafficProvinceCallBack() {
            @Override
            public void getTrafficProvinceCallback(TrafficProvinceListDetails trafficProvinceListDetails) {
                // The result carries a JSON string, not a parcelable object, so the receiving
                // screen must parse "provinceItem" as JSON.
                setResult(Activity.RESULT_OK, new Intent().putExtra("provinceItem", new Gson().toJson(trafficProvinceListDetails)));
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
