package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.dialogs.TransferNotExistingAccountDialog;
import com.renvolia.framework.view.AimTextView;

/**
 * Typed view holder for the dialog_transfer_not_existing_account layout. The concrete subclass
 * supplies the setters for the dialog and the facebook flag.
 */
public abstract class DialogTransferNotExistingAccountBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView dialogHeading;

  @Bindable
  protected TransferNotExistingAccountDialog mDialog;

  @Bindable
  protected boolean mFacebook;

  protected DialogTransferNotExistingAccountBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AimTextView dialogHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeading = dialogHeading;
  }

  public abstract void setDialog(@Nullable TransferNotExistingAccountDialog dialog);

  public abstract void setFacebook(boolean facebook);

  /**
   * The view must be the root of a dialog_transfer_not_existing_account layout, or the cast to
   * this type fails.
   */
  public static DialogTransferNotExistingAccountBinding bind(@NonNull View view) {
    return (DialogTransferNotExistingAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_transfer_not_existing_account);
  }
}
