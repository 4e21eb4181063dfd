/*
 * Locates the offline screen's views once through mapBindings, records pending work in a bit mask
 * and applies it in executeBindings. Setting showDownloadsEmptyState marks bit 0x4 and requests a
 * rebind. The next pass then shows the empty-state text and hides the downloads list, or does the
 * reverse. The included player bar is handled as a child: invalidation, pending checks, the
 * lifecycle owner and each binding pass are all passed on to it.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityOfflineBindingImpl extends ActivityOfflineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the condensed_player include sits inside the root view at slot 0,
        // and its binding is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"condensed_player"},
            new int[] {3},
            new int[] {R.layout.condensed_player});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression and is found by its id into slot 4; slots 1 and 2,
        // the empty-state text and the list, are found through their binding tags.
        sViewsWithIds.put(R.id.tlbOffline, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;

    public ActivityOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, slot 0, holds the included player bar, which is the case that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lantevo.base.databinding.CondensedPlayerBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcyDownloads.setTag(null);
        setRootTag(root);
        // Starts with a full pass so that both visibilities are set from the first frame the
        // binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x8 is inside the 0xc mask and on its
                // own makes the next pass redo every visibility.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since its pass runs from inside this binding's
        // executeBindings.
        includedPlayerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the player bar counts as pending here, even when this binding's own bits
        // are all clear.
        if (includedPlayerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.OfflineActivity) variable);
        }
        else if (BR.showDownloadsEmptyState == variableId) {
            setShowDownloadsEmptyState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.OfflineActivity Activity) {
        // Only stores the activity; no binding expression reads it, so no bit is set and no rebind
        // is requested.
        this.mActivity = Activity;
    }
    public void setShowDownloadsEmptyState(boolean ShowDownloadsEmptyState) {
        this.mShowDownloadsEmptyState = ShowDownloadsEmptyState;
        synchronized(this) {
            // Example: setShowDownloadsEmptyState(true) sets bit 0x4, and 0x4 & 0xc is non-zero,
            // so the next pass makes the empty text VISIBLE and the list GONE.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDownloadsEmptyState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPlayerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedPlayerBar((com.lantevo.base.databinding.CondensedPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedPlayerBar(com.lantevo.base.databinding.CondensedPlayerBinding IncludedPlayerBar, int fieldId) {
        // Only BR._all marks bit 0x1, and other field ids return false; that bit only keeps
        // hasPendingBindings true, since executeBindings tests just the 0xc mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and causes a later pass.
            mDirtyFlags = 0;
        }
        boolean showDownloadsEmptyState = mShowDownloadsEmptyState;
        int showDownloadsEmptyStateViewVISIBLEViewGONE = 0;
        int showDownloadsEmptyStateViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
                // read showDownloadsEmptyState ? View.VISIBLE : View.GONE
                showDownloadsEmptyStateViewVISIBLEViewGONE = ((showDownloadsEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showDownloadsEmptyState ? View.GONE : View.VISIBLE
                showDownloadsEmptyStateViewGONEViewVISIBLE = ((showDownloadsEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(showDownloadsEmptyStateViewVISIBLEViewGONE);
            this.rcyDownloads.setVisibility(showDownloadsEmptyStateViewGONEViewVISIBLE);
        }
        // The player bar's pass runs on every pass of this binding, whichever bits were set.
        executeBindingsOn(includedPlayerBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedPlayerBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): showDownloadsEmptyState
        flag 3 (0x8L): null
    flag mapping end*/
}
