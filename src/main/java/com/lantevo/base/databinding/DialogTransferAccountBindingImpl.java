/*
 * Wires the two choice views of the transfer-account dialog to a TransferAccountToEmailDialog,
 * Google on one and Facebook on the other. The constructor maps four view slots, creates listeners
 * with source ids 1 and 2 and requests a full refresh; attaching those listeners is the only view
 * work executeBindings does. setDialog stores the dialog and sets a dirty bit, but each click
 * reads mDialog when it happens, so swapping or clearing the dialog needs no redraw.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;

/**
 * Sends the Google and Facebook clicks to the dialog. Dirty bits are 0x1 for dialog and 0x2 for a
 * full refresh.
 */
public class DialogTransferAccountBindingImpl extends DialogTransferAccountBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // dialogHeading is found by id into slot 3, the one view the private constructor passes to the
    // base class.
    sViewsWithIds.put(R.id.dialogHeading, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView1;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback81;
  @Nullable
  private final android.view.View.OnClickListener mCallback82;

  public DialogTransferAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: 0 to 2 come from the layout's binding tags and 3 is dialogHeading.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogTransferAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvolia.framework.view.AimTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback81 = new OnClickListener(this, 1);
    // The second argument is the source id _internalCallbackOnClick switches on: 1 is set on
    // mboundView1 and leads to onGoogleClickListener, 2 on mboundView2 and leads to
    // onFacebookClickListener.
    mCallback82 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests; setDialog's 0x1 keeps hasPendingBindings true
        // but changes no view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.dialog == variableId) {
      setDialog((com.lantevo.base.dialogs.TransferAccountToEmailDialog) variable);
    }
    else {
      // Ids other than dialog return false and leave the binding as it was.
      variableSet = false;
    }
        return variableSet;
  }

  public void setDialog(@Nullable com.lantevo.base.dialogs.TransferAccountToEmailDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one locked step keeps a bit set by a concurrent setDialog
      // for the next pass.
      mDirtyFlags = 0;
    }
    // The callbacks read mDialog at click time, so they are set once on a full refresh.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView1.setOnClickListener(mCallback81);
        this.mboundView2.setOnClickListener(mCallback82);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
    // A click while no dialog is set is ignored.
    switch(sourceId) {
      case 1: {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lantevo.base.dialogs.TransferAccountToEmailDialog dialog = mDialog;


        // The local copy is checked and then used, so a setDialog(null) in between cannot turn the
        // call into a NullPointerException.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



          dialog.onGoogleClickListener();
        }
        break;
      }
      case 2: {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lantevo.base.dialogs.TransferAccountToEmailDialog dialog = mDialog;


        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



          dialog.onFacebookClickListener();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
