/*
 * Binding for activity_pay_smart_sapati. It holds two Spinners, amount and remarks EditTexts,
 * TextViews for principal, interest, fine and total, a proceed Button, the LinearLayouts
 * noDataLayout and dataLayout, and the included toolbar's binding.
 * ActivityPaySmartSapatiBindingImpl supplies these views from its slot array, and inflate creates
 * the layout detached.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityPaySmartSapatiBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountET;

  @NonNull
  public final Button btnProceed;

  /**
   * dataLayout and noDataLayout are separate containers in the same layout; nothing in this class
   * switches between them.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView fineTV;

  @NonNull
  public final TextView interestAmountTV;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView principalTV;

  @NonNull
  public final Spinner sourceSpinnerAccount;

  @NonNull
  public final Spinner spinnerAccount;

  /**
   * toolbarTop is a nested binding for the included layout_toolbar, which the Impl fills from slot
   * 1.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarTop;

  @NonNull
  public final TextView totalTV;

  /**
   * The argument order is fixed by the Impl's casts: amountET comes from slot 10, btnProceed from
   * 12, toolbarTop from 1 and totalTV from 9.
   */
  protected ActivityPaySmartSapatiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountET, Button btnProceed, LinearLayout dataLayout, EditText etRemarks,
      TextView fineTV, TextView interestAmountTV, LinearLayout noDataLayout, TextView principalTV,
      Spinner sourceSpinnerAccount, Spinner spinnerAccount, LayoutToolbarBinding toolbarTop,
      TextView totalTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountET = amountET;
    this.btnProceed = btnProceed;
    this.dataLayout = dataLayout;
    this.etRemarks = etRemarks;
    this.fineTV = fineTV;
    this.interestAmountTV = interestAmountTV;
    this.noDataLayout = noDataLayout;
    this.principalTV = principalTV;
    this.sourceSpinnerAccount = sourceSpinnerAccount;
    this.spinnerAccount = spinnerAccount;
    this.toolbarTop = toolbarTop;
    this.totalTV = totalTV;
  }

  @NonNull
  public static ActivityPaySmartSapatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the caller attaches getRoot().
    return ViewDataBinding.<ActivityPaySmartSapatiBinding>inflateInternal(inflater, R.layout.activity_pay_smart_sapati, null, false, DataBindingUtil.getDefaultComponent());
  }
}
