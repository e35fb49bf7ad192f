/*
 * Binds a layout holding a single province text view and offers an inflate shortcut that returns
 * the binding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nornerix.microbanking.R;

public abstract class TrafficProvinceListSampleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView trafficProvinceTV;

  protected TrafficProvinceListSampleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView trafficProvinceTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trafficProvinceTV = trafficProvinceTV;
  }

  /**
   * Goes through DataBindingUtil.inflate, which uses the default binding component. Because root
   * is non-null, it always supplies layout parameters, and with attachToRoot true the view is also
   * added to it.
   */
  @NonNull
  public static TrafficProvinceListSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.traffic_province_list_sample_layout, root, attachToRoot);
  }
}
