/*
 * Binding for activity_district_list that holds the back ImageView and the RecyclerView
 * trafficDistrictRV, both stored once by the constructor.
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

public abstract class ActivityDistrictListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView trafficDistrictRV;

  protected ActivityDistrictListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RecyclerView trafficDistrictRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.trafficDistrictRV = trafficDistrictRV;
  }

  @NonNull
  public static ActivityDistrictListBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.inflate resolves the binding through the data binding mapper, which lists
    // activity_district_list; with a null parent and attach set to false, the caller attaches
    // getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_district_list, null, false);
  }
}
