/*
 * Java view of the activity_coop_details_view layout, giving callers typed fields for its back
 * button, details image and toolbar. Each inflate overload ends up in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads cast the result of
 * the generic bind lookup to this type. The one-argument overloads pass DataBindingUtil's default
 * component, and the overloads taking a component are deprecated.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Abstract so the concrete subclass can map views to fields; callers should reach it only through
 * inflate or bind.
 */
public abstract class ActivityCoopDetailsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView coopDetailsIV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Child views come in already resolved, so the fields are set once here and never change.
   */
  protected ActivityCoopDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView coopDetailsIV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.coopDetailsIV = coopDetailsIV;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCoopDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoopDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view hierarchy is attached to root follows attachToRoot, so root may be null
    // only when it is false.
    return ViewDataBinding.<ActivityCoopDetailsViewBinding>inflateInternal(inflater, R.layout.activity_coop_details_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoopDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoopDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and must be added to a
    // parent by the caller.
    return ViewDataBinding.<ActivityCoopDetailsViewBinding>inflateInternal(inflater, R.layout.activity_coop_details_view, null, false, component);
  }

  public static ActivityCoopDetailsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoopDetailsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this same layout.
    return (ActivityCoopDetailsViewBinding)bind(component, view, R.layout.activity_coop_details_view);
  }
}
