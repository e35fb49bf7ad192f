/*
 * Binds the views of the sample_coop_details_notice_view layout to typed fields: one image view
 * and two text views, each final and set once in the constructor. The inflate overloads build a
 * new view tree from the layout, while bind wraps a view tree that already exists. The overloads
 * without a component pass the default data binding component on to the deprecated overloads that
 * take one. Those overloads hand the layout resource id to the ViewDataBinding helpers, which
 * return the concrete binding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class SampleCoopDetailsNoticeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView viewMoreTV;

  /**
   * The local field count is passed up to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected SampleCoopDetailsNoticeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbIV, TextView titleTV, TextView viewMoreTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
    this.viewMoreTV = viewMoreTV;
  }

  @NonNull
  public static SampleCoopDetailsNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  @NonNull
  public static SampleCoopDetailsNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SampleCoopDetailsNoticeViewBinding>inflateInternal(inflater, R.layout.sample_coop_details_notice_view, root, attachToRoot, component);
  }

  @NonNull
  public static SampleCoopDetailsNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  @NonNull
  public static SampleCoopDetailsNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<SampleCoopDetailsNoticeViewBinding>inflateInternal(inflater, R.layout.sample_coop_details_notice_view, null, false, component);
  }

  public static SampleCoopDetailsNoticeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  public static SampleCoopDetailsNoticeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view tree was inflated from this layout, since the binding is
    // looked up by this layout id.
    return (SampleCoopDetailsNoticeViewBinding)bind(component, view, R.layout.sample_coop_details_notice_view);
  }
}
