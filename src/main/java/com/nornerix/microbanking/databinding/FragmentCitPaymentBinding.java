/*
 * Keeps final references to the back image and the six text views that show a CIT payment's
 * transaction id, paid-from and paid-to dates, scheme number, amount and remarks. The static
 * inflate method builds the layout and returns its binding. The constructor only stores the views
 * a concrete subclass passes in.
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

public abstract class FragmentCitPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView tvCitTransactionId;

  @NonNull
  public final TextView tvCitPaidFromDate;

  @NonNull
  public final TextView tvCitPaidToDate;

  @NonNull
  public final TextView tvCitSchemeNo;

  @NonNull
  public final TextView tvCitAmount;

  @NonNull
  public final TextView tvCitremarks;

  /**
   * Each view argument is stored as given. Swapping two TextView arguments would compile but show
   * values in the wrong rows.
   */
  protected FragmentCitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, TextView tvCitTransactionId, TextView tvCitPaidFromDate,
      TextView tvCitPaidToDate, TextView tvCitSchemeNo, TextView tvCitAmount,
      TextView tvCitremarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.tvCitTransactionId = tvCitTransactionId;
    this.tvCitPaidFromDate = tvCitPaidFromDate;
    this.tvCitPaidToDate = tvCitPaidToDate;
    this.tvCitSchemeNo = tvCitSchemeNo;
    this.tvCitAmount = tvCitAmount;
    this.tvCitremarks = tvCitremarks;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
   * parent. The caller must add getRoot() to the view tree itself.
   */
  @NonNull
  public static FragmentCitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCitPaymentBinding>inflateInternal(inflater, R.layout.fragment_cit_payment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
