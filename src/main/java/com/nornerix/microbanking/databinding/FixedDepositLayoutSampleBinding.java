/*
 * Holds direct references to the eight text views of the fixed deposit sample layout, so callers
 * can set account, balance, date, interest and product text without looking views up. The static
 * inflate method builds the layout and its binding in one call. The constructor only stores the
 * views that a concrete subclass hands in.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class FixedDepositLayoutSampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberTV;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView closingDateTV;

  @NonNull
  public final TextView interestFrequencyTV;

  @NonNull
  public final TextView interestRateTV;

  @NonNull
  public final TextView openingDateTV;

  @NonNull
  public final TextView productTV;

  @NonNull
  public final TextView transitionAmountTV;

  /**
   * Each argument must be the view with the matching id. Swapping two TextView arguments would
   * still compile but would put text in the wrong row.
   */
  protected FixedDepositLayoutSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTV, TextView balanceTV, TextView closingDateTV, TextView
      interestFrequencyTV, TextView interestRateTV, TextView openingDateTV, TextView productTV,
      TextView transitionAmountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTV = accountNumberTV;
    this.balanceTV = balanceTV;
    this.closingDateTV = closingDateTV;
    this.interestFrequencyTV = interestFrequencyTV;
    this.interestRateTV = interestRateTV;
    this.openingDateTV = openingDateTV;
    this.productTV = productTV;
    this.transitionAmountTV = transitionAmountTV;
  }

  /**
   * If attachToRoot is true, the inflated view is also added to root. If it is false, a non-null
   * root only supplies layout parameters. A null root means nothing is attached. The default
   * binding component from DataBindingUtil is passed along.
   */
  @NonNull
  public static FixedDepositLayoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FixedDepositLayoutSampleBinding>inflateInternal(inflater, R.layout.fixed_deposit_layout_sample, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
