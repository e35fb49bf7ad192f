/*
 * Exposes the seven views of the account detail layout as final fields, filled once by a concrete
 * subclass: a show/hide image, account number, account spinner, account type row and label,
 * balance, and spinner image. Nothing here binds data, so callers write to the views directly.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountHideShoWBtn;

  @NonNull
  public final TextView accountNumberTV;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final TextView accountTypeTV;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final ImageView spinnerIV;

  /**
   * Arguments arrive in field order, and each reference is stored unchanged. The references stay
   * fixed for the life of the binding.
   */
  protected FragmentAccountDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountHideShoWBtn, TextView accountNumberTV,
      Spinner accountSpinner, LinearLayout accountTypeLayout, TextView accountTypeTV,
      TextView balanceTV, ImageView spinnerIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHideShoWBtn = accountHideShoWBtn;
    this.accountNumberTV = accountNumberTV;
    this.accountSpinner = accountSpinner;
    this.accountTypeLayout = accountTypeLayout;
    this.accountTypeTV = accountTypeTV;
    this.balanceTV = balanceTV;
    this.spinnerIV = spinnerIV;
  }
}
