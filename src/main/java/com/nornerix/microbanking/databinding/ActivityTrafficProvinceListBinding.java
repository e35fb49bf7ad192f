/*
 * Binding for activity_traffic_province_list holding the back ImageView and the RecyclerView
 * trafficProvinceRV, both stored once by the constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nornerix.microbanking.R;

public abstract class ActivityTrafficProvinceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView trafficProvinceRV;

  protected ActivityTrafficProvinceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RecyclerView trafficProvinceRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.trafficProvinceRV = trafficProvinceRV;
  }

  @NonNull
  public static ActivityTrafficProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.inflate resolves this layout through the mapper, which lists
    // activity_traffic_province_list; with a null parent, the caller attaches getRoot().
    return DataBindingUtil.inflate(inflater, R.layout.activity_traffic_province_list, null, false);
  }
}
