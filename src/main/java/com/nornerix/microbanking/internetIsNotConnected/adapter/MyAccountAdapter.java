/*
 * Fills a RecyclerView with one row per MyAccountModel. Each row is inflated from a layout, shown
 * with the model's icon and title, and passes taps on to a callback that the caller sets, along
 * with the row's position. The adapter keeps the caller's list itself, not a copy, so the row
 * count and the bound data follow that list. The callback must be set before any row is tapped,
 * because the click handler calls it directly.
 */
package com.nornerix.microbanking.internetIsNotConnected.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.internetIsNotConnected.model.MyAccountModel;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.MyAccountViewModel> {

    Context context;
    List<MyAccountModel> myAccountModelList;
    MyAccountCallBack myAccountCallBack;

    public interface MyAccountCallBack{
         void myAccountOnClick(int position);
    }


    /**
     * Replaces any earlier callback, so only the latest one receives taps.
     */
    public void setOnMyAccountClickListener(MyAccountCallBack myAccountCallBack){
        this.myAccountCallBack=myAccountCallBack;

    }

    public MyAccountAdapter(Context context, List<MyAccountModel> myAccountModelList) {
        this.context = context;
        this.myAccountModelList = myAccountModelList;
    }

    @Override
    public MyAccountViewModel onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_mode_accounttype_sample_layout, parent, false);
        return new MyAccountViewModel(view);
    }

    @Override
    public void onBindViewHolder(MyAccountViewModel holder, final int position) {
        // The position indexes the stored list directly, so rows appear in list order.
        final MyAccountModel model = myAccountModelList.get(position);
        holder.icon.setImageResource(model.getImageIcon());
        holder.titleName.setText(model.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time, for example 2 for the third row.
                myAccountCallBack.myAccountOnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAccountModelList.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so binding a reused row skips those
     * lookups.
     */
    class MyAccountViewModel extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView titleName;

        public MyAccountViewModel(View itemView) {
            super(itemView);
             icon=itemView.findViewById(R.id.myAccountIcon);

             titleName=itemView.findViewById(R.id.myAccountTitle);
        }
    }
}
