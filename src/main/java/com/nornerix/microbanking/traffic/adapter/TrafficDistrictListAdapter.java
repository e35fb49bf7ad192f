/*
 * A RecyclerView adapter that shows one text row per district, reusing the province row layout.
 * Each bound row gets a click handler that passes its district to the registered
 * TrafficDistrictListCallBack. The list reference it holds is the caller's own list, and getClear
 * replaces it and then empties it.
 */
package com.nornerix.microbanking.traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.TrafficProvinceListSampleLayoutBinding;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;

import java.util.List;

public class TrafficDistrictListAdapter extends RecyclerView.Adapter<TrafficDistrictListAdapter.TrafficDistrictListViewHolder> {
    /**
     * The list this adapter shows. It is the caller's list object, not a copy, so changes made
     * through either side are seen by both.
     */
    List<TrafficDistrictDetails> trafficDistrictDetails;
    /**
     * Receives row taps. It is looked up when a tap happens, so it must be set through
     * setTrafficDistrictListener before any row is tapped.
     */
    TrafficDistrictListCallBack trafficDistrictListCallBack;

    public TrafficDistrictListAdapter(List<TrafficDistrictDetails> trafficDistrictDetails) {
        this.trafficDistrictDetails = trafficDistrictDetails;
    }

    public void setTrafficDistrictListener(TrafficDistrictListCallBack trafficDistrictListener) {
        this.trafficDistrictListCallBack = trafficDistrictListener;
    }

    @NonNull
    @Override
    public TrafficDistrictListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the province list item layout; a district's text goes into its
        // trafficProvinceTV view.
        return new TrafficDistrictListViewHolder(TrafficProvinceListSampleLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull TrafficDistrictListViewHolder holder, int position) {
        // Each bind attaches a new click listener that captures this position's district, so a
        // recycled row always reports the item currently shown in it.
        TrafficDistrictDetails districtDetails = this.trafficDistrictDetails.get(position);
        holder.binding.trafficProvinceTV.setText(districtDetails.getDisplay());
        holder.binding.trafficProvinceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the row is tapped, not when it is bound, so a
                // listener set after binding still receives the tap.
                trafficDistrictListCallBack.onTrafficDistrictListCallBack(districtDetails);
            }
        });
    }

    /**
     * The passed list becomes the adapter's data and is then emptied, so the caller's list is
     * cleared too and the view shows no rows.
     */
    public void getClear(List<TrafficDistrictDetails> searchItems) {
        this.trafficDistrictDetails = searchItems;
        trafficDistrictDetails.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the current list's size, so it is zero right after getClear.
        return trafficDistrictDetails.size();
    }

    public interface TrafficDistrictListCallBack {
        void onTrafficDistrictListCallBack(TrafficDistrictDetails districtDetails);
    }

    public class TrafficDistrictListViewHolder extends RecyclerView.ViewHolder {
        TrafficProvinceListSampleLayoutBinding binding;

        public TrafficDistrictListViewHolder( TrafficProvinceListSampleLayoutBinding sampleLayoutBinding) {
            super(sampleLayoutBinding.getRoot());
            binding = sampleLayoutBinding;
        }
    }

}
