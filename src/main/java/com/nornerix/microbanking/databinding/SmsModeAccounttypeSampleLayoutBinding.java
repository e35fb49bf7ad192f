/*
 * Wraps the views of the sms_mode_accounttype_sample_layout layout in a binding object that
 * exposes its icon ImageView and title TextView as fields. The inflate overloads build a new view
 * tree from that layout. The bind overloads wrap a view that has already been inflated. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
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

public abstract class SmsModeAccounttypeSampleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myAccountIcon;

  @NonNull
  public final TextView myAccountTitle;

  /**
   * The constructor is protected and the class is abstract, so callers get instances from inflate
   * or bind rather than constructing one directly.
   */
  protected SmsModeAccounttypeSampleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView myAccountIcon, TextView myAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAccountIcon = myAccountIcon;
    this.myAccountTitle = myAccountTitle;
  }

  @NonNull
  public static SmsModeAccounttypeSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  @NonNull
  public static SmsModeAccounttypeSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsModeAccounttypeSampleLayoutBinding>inflateInternal(inflater, R.layout.sms_mode_accounttype_sample_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmsModeAccounttypeSampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  @NonNull
  public static SmsModeAccounttypeSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<SmsModeAccounttypeSampleLayoutBinding>inflateInternal(inflater, R.layout.sms_mode_accounttype_sample_layout, null, false, component);
  }

  public static SmsModeAccounttypeSampleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance, typed as Object.
   */
  @Deprecated
  public static SmsModeAccounttypeSampleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build, so the view passed in should come
    // from this layout for the cast to hold.
    return (SmsModeAccounttypeSampleLayoutBinding)bind(component, view, R.layout.sms_mode_accounttype_sample_layout);
  }
}
