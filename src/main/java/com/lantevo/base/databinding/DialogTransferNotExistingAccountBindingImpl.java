/*
 * Renders the not-existing-account dialog: the facebook flag chooses the icon and the provider
 * name formatted into dialogHeading's string, and the single button view calls goBack on the
 * dialog. The constructor maps four tagged slots, creates mCallback83 and requests a full refresh;
 * setFacebook and setDialog store their value, set a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock. It recomputes the heading and icon
 * when the flag or a full refresh is marked, and attaches the listener only on a full refresh.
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
 * Binds the facebook flag to the icon and heading, and sends the button click to dialog.goBack().
 * Dirty bits are 0x1 for facebook, 0x2 for dialog and 0x4 for a full refresh.
 */
public class DialogTransferNotExistingAccountBindingImpl extends DialogTransferNotExistingAccountBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No include and no view found only by id: every slot comes from the layout's binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback83;

  public DialogTransferNotExistingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: 0 the root LinearLayout, 1 the icon, 2 dialogHeading and 3 the view that gets the
    // click listener.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogTransferNotExistingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvolia.framework.view.AimTextView) bindings[2]
        );
    this.dialogHeading.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback83 = new OnClickListener(this, 1);
    // The 0x4 bit set here reaches all three blocks in executeBindings, so the first pass draws
    // the heading and icon and attaches the button listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // The facebook value must be a non-null Boolean, since the (boolean) cast unboxes it.
    if (BR.facebook == variableId) {
      setFacebook((boolean) variable);
    }
    else if (BR.dialog == variableId) {
      setDialog((com.lantevo.base.dialogs.TransferNotExistingAccountDialog) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setFacebook(boolean Facebook) {
    this.mFacebook = Facebook;
    synchronized(this) {
      // A repeated value still sets 0x1, so the heading and icon are rebuilt.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.facebook);
    super.requestRebind();
  }
  public void setDialog(@Nullable com.lantevo.base.dialogs.TransferNotExistingAccountDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // The dialog only feeds the click callback, which reads mDialog at click time.
      mDirtyFlags |= 0x2L;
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
      // Reading and zeroing in one locked step keeps a bit set by a concurrent setter for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String socialMediaVersionAccount = null;
    boolean facebook = mFacebook;
    android.graphics.drawable.Drawable facebookBoolean4Ic_google = null;
    java.lang.String stringValDialogTransferNotExistingAccountTitleF = null;

    // 0x5 is facebook (0x1) or full refresh (0x4). Example: mFacebook keeps its default false
    // until setFacebook is called, so the first pass gets ic_google and formats "Google" into
    // dialog_transfer_not_existing_account_title.
    if ((dirtyFlags & 0x5L) != 0) {

        // read facebook ? "Facebook" : "Google"
        socialMediaVersionAccount = ((facebook) ? ("Facebook") : ("Google"));
        // read facebook ? @drawable/ic_facebook : @drawable/ic_google
        facebookBoolean4Ic_google = ((facebook) ? (getDrawableFromResource(mboundView1, R.drawable.ic_facebook)) : (getDrawableFromResource(mboundView1, R.drawable.ic_google)));
        // read @string/dialog_transfer_not_existing_account_title
        stringValDialogTransferNotExistingAccountTitleF = dialogHeading.getResources().getString(R.string.dialog_transfer_not_existing_account_title, socialMediaVersionAccount);
    }
    // Same mask as the block above, so the views only receive values it has just computed.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogHeading, stringValDialogTransferNotExistingAccountTitleF);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, facebookBoolean4Ic_google);
    }
    // Only a full refresh attaches the listener; setDialog's 0x2 matches no block here, so
    // changing the dialog redraws nothing.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView3.setOnClickListener(mCallback83);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
    // dialog != null
    boolean dialogJavaLangObjectNull = false;
    // dialog
    com.lantevo.base.dialogs.TransferNotExistingAccountDialog dialog = mDialog;


    // A press while mDialog is null does nothing.
    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {



      dialog.goBack();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
