/*
 * Binding for activity_cgnet_success_payment that exposes its back ImageView and its message
 * TextView. The constructor only stores the two views it is given, alongside the base-class
 * arguments.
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

public abstract class ActivityCgnetSuccessPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView tvMessage;

  protected ActivityCgnetSuccessPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ActivityCgnetSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout through inflateInternal with the default binding component, no parent and
    // attach set to false, so the caller must place getRoot() in a view hierarchy itself.
    return ViewDataBinding.<ActivityCgnetSuccessPaymentBinding>inflateInternal(inflater, R.layout.activity_cgnet_success_payment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
