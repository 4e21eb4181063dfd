/*
 * Declares the binding for the login and signup layout. It exposes only lytContentFrame, a
 * FrameLayout, and has no bindable variables. The static inflate and bind overloads pass
 * R.layout.activity_loginsignup to DataBindingUtil, use its default component when none is given,
 * and cast the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;

public abstract class ActivityLoginsignupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytContentFrame;

  /**
   * Takes the frame already resolved from the inflated views, together with the observed field
   * count for the parent.
   */
  protected ActivityLoginsignupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lytContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
  }

  @NonNull
  public static ActivityLoginsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginsignupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_loginsignup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginsignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, which leaves the caller to add the returned
   * root.
   */
  @NonNull
  public static ActivityLoginsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginsignupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_loginsignup, null, false, bindingComponent);
  }

  public static ActivityLoginsignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_loginsignup, rather than inflating a new
   * one.
   */
  public static ActivityLoginsignupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginsignupBinding)bind(bindingComponent, view, R.layout.activity_loginsignup);
  }
}
