/*
 * Binds the dialog_not_registered_user views: the downloading flag picks the heading text, and two
 * clickable texts forward clicks to the dialog object. Setters mark changes in mDirtyFlags (0x1
 * dialog, 0x2 downloading, 0x4 everything) and call requestRebind. executeBindings takes and
 * clears the bits under the lock and refreshes only what changed. The constructor ends with
 * invalidateAll, so the first pass attaches the listeners and sets the heading.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;

public class DialogNotRegisteredUserBindingImpl extends DialogNotRegisteredUserBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both maps are null: every view is found by its binding tag at indices 0 to 3, and none by id
    // alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback28;
  @Nullable
  private final android.view.View.OnClickListener mCallback29;

  public DialogNotRegisteredUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root LinearLayout, 1 dialogHeading, 2 btnDownloadPositive and 3 the
    // second clickable text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogNotRegisteredUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvolia.framework.view.AimTextView) bindings[2]
        , (com.renvolia.framework.view.AimTextView) bindings[1]
        );
    this.btnDownloadPositive.setTag(null);
    this.dialogHeading.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback28 = new OnClickListener(this, 1);
    mCallback29 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; the all-ones start value is replaced by 0x4 in the
        // constructor's call before any pass.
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
    // Unknown ids return false and leave the state untouched.
    if (BR.dialog == variableId) {
      setDialog((com.lantevo.base.dialogs.NotRegisteredUserDialog) variable);
    }
    else if (BR.downloading == variableId) {
      setDownloading((boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setDialog(@Nullable com.lantevo.base.dialogs.NotRegisteredUserDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // Bit order differs from the convert-account binding (dialog is 0x1 here, downloading 0x2),
      // so masks cannot be copied between the two classes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }
  public void setDownloading(boolean Downloading) {
    this.mDownloading = Downloading;
    synchronized(this) {
      // Bit 0x2 marks the heading text for recomputation.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.downloading);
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
      mDirtyFlags = 0;
    }
    boolean downloading = mDownloading;
    com.lantevo.base.dialogs.NotRegisteredUserDialog dialog = mDialog;
    java.lang.String androidFrameworkViewViewAimTextViewUpDownloadDialogHeaderFavour = null;


    // Mask 0x6 is downloading (0x2) or full invalidation (0x4). Example: setDownloading(false)
    // gives 0x2 & 0x6 = 2, so the heading becomes dialog_not_registered_favourite_header;
    // setDialog alone gives 0x1 & 0x6 = 0 and skips this work.
    if ((dirtyFlags & 0x6L) != 0) {

			if((dirtyFlags & 0x6L) != 0) {
				if(downloading) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
        // read downloading ? @string/dialog_not_registered_download_header : @string/dialog_not_registered_favourite_header
        androidFrameworkViewViewAimTextViewUpDownloadDialogHeaderFavour = ((downloading) ? (dialogHeading.getResources().getString(R.string.dialog_not_registered_download_header)) : (dialogHeading.getResources().getString(R.string.dialog_not_registered_favourite_header)));
    }
    // Listeners are attached only when bit 0x4 is set, as on the constructor's first pass.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btnDownloadPositive.setOnClickListener(mCallback28);
        this.mboundView3.setOnClickListener(mCallback29);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Only the heading depends on a variable; the click handlers read mDialog when pressed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogHeading, androidFrameworkViewViewAimTextViewUpDownloadDialogHeaderFavour);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
    // Both cases ignore the click when no dialog has been set yet.
    switch(sourceId) {
      case 1: {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lantevo.base.dialogs.NotRegisteredUserDialog dialog = mDialog;


        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



          dialog.onPositiveClickListener();
        }
        break;
      }
      case 2: {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lantevo.base.dialogs.NotRegisteredUserDialog dialog = mDialog;


        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



          dialog.onNegativeClickListener();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
