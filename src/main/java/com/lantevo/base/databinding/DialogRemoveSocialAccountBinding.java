/*
 * Gives typed access to the views and variables of the dialog_remove_social_account layout. The
 * two AimTextView views are exposed as final fields, and the dialog and facebook variables are
 * held for a subclass's setters to fill. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.dialog_remove_social_account and casts the result, and both bind overloads call
 * ViewDataBinding.bind with that same layout. The getters return the last stored values.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.dialogs.RemoveSocialAccountDialog;
import com.renvolia.framework.view.AimTextView;

public abstract class DialogRemoveSocialAccountBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnDownloadPositive;

  @NonNull
  public final AimTextView txtConvertSecondLine;

  /**
   * getDialog returns null until a value is stored here; facebook starts as false.
   */
  @Bindable
  protected RemoveSocialAccountDialog mDialog;

  @Bindable
  protected boolean mFacebook;

  /**
   * _localFieldCount goes straight to ViewDataBinding; both views arrive already located in the
   * inflated hierarchy and are kept as final fields.
   */
  protected DialogRemoveSocialAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnDownloadPositive, AimTextView txtConvertSecondLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadPositive = btnDownloadPositive;
    this.txtConvertSecondLine = txtConvertSecondLine;
  }

  public abstract void setDialog(@Nullable RemoveSocialAccountDialog dialog);

  @Nullable
  public RemoveSocialAccountDialog getDialog() {
    return mDialog;
  }

  public abstract void setFacebook(boolean facebook);

  public boolean getFacebook() {
    return mFacebook;
  }

  @NonNull
  public static DialogRemoveSocialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRemoveSocialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new view is added to root or only uses root's layout
    // parameters.
    return (DialogRemoveSocialAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_remove_social_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemoveSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRemoveSocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached (no parent, attachToRoot false), so the caller must add getRoot() to a
    // dialog or container itself.
    return (DialogRemoveSocialAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_remove_social_account, null, false, component);
  }

  public static DialogRemoveSocialAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRemoveSocialAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only valid for a view inflated from dialog_remove_social_account, since the layout id passed
    // here is fixed.
    return (DialogRemoveSocialAccountBinding)bind(component, view, R.layout.dialog_remove_social_account);
  }
}
