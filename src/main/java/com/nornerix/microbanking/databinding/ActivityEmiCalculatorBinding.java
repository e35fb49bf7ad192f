/*
 * Gives typed access to the views of the EMI calculator layout and the toolbar layout included in
 * it. The static inflate and bind methods all end in the data-binding runtime with
 * R.layout.activity_emi_calculator, and the runtime returns the concrete binding for that layout.
 * Callers then read the inputs and result views through the public final fields, which are set
 * once in the constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityEmiCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculateBtn;

  @NonNull
  public final TextView emiTV;

  @NonNull
  public final EditText interestRateEV;

  /**
   * Binding of the included toolbar layout, not a plain view, so its own fields are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText loanAmountEV;

  /**
   * Outermost view of the layout, the one returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText timePeriod;

  @NonNull
  public final LinearLayout totalCalculateLayout;

  /**
   * Takes the views already found by the runtime in the order the subclass passes them;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActivityEmiCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calculateBtn, TextView emiTV, EditText interestRateEV,
      LayoutToolbarBinding layoutToolbar, LinearLayout linearLayout, EditText loanAmountEV,
      CoordinatorLayout rootLayout, EditText timePeriod, LinearLayout totalCalculateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateBtn = calculateBtn;
    this.emiTV = emiTV;
    this.interestRateEV = interestRateEV;
    this.layoutToolbar = layoutToolbar;
    this.linearLayout = linearLayout;
    this.loanAmountEV = loanAmountEV;
    this.rootLayout = rootLayout;
    this.timePeriod = timePeriod;
    this.totalCalculateLayout = totalCalculateLayout;
  }

  /**
   * Uses the default binding component, so callers that have no custom component can use this
   * overload.
   */
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmiCalculatorBinding>inflateInternal(inflater, R.layout.activity_emi_calculator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmiCalculatorBinding>inflateInternal(inflater, R.layout.activity_emi_calculator, null, false, component);
  }

  public static ActivityEmiCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from the EMI calculator layout; a view from
   * another layout does not produce this binding type.
   */
  @Deprecated
  public static ActivityEmiCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmiCalculatorBinding)bind(component, view, R.layout.activity_emi_calculator);
  }
}
