/*
 * Shows merchant images in a RecyclerView. updateImageData replaces the whole list of URLs and
 * refreshes all rows. Each bound row loads its URL into the item's ImageView with Glide.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class QrMerchantListAdapter extends RecyclerView.Adapter<QrMerchantListAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter owns this list: updateImageData copies the caller's elements in, so later
     * changes to the caller's list do not reach the rows.
     */
    private final List<String> imageUrls = new ArrayList<>();

    public QrMerchantListAdapter(Context context) {
        this.context = context;
    }

    public void updateImageData(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        // Every row is redrawn, because no finer change set is worked out.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qr_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = imageUrls.get(position);
        // A URL starting with "http" (which covers "https") is used as it is. Any other URL is
        // prefixed with NetworkUtil.BASE_URL, so "/img/a.png" becomes BASE_URL followed by
        // "/img/a.png".
        Glide.with(context).load(url.startsWith("http") ? url : NetworkUtil.BASE_URL + url).into(holder.merchantIV);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView merchantIV;

        ViewHolder(View itemView) {
            super(itemView);
            merchantIV = itemView.findViewById(R.id.merchantIV);
        }
    }
}
