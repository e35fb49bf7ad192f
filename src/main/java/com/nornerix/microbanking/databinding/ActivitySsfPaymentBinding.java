/*
 * Binding for activity_ssf_payment. It holds a LinearLayout, llRequestId, then TextViews for
 * request id, transaction id, employee id, submission number, amount and remarks.
 * ActivitySsfPaymentBindingImpl passes them in from slots 1 to 7, and they are stored unchanged.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivitySsfPaymentBinding extends ViewDataBinding {
  /**
   * llRequestId is a LinearLayout, distinct from the requestId TextView.
   */
  @NonNull
  public final LinearLayout llRequestId;

  @NonNull
  public final TextView requestId;

  @NonNull
  public final TextView tvCitTransactionId;

  @NonNull
  public final TextView employeeId;

  @NonNull
  public final TextView submissionNo;

  @NonNull
  public final TextView tvCitAmount;

  @NonNull
  public final TextView tvCitremarks;

  /**
   * The order of the six TextView arguments must follow the field list, because all of them share
   * one type.
   */
  protected ActivitySsfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRequestId, TextView requestId, TextView tvCitTransactionId,
      TextView employeeId, TextView submissionNo, TextView tvCitAmount, TextView tvCitremarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRequestId = llRequestId;
    this.requestId = requestId;
    this.tvCitTransactionId = tvCitTransactionId;
    this.employeeId = employeeId;
    this.submissionNo = submissionNo;
    this.tvCitAmount = tvCitAmount;
    this.tvCitremarks = tvCitremarks;
  }

  @NonNull
  public static ActivitySsfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent; attaching getRoot() is left to the
    // caller.
    return ViewDataBinding.<ActivitySsfPaymentBinding>inflateInternal(inflater, R.layout.activity_ssf_payment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
