/*
 * Binding for activity_download_payment_detail with a single TextView named message.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityDownloadPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * Stores the message view it is passed; the component, root and local field count go unchanged
   * to the base class.
   */
  protected ActivityDownloadPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static ActivityDownloadPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component and leaves the root unattached to any parent.
    return ViewDataBinding.<ActivityDownloadPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_download_payment_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
