/*
 * Implements the videos binding, in which showEmptyState toggles two views in opposite directions:
 * the RelativeLayout is shown and the RecyclerView hidden when the flag is true, and the reverse
 * when it is false. setShowEmptyState stores the value, sets bit 0x2, notifies listeners and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and applies
 * both visibilities together. invalidateAll sets 0x4, which the same mask also covers. setFragment
 * only stores the fragment.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;

public class FragmentPageVideosBindingImpl extends FragmentPageVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is found by id: all three slots, including the RecyclerView, are located
        // through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentPageVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, the RelativeLayout at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPageVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The RecyclerView's tag is cleared as well, because it was located by tag and not by id.
        this.recVideos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the invalidate-all bit, which is included in the 0x6 mask, so the
                // first pass sets both visibilities.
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
        // Unknown ids return false. The boolean cast unboxes, so null for showEmptyState throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.PageVideosFragment) variable);
        }
        else if (BR.showEmptyState == variableId) {
            setShowEmptyState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit because no expression reads it.
     */
    public void setFragment(@Nullable com.lantevo.base.fragments.PageVideosFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * The new visibilities are applied on the next executeBindings, not here.
     */
    public void setShowEmptyState(boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEmptyState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmptyState = mShowEmptyState;
        int showEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE = 0;
        int showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE = 0;

        // 0x6 is showEmptyState (0x2) plus the invalidate-all bit (0x4). For example, with true,
        // the empty-state view gets View.VISIBLE and the list gets View.GONE; with false, it is
        // the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(showEmptyState) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read showEmptyState ? View.VISIBLE : View.GONE
                showEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE = ((showEmptyState) ? (View.VISIBLE) : (View.GONE));
                showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE = ((showEmptyState) ? (View.GONE) : (View.VISIBLE));
        }
        // Both views are always updated together under the same mask, so exactly one of them is
        // VISIBLE after any pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(showEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE);
            this.recVideos.setVisibility(showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): null
        flag 3 (0x8L): showEmptyState ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showEmptyState ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showEmptyState ? View.GONE : View.VISIBLE
        flag 6 (0x40L): showEmptyState ? View.GONE : View.VISIBLE
    flag mapping end*/
}
