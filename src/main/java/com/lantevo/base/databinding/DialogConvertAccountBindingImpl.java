/*
 * Binds the dialog_convert_account views: the facebook flag picks an icon and a title, and two
 * clickable texts forward clicks to the dialog object. Each setter records its change as a bit in
 * mDirtyFlags (0x1 facebook, 0x2 dialog, 0x4 everything) and calls requestRebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * The constructor calls invalidateAll last, after the views and listeners exist, so the first pass
 * attaches both listeners and sets the facebook-dependent content.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;

public class DialogConvertAccountBindingImpl extends DialogConvertAccountBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only txtConvertSecondLine is found by its id; it takes index 5 of the six-slot bindings
    // array, after the views at indices 0 to 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtConvertSecondLine, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView2;
  @NonNull
  private final com.renvolia.framework.view.AimTextView mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback79;
  @Nullable
  private final android.view.View.OnClickListener mCallback78;

  public DialogConvertAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root hierarchy once and returns the views in a six-element array that
    // the private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogConvertAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 3 becomes btnDownloadPositive and index 5 txtConvertSecondLine; below, 0 is the root
    // LinearLayout, 1 the icon, 2 the title and 4 the second clickable text.
    super(bindingComponent, root, 0
        , (com.renvolia.framework.view.AimTextView) bindings[3]
        , (com.renvolia.framework.view.AimTextView) bindings[5]
        );
    // Lookup is finished, so the tags used to find these views are cleared.
    this.btnDownloadPositive.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback79 = new OnClickListener(this, 2);
    mCallback78 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; nothing is lost
        // because every view block in executeBindings also runs on 0x4. The field starts as all
        // ones, but the constructor's call resets it to 0x4 before any pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial 0x4, means a pass still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave the state untouched and return false, so a caller can tell the variable is
    // not part of this layout.
    if (BR.facebook == variableId) {
      setFacebook((boolean) variable);
    }
    else if (BR.dialog == variableId) {
      setDialog((com.lantevo.base.dialogs.ConvertToEmailAccountDialog) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setFacebook(boolean Facebook) {
    this.mFacebook = Facebook;
    synchronized(this) {
      // Bit 0x1 marks the icon and title for recomputation on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.facebook);
    super.requestRebind();
  }
  public void setDialog(@Nullable com.lantevo.base.dialogs.ConvertToEmailAccountDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // No view block in executeBindings tests bit 0x2; the click handlers read mDialog when
      // pressed, so a new dialog takes effect on the next click.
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
    // Flags are copied and zeroed in one locked step, so a setter running during the pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String socialMediaVersionAccount = null;
    boolean facebook = mFacebook;
    com.lantevo.base.dialogs.ConvertToEmailAccountDialog dialog = mDialog;
    android.graphics.drawable.Drawable facebookBoolean4Ic_google = null;
    java.lang.String stringValUpDownloadDialogTitleF = null;

    // Mask 0x5 is facebook (0x1) or full invalidation (0x4). Example: after only
    // setFacebook(true), dirty is 0x1, and 0x1 & 0x5 = 1, so icon and title are recomputed while
    // the 0x4 listener block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {



			// The facebook value then picks "Facebook" with ic_facebook or "Google" with
			// ic_google, and the chosen word fills the placeholder of convert_account_dialog_title
			// through getString.
			if((dirtyFlags & 0x5L) != 0) {
				if(facebook) {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}


        // read facebook ? "Facebook" : "Google"
        socialMediaVersionAccount = ((facebook) ? ("Facebook") : ("Google"));
        // read facebook ? @drawable/ic_facebook : @drawable/ic_google
        facebookBoolean4Ic_google = ((facebook) ? (getDrawableFromResource(mboundView1, R.drawable.ic_facebook)) : (getDrawableFromResource(mboundView1, R.drawable.ic_google)));
        // read @string/convert_account_dialog_title
        stringValUpDownloadDialogTitleF = mboundView2.getResources().getString(R.string.convert_account_dialog_title, socialMediaVersionAccount);
    }
    // Listeners are attached only when bit 0x4 is set, as on the constructor's first pass; the
    // callback objects are final, so attaching them again sets the same instances.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btnDownloadPositive.setOnClickListener(mCallback78);
        this.mboundView4.setOnClickListener(mCallback79);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Views are written only after all values are computed and under the same 0x5 mask, so the
        // icon and the title always change together.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, facebookBoolean4Ic_google);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValUpDownloadDialogTitleF);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
    // Both cases ignore the click when no dialog has been set, so a press before setDialog does
    // nothing.
    switch(sourceId) {
      case 1: {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lantevo.base.dialogs.ConvertToEmailAccountDialog dialog = mDialog;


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
        com.lantevo.base.dialogs.ConvertToEmailAccountDialog dialog = mDialog;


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
