/*
 * Shows a list of CoopDetails in a RecyclerView, one row per item with its title and a thumbnail
 * loaded by Glide. Tapping a row passes a link to the registered listener, using the item's file
 * if it has one and its image otherwise. The list is stored by reference and not copied, so the
 * caller must notify the adapter after changing it.
 */
package com.nornerix.microbanking.navigation.coopDetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.SampleCoopDetailsNoticeViewBinding;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;

import java.util.List;

public class CoopDetailItemAdapter extends RecyclerView.Adapter<CoopDetailItemAdapter.ItemViewHolder> {
    private final List<CoopDetails> coopDetailsList;
    private final Context context;
    /**
     * Optional; taps are ignored while it is null. The click handler reads this field at tap time,
     * so setting it later takes effect on the next tap.
     */
    private itemClickListener itemClickListener;

    public interface itemClickListener {
        void onClickItems(String url);
    }

    public CoopDetailItemAdapter(List<CoopDetails> coopDetailsList, Context context) {
        this.coopDetailsList = coopDetailsList;
        this.context = context;
    }

    public void setOnClickItemListener(itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ItemViewHolder(SampleCoopDetailsNoticeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final CoopDetails coopDetails = coopDetailsList.get(position);
        holder.binding.titleTV.setText(coopDetails.getTitle());
        // The placeholder shows while the image loads and stays if loading fails.
        Glide.with(context)
                .load(coopDetails.getImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.binding.thumbIV);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String file = coopDetails.getFile();
                if (itemClickListener != null) {
                    // For example, a file of "a.pdf" is sent as is, while a null or empty file
                    // sends the image link instead, which may itself be null.
                    itemClickListener.onClickItems(file != null && !file.isEmpty() ? file : coopDetails.getImage());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coopDetailsList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final SampleCoopDetailsNoticeViewBinding binding;

        ItemViewHolder(SampleCoopDetailsNoticeViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
