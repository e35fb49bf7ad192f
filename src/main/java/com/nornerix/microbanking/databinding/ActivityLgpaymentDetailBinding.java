/*
 * Binding for activity_lgpayment_detail. It holds a back ImageView and seven TextViews for tax
 * payer type, name and id, district, tvVcdWardNumber, amount and remarks.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityLgpaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView tvTaxPayerType;

  @NonNull
  public final TextView tvTaxPayerName;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvVcdWardNumber;

  @NonNull
  public final TextView tvTaxPayerId;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRemarks;

  /**
   * All eight views are stored once in final fields; seven share the TextView type, so only their
   * position tells them apart when the constructor is called.
   */
  protected ActivityLgpaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, TextView tvTaxPayerType, TextView tvTaxPayerName, TextView tvDistrict,
      TextView tvVcdWardNumber, TextView tvTaxPayerId, TextView tvAmount, TextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.tvTaxPayerType = tvTaxPayerType;
    this.tvTaxPayerName = tvTaxPayerName;
    this.tvDistrict = tvDistrict;
    this.tvVcdWardNumber = tvVcdWardNumber;
    this.tvTaxPayerId = tvTaxPayerId;
    this.tvAmount = tvAmount;
    this.tvRemarks = tvRemarks;
  }

  @NonNull
  public static ActivityLgpaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with the default component, no parent and attach set to false; attaching
    // getRoot() is left to the caller.
    return ViewDataBinding.<ActivityLgpaymentDetailBinding>inflateInternal(inflater, R.layout.activity_lgpayment_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
