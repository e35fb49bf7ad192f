/*
 * Fills a themed Spinner with each AccountDetail's main code, using one row layout for both the
 * closed spinner and its drop-down list. Both getView and getDropDownView go through
 * getSpinnerView, which inflates rows with the Helper's inflater, so a theme passed to
 * setDropDownViewTheme shapes both kinds of row. The list is kept by reference, not copied, so
 * getCount follows the caller's list.
 */
package com.nornerix.microbanking.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.List;

public class AccountSpinnerAdapter extends BaseAdapter  implements ThemedSpinnerAdapter {
    List<AccountDetail> accountDetails;
    /**
     * Built once per adapter; its inflater carries whatever theme was last set.
     */
    private final Helper mDropDownHelper;

    public AccountSpinnerAdapter(Context context, List<AccountDetail> accountDetails) {
        this.accountDetails=accountDetails;
        mDropDownHelper = new Helper(context);
    }
    @Override
    public int getCount() {
        return accountDetails.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position,convertView,parent);
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position,convertView,parent);
    }
    /**
     * Reuses a recycled row when one is given and reads its cached ViewHolder from the tag, so
     * findViewById runs only when a row is first inflated.
     */
    private View getSpinnerView(int position, View convertView, ViewGroup parent){
        AccountDetail detail= accountDetails.get(position);
        ViewHolder holder;
        if(convertView==null) {
            // With attachToRoot false the row gets the parent's layout params but is not added to
            // it; the Spinner adds it itself.
            convertView=mDropDownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag(); }
        String mainCode=detail.getMainCode();
        holder.textView.setText(mainCode);
        return convertView;
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        mDropDownHelper.setDropDownViewTheme(theme);
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return mDropDownHelper.getDropDownViewTheme();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }
    class ViewHolder {
        TextView textView;
        public ViewHolder(View view) {
            textView = view.findViewById(R.id.spinnerTextView);
        }

}
}
