/*
 * Binding for activity_interest_rate. It holds three EditText inputs (interest rate, principal and
 * time period), TextViews for the principal, interest and total amounts, a TextView named
 * calculateBtn, two LinearLayouts, the CoordinatorLayout root and the included toolbar's own
 * binding. Construction only stores these views; inflate is the entry point for building the
 * layout.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityInterestRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculateBtn;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final EditText interestRateEV;

  @NonNull
  public final TextView interstAmountTV;

  /**
   * The included layout_toolbar is exposed as its own binding object rather than as a plain view,
   * so its views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView principalAMountTV;

  @NonNull
  public final EditText princpalAmountEV;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText timePeriod;

  @NonNull
  public final TextView totalAmountTV;

  /**
   * Parameters follow field-name order, not screen order; a subclass must pass each view in the
   * matching position, because every argument is stored in the field of the same name.
   */
  protected ActivityInterestRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calculateBtn, LinearLayout detailLayout, EditText interestRateEV,
      TextView interstAmountTV, LayoutToolbarBinding layoutToolbar, LinearLayout linearLayout,
      TextView principalAMountTV, EditText princpalAmountEV, CoordinatorLayout rootLayout,
      EditText timePeriod, TextView totalAmountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateBtn = calculateBtn;
    this.detailLayout = detailLayout;
    this.interestRateEV = interestRateEV;
    this.interstAmountTV = interstAmountTV;
    this.layoutToolbar = layoutToolbar;
    this.linearLayout = linearLayout;
    this.principalAMountTV = principalAMountTV;
    this.princpalAmountEV = princpalAmountEV;
    this.rootLayout = rootLayout;
    this.timePeriod = timePeriod;
    this.totalAmountTV = totalAmountTV;
  }

  @NonNull
  public static ActivityInterestRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through DataBindingUtil.inflate with no parent, so the caller must add getRoot() to a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_interest_rate, null, false);
  }
}
