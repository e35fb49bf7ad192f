/*
 * Declares the binding for the item_row_account_list_new layout and holds 14 of its views in
 * public final fields: two images, two inner LinearLayouts and ten TextViews. A subclass supplies
 * the views through the protected constructor. Callers get an instance from the static inflate
 * method, which inflates that layout with the default binding component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ItemRowAccountListNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowShow;

  @NonNull
  public final LinearLayout interestLayout;

  @NonNull
  public final ImageView ivDownloadInvoice;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final TextView tvAccountNumber;

  /**
   * A separate view from tvAccountNumber; likewise tvAccountType1 differs from tvAccountType.
   */
  @NonNull
  public final TextView tvAccountNumber1;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountType1;

  @NonNull
  public final TextView tvAccuratedIntrest;

  @NonNull
  public final TextView tvActualBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvClientCode;

  @NonNull
  public final TextView tvIntrestRate;

  /**
   * Parameters come in the same order as the fields, and many share the type TextView, so a
   * subclass that swaps two arguments still compiles but fills the wrong fields.
   */
  protected ItemRowAccountListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowShow, LinearLayout interestLayout, ImageView ivDownloadInvoice, LinearLayout
      layoutDetails, TextView tvAccountNumber, TextView tvAccountNumber1, TextView tvAccountType,
      TextView tvAccountType1, TextView tvAccuratedIntrest, TextView tvActualBalance, TextView
      tvBalance, TextView tvBranch, TextView tvClientCode, TextView tvIntrestRate) {
    // _localFieldCount is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowShow = arrowShow;
    this.interestLayout = interestLayout;
    this.ivDownloadInvoice = ivDownloadInvoice;
    this.layoutDetails = layoutDetails;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumber1 = tvAccountNumber1;
    this.tvAccountType = tvAccountType;
    this.tvAccountType1 = tvAccountType1;
    this.tvAccuratedIntrest = tvAccuratedIntrest;
    this.tvActualBalance = tvActualBalance;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvClientCode = tvClientCode;
    this.tvIntrestRate = tvIntrestRate;
  }

  @NonNull
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ItemRowAccountListNewBinding>inflateInternal(inflater, R.layout.item_row_account_list_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
