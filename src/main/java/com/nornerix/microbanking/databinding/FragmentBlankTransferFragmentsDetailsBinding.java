/*
 * Holds the eight text views of the transfer details layout and the payment model they display. A
 * concrete subclass supplies the views through the constructor and implements
 * setPaymentdetailModel, which stores the model in mPaymentdetailModel for the next rebind.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;

public abstract class FragmentBlankTransferFragmentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCustomerBankNameTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Stays null until a model is set. The subclass reads it on each rebind, and a null model clears
   * the bound text views.
   */
  protected PaymentDetailsModel mPaymentdetailModel;

  protected FragmentBlankTransferFragmentsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAccountName, TextView tvAccountNumber, TextView tvAmount,
      TextView tvBankName, TextView tvCustomerBankNameTitle, TextView tvDate,
      TextView tvRemarks, TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvCustomerBankNameTitle = tvCustomerBankNameTitle;
    this.tvDate = tvDate;
    this.tvRemarks = tvRemarks;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Accepts null. Implementations must mark the binding dirty so that the new model reaches the
   * views.
   */
  public abstract void setPaymentdetailModel(@Nullable PaymentDetailsModel paymentdetailModel);
}
