/*
 * Shows a list of province entries as single text rows in a RecyclerView and reports a tapped
 * entry to a registered callback. The constructor keeps the list, onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder fills a recycled holder with the entry at its
 * position and attaches a click listener. The callback field is read only when a row is tapped, so
 * a listener set after rows are bound still receives their taps.
 */
package com.nornerix.microbanking.traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.TrafficProvinceListSampleLayoutBinding;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import java.util.List;

public class TrafficProvinceAdapter extends RecyclerView.Adapter<TrafficProvinceAdapter.TrafficProvinceViewHolder> {
    /**
     * The caller's list is stored by reference, not copied.
     */
    List<TrafficProvinceListDetails> trafficProvinceListDetailsList;
    TrafficProvinceCallBack trafficProvinceCallBack;

    public void setOnProvinceListener(TrafficProvinceCallBack trafficProvinceListener) {
        this.trafficProvinceCallBack = trafficProvinceListener;
    }

    public TrafficProvinceAdapter(List<TrafficProvinceListDetails> trafficProvinceListDetails) {
        this.trafficProvinceListDetailsList = trafficProvinceListDetails;
    }

    @NonNull
    @Override
    public TrafficProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrafficProvinceViewHolder(TrafficProvinceListSampleLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrafficProvinceViewHolder holder, int position) {
        // The position indexes straight into the stored list, so row order follows list order.
        TrafficProvinceListDetails trafficProvinceListDetails = this.trafficProvinceListDetailsList.get(position);
        holder.binding.trafficProvinceTV.setText(trafficProvinceListDetails.getName());
        // A fresh listener is attached on every bind, replacing the one a recycled holder carried,
        // so each tap reports the entry currently shown.
        holder.binding.trafficProvinceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trafficProvinceListDetails != null) {
                    trafficProvinceCallBack.getTrafficProvinceCallback(trafficProvinceListDetails);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return trafficProvinceListDetailsList.size();
    }

    public interface TrafficProvinceCallBack {
        void getTrafficProvinceCallback(TrafficProvinceListDetails provinceListDetails);
    }

    public class TrafficProvinceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the row's text view without looking it up again.
         */
        TrafficProvinceListSampleLayoutBinding binding;

        public TrafficProvinceViewHolder(TrafficProvinceListSampleLayoutBinding sampleLayoutBinding) {
            super(sampleLayoutBinding.getRoot());
            binding = sampleLayoutBinding;

        }
    }
}
