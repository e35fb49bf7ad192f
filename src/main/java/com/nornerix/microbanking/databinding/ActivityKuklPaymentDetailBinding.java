/*
 * Binding for activity_kukl_payment_detail. It holds seven TextViews for customer name and number,
 * area number, customer code, transaction id, amount and remark, plus two Buttons, onDownloadClick
 * and finishBtn. Construction stores these views, and inflate builds the layout detached.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityKuklPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final TextView customerNumberTV;

  @NonNull
  public final TextView areaNumberTV;

  @NonNull
  public final TextView cutomerCodeTV;

  @NonNull
  public final TextView transectionIdTV;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final TextView remarkTV;

  /**
   * onDownloadClick is a Button field that holds a view, not a listener.
   */
  @NonNull
  public final Button onDownloadClick;

  @NonNull
  public final Button finishBtn;

  /**
   * The argument order must match the field list exactly; swapping two TextView arguments still
   * compiles but shows the data in the wrong place.
   */
  protected ActivityKuklPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customerNameTV, TextView customerNumberTV, TextView areaNumberTV,
      TextView cutomerCodeTV, TextView transectionIdTV, TextView amountTV, TextView remarkTV,
      Button onDownloadClick, Button finishBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerNameTV = customerNameTV;
    this.customerNumberTV = customerNumberTV;
    this.areaNumberTV = areaNumberTV;
    this.cutomerCodeTV = cutomerCodeTV;
    this.transectionIdTV = transectionIdTV;
    this.amountTV = amountTV;
    this.remarkTV = remarkTV;
    this.onDownloadClick = onDownloadClick;
    this.finishBtn = finishBtn;
  }

  @NonNull
  public static ActivityKuklPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default binding component, so the caller must attach getRoot().
    return ViewDataBinding.<ActivityKuklPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_kukl_payment_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
