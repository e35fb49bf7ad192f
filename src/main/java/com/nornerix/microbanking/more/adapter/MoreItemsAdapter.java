/*
 * Binds a list of MoreItemsModel entries into RecyclerView rows, each showing a title and an icon
 * resource, and reports row taps to a listener by position. The list is kept by reference as
 * passed to the constructor, so the row count and bound data follow that same list object. Each
 * row is inflated from more_view_items_layout using the constructor's context. The view holder
 * looks up its icon, title and container views once, and onBindViewHolder fills them and attaches
 * a click handler on every bind.
 */
package com.nornerix.microbanking.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.more.model.MoreItemsModel;

import java.util.List;

public class MoreItemsAdapter extends RecyclerView.Adapter<MoreItemsAdapter.MoreItemViewHolder> {

    List<MoreItemsModel> moreItemsModelList;
    Context context;
    itemClickListener itemClickListener;

    public void setItemClickListener(MoreItemsAdapter.itemClickListener listener) {
        itemClickListener = listener;
    }

    public MoreItemsAdapter(List<MoreItemsModel> moreItemsModelList, Context context) {
        this.moreItemsModelList=moreItemsModelList;
        this.context=context;
    }

    @NonNull
    @Override
    public MoreItemsAdapter.MoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.more_view_items_layout,parent,false);
        return new MoreItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreItemsAdapter.MoreItemViewHolder holder, int position) {
        MoreItemsModel moreItemsModel=moreItemsModelList.get(position);
        holder.titleName.setText(moreItemsModel.getTitleName());
        holder.iconView.setImageResource(moreItemsModel.getIcon());
        // The handler is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Precondition: setItemClickListener must have been called; with no listener set,
                // this call throws NullPointerException.
                itemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return moreItemsModelList.size();
    }


    public class MoreItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleName;
        LinearLayout rootLayout;

        public MoreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView=itemView.findViewById(R.id.iv_fav);
            titleName=itemView.findViewById(R.id.titleName);
            rootLayout=itemView.findViewById(R.id.fav_container);
        }
    }

    /**
     * Receives the position of the tapped row, for example 0 for the first item in the list.
     */
    public interface itemClickListener{
        void itemClick(int pos);
    }
}
