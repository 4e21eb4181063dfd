/*
 * Binds the notifications screen, whose only bound value decides whether the progress bar shows.
 * setShowLoadingIndicator marks bit 0x2 and requests a rebind, and executeBindings then sets the
 * bar VISIBLE for true and GONE for false. The toolbar and the list are found by their ids and
 * handed to the parent constructor unchanged. The activity is stored without affecting any view.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityShowNewsNotificationsBindingImpl extends ActivityShowNewsNotificationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the list have no binding expression and are located by id into slots 2
        // and 3; the root and the progress bar in slots 0 and 1 come from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbNotifications, 2);
        sViewsWithIds.put(R.id.rcyNotifications, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityShowNewsNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShowNewsNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests a first full pass so the progress bar's visibility is set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit and lies inside the 0x6 mask that executeBindings
                // tests.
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
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.ShowNewsNotificationsActivity) variable);
        }
        else if (BR.showLoadingIndicator == variableId) {
            setShowLoadingIndicator((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.ShowNewsNotificationsActivity Activity) {
        // Only stores the activity; no bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mActivity = Activity;
    }
    public void setShowLoadingIndicator(boolean ShowLoadingIndicator) {
        this.mShowLoadingIndicator = ShowLoadingIndicator;
        synchronized(this) {
            // Example: setShowLoadingIndicator(true) sets 0x2, and 0x2 & 0x6 is non-zero, so the
            // next pass makes the progress bar VISIBLE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showLoadingIndicator);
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
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean showLoadingIndicator = mShowLoadingIndicator;
        int showLoadingIndicatorViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // read showLoadingIndicator ? View.VISIBLE : View.GONE
                showLoadingIndicatorViewVISIBLEViewGONE = ((showLoadingIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(showLoadingIndicatorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): showLoadingIndicator
        flag 2 (0x4L): null
    flag mapping end*/
}
