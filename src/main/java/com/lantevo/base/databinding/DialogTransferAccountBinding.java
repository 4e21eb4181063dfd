package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.dialogs.TransferAccountToEmailDialog;
import com.renvolia.framework.view.AimTextView;

/**
 * Typed view holder for the dialog_transfer_account layout. The concrete subclass supplies the
 * setter for the dialog.
 */
public abstract class DialogTransferAccountBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView dialogHeading;

  @Bindable
  protected TransferAccountToEmailDialog mDialog;

  protected DialogTransferAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView dialogHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeading = dialogHeading;
  }

  public abstract void setDialog(@Nullable TransferAccountToEmailDialog dialog);

  /**
   * The view must be the root of a dialog_transfer_account layout, or the cast to this type fails.
   */
  public static DialogTransferAccountBinding bind(@NonNull View view) {
    return (DialogTransferAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_transfer_account);
  }
}
