/*
 * Declares the binding for the intro layout: public handles to the update button, the
 * forced-update panel, the root, the progress bar and the version text, plus two bindable
 * variables, an IntroActivity and an update progress value. Subclasses supply the setters. Every
 * static inflate and bind overload ends in DataBindingUtil with R.layout.activity_intro and casts
 * the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.activities.IntroActivity;
import com.renvolia.framework.view.AimTextView;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnUpdate;

  @NonNull
  public final LinearLayout lytForceToUpdate;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AimTextView txtVersion;

  /**
   * Set through setActivity; the implementing class reads the activity's version and appName
   * fields into texts and calls its updateApp on a button click.
   */
  @Bindable
  protected IntroActivity mActivity;

  @Bindable
  protected int mUpdateProgress;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, and the parent
   * receives the observed field count.
   */
  protected ActivityIntroBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnUpdate, LinearLayout lytForceToUpdate,
      RelativeLayout lytRoot, ProgressBar progress, AimTextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.lytForceToUpdate = lytForceToUpdate;
    this.lytRoot = lytRoot;
    this.progress = progress;
    this.txtVersion = txtVersion;
  }

  public abstract void setActivity(@Nullable IntroActivity activity);

  @Nullable
  public IntroActivity getActivity() {
    return mActivity;
  }

  public abstract void setUpdateProgress(int updateProgress);

  public int getUpdateProgress() {
    return mUpdateProgress;
  }

  /**
   * The overloads that take no component use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIntroBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller gets a detached view tree to add
   * itself.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIntroBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_intro, null, false, bindingComponent);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_intro, instead of inflating a new one.
   */
  public static ActivityIntroBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIntroBinding)bind(bindingComponent, view, R.layout.activity_intro);
  }
}
