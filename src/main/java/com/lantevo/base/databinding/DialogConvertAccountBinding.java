/*
 * Gives typed access to the views and variables of the dialog_convert_account layout. The two
 * AimTextView views are exposed as final fields, the dialog and facebook variables are held for a
 * subclass's setters to fill, and static inflate and bind methods create instances. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.dialog_convert_account and casts the
 * result to this type, and both bind overloads reach ViewDataBinding.bind with that same layout.
 * The getters return the fields as they are, so they show the last value a setter stored.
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
import com.lantevo.base.dialogs.ConvertToEmailAccountDialog;
import com.renvolia.framework.view.AimTextView;

public abstract class DialogConvertAccountBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnDownloadPositive;

  @NonNull
  public final AimTextView txtConvertSecondLine;

  /**
   * getDialog returns null until a value is stored here.
   */
  @Bindable
  protected ConvertToEmailAccountDialog mDialog;

  @Bindable
  protected boolean mFacebook;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views arrive already located in the
   * inflated hierarchy and are kept as final fields.
   */
  protected DialogConvertAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnDownloadPositive, AimTextView txtConvertSecondLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadPositive = btnDownloadPositive;
    this.txtConvertSecondLine = txtConvertSecondLine;
  }

  public abstract void setDialog(@Nullable ConvertToEmailAccountDialog dialog);

  @Nullable
  public ConvertToEmailAccountDialog getDialog() {
    return mDialog;
  }

  public abstract void setFacebook(boolean facebook);

  public boolean getFacebook() {
    return mFacebook;
  }

  @NonNull
  public static DialogConvertAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConvertAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogConvertAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_convert_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConvertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConvertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the view is inflated detached (root null, attachToRoot false), so the caller
    // must place getRoot() in a window or container itself.
    return (DialogConvertAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_convert_account, null, false, component);
  }

  public static DialogConvertAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConvertAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only valid for a view that was inflated from dialog_convert_account, since the layout id
    // passed here is fixed.
    return (DialogConvertAccountBinding)bind(component, view, R.layout.dialog_convert_account);
  }
}
