/*
 * Gives typed access to the views and variables of the dialog_not_registered_user layout. The
 * dialogHeading and btnDownloadPositive views are exposed as final fields, and the dialog and
 * downloading variables are held for a subclass's setters to fill. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.dialog_not_registered_user and casts the result, and both
 * bind overloads call ViewDataBinding.bind with that same layout. The getters return the stored
 * fields unchanged.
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
import com.lantevo.base.dialogs.NotRegisteredUserDialog;
import com.renvolia.framework.view.AimTextView;

public abstract class DialogNotRegisteredUserBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnDownloadPositive;

  @NonNull
  public final AimTextView dialogHeading;

  /**
   * getDialog returns null until a value is stored here; downloading starts as false.
   */
  @Bindable
  protected NotRegisteredUserDialog mDialog;

  @Bindable
  protected boolean mDownloading;

  /**
   * _localFieldCount goes straight to ViewDataBinding; both views arrive already located in the
   * inflated hierarchy and are kept as final fields.
   */
  protected DialogNotRegisteredUserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnDownloadPositive, AimTextView dialogHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadPositive = btnDownloadPositive;
    this.dialogHeading = dialogHeading;
  }

  public abstract void setDialog(@Nullable NotRegisteredUserDialog dialog);

  @Nullable
  public NotRegisteredUserDialog getDialog() {
    return mDialog;
  }

  public abstract void setDownloading(boolean downloading);

  public boolean getDownloading() {
    return mDownloading;
  }

  @NonNull
  public static DialogNotRegisteredUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotRegisteredUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogNotRegisteredUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_not_registered_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotRegisteredUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotRegisteredUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached (no parent, attachToRoot false), so the caller must add getRoot() to a
    // dialog or container itself.
    return (DialogNotRegisteredUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_not_registered_user, null, false, component);
  }

  public static DialogNotRegisteredUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNotRegisteredUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only valid for a view inflated from dialog_not_registered_user, since the layout id passed
    // here is fixed.
    return (DialogNotRegisteredUserBinding)bind(component, view, R.layout.dialog_not_registered_user);
  }
}
