/*
 * Binding for activity_swc_payment holding four TextViews: transaction id, swcCustomerId, amount
 * and remarks. The constructor stores them, and inflate builds the layout detached with the
 * default component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivitySwcPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCitTransactionId;

  @NonNull
  public final TextView swcCustomerId;

  @NonNull
  public final TextView tvCitAmount;

  @NonNull
  public final TextView tvCitremarks;

  /**
   * The four TextView arguments share one type, so callers must keep this order: transaction id,
   * swcCustomerId, amount, remarks.
   */
  protected ActivitySwcPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCitTransactionId, TextView swcCustomerId, TextView tvCitAmount,
      TextView tvCitremarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCitTransactionId = tvCitTransactionId;
    this.swcCustomerId = swcCustomerId;
    this.tvCitAmount = tvCitAmount;
    this.tvCitremarks = tvCitremarks;
  }

  @NonNull
  public static ActivitySwcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // getRoot() is not attached anywhere; the caller must add it.
    return ViewDataBinding.<ActivitySwcPaymentBinding>inflateInternal(inflater, R.layout.activity_swc_payment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
