/*
 * Links the dialog_obleno_companion_banner layout's text view to its dialog, so a click on that
 * view dismisses the dialog held in mDialog. setDialog stores the dialog and marks bit 0x1, while
 * invalidateAll marks bit 0x2. executeBindings attaches the single click listener only on the
 * full-rebind bit, because no view shows dialog data.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class DialogOblenoCompanionBannerBindingImpl extends DialogOblenoCompanionBannerBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // onPlay and oblenoCompanionView are found by view id at indexes 2 and 3. Indexes 0 and 1
        // are the tagged views, which gives the array size of 4 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onPlay, 2);
        sViewsWithIds.put(R.id.oblenoCompanionView, 3);
    }
    /**
     * Bit 0x1 stands for the dialog variable and 0x2 for a full rebind. invalidateAll replaces the
     * all-ones start value in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public DialogOblenoCompanionBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 and 2 hold the companion view and the onPlay layout, found by id. Slots 0 and 1 hold
     * the tagged root and text view, whose tags are cleared here.
     */
    private DialogOblenoCompanionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obleno.sdk.companionView.OblenoCompanionView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives any work in executeBindings, so a full rebind is what
                // attaches the listener.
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
            setDialog((com.lantevo.base.dialogs.OblenoCompanionBannerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 guards no view update, so setting the dialog only changes which dialog a later click
     * dismisses.
     */
    public void setDialog(@Nullable com.lantevo.base.dialogs.OblenoCompanionBannerDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.dialogs.OblenoCompanionBannerDialog dialog = mDialog;
        // The click listener is attached only on a full rebind. The dialog local is read, but no
        // view is bound to it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.lantevo.base.dialogs.OblenoCompanionBannerDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // A click with no dialog set does nothing; otherwise the dialog current at click time is
        // dismissed. sourceId is not checked because only one listener, id 1, exists.
        if (dialogJavaLangObjectNull) {




            dialog.dismiss();
        }
    }

    /**
     * The superclass was given a count of 0, so no observable fields are tracked and this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
