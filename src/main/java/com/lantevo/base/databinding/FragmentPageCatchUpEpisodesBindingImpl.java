/*
 * Shows either an empty-state text or the episode list, driven by the showEmptyState flag.
 * setShowEmptyState stores the flag, sets bit 0x2 and requests a rebind, and executeBindings turns
 * the flag into two opposite visibilities and applies them. The fragment is only stored and
 * nothing is observed, so the flag is the only input that changes the views.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;

/**
 * Three view slots: 0 is the root layout, 1 is the empty-state text and 2 is the list, which goes
 * to the base class.
 */
public class FragmentPageCatchUpEpisodesBindingImpl extends FragmentPageCatchUpEpisodesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;

    public FragmentPageCatchUpEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPageCatchUpEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recCatchUpEpisodes.setTag(null);
        setRootTag(root);
        // Bit 0x4 is in the 0x6 mask, so the first pass sets both visibilities; with the flag
        // still false, that shows the list and hides the empty-state text.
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
        if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.PageCatchUpEpisodesFragment) variable);
        }
        else if (BR.showEmptyState == variableId) {
            // The Object is unboxed, so a null variable for this id throws a NullPointerException.
            setShowEmptyState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lantevo.base.fragments.PageCatchUpEpisodesFragment Fragment) {
        // Only stored; no bit is set, so no rebind follows.
        this.mFragment = Fragment;
    }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmptyState = mShowEmptyState;
        int showEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE = 0;
        int showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // Bits 0x8 to 0x40 are set only on the local copy, marking which arm each visibility
            // expression took; nothing below reads them.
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
                // The two values are always opposites: true gives VISIBLE for the text and GONE
                // for the list, and false gives the reverse.
                showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE = ((showEmptyState) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped when neither 0x2 nor 0x4 is set, so a pass with only the fragment bit leaves
            // visibility alone.
            this.mboundView1.setVisibility(showEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE);
            this.recCatchUpEpisodes.setVisibility(showEmptyStateViewGONEBooleanVisibilityGoneViewVISIBLE);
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
