/*
 * Implements the songs-played binding by turning two booleans into visibilities: songsEmptyState
 * drives a RelativeLayout and loadingIndicator drives a ProgressBar. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose masks match.
 * invalidateAll sets a shared bit that both masks include, so a full refresh rewrites both views.
 * The fragment variable is only stored, because no expression in this binding reads it.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentPageSongsPlayedBindingImpl extends FragmentPageSongsPlayedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by its id, and it lands in slot 3; slots 0 to 2 (the
        // root FrameLayout, the RelativeLayout and the ProgressBar) are found by the binding tags
        // instead.
        sViewsWithIds.put(R.id.rcySongsPlayed, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentPageSongsPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total slot count of the bindings array, and it must cover the highest index
        // used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPageSongsPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first pass: invalidateAll replaces the all-ones initial flags with bit 0x8, so
        // the first executeBindings sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the "everything" bit; it is part of both the 0x9 and the 0xa
                // masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, that is, between a setter or
        // invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. The boolean casts unbox, so passing
        // null for songsEmptyState or loadingIndicator throws NullPointerException.
        boolean variableSet = true;
        if (BR.songsEmptyState == variableId) {
            setSongsEmptyState((boolean) variable);
        }
        else if (BR.loadingIndicator == variableId) {
            setLoadingIndicator((boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.PageSongsPlayedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The visibility does not change here; it is applied on the next executeBindings, which the
     * requestRebind call schedules.
     */
    public void setSongsEmptyState(boolean SongsEmptyState) {
        this.mSongsEmptyState = SongsEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.songsEmptyState);
        super.requestRebind();
    }
    public void setLoadingIndicator(boolean LoadingIndicator) {
        this.mLoadingIndicator = LoadingIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadingIndicator);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and schedules no rebind, since no view
     * expression depends on the fragment.
     */
    public void setFragment(@Nullable com.lantevo.base.fragments.PageSongsPlayedFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (its local field count is 0), so there are no changes to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean songsEmptyState = mSongsEmptyState;
        boolean loadingIndicator = mLoadingIndicator;
        int songsEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE = 0;
        int loadingIndicatorBooleanVisibilityGoneViewVISIBLEViewGONE = 0;

        // 0x9 is songsEmptyState (0x1) plus the invalidate-all bit (0x8). For example, true gives
        // View.VISIBLE and false gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(songsEmptyState) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read songsEmptyState ? View.VISIBLE : View.GONE
                songsEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE = ((songsEmptyState) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa is loadingIndicator (0x2) plus 0x8. For example, after only
        // setLoadingIndicator(true), the flags are 0x2: 0x2 & 0x9 is 0, so the empty-state view is
        // left alone, while 0x2 & 0xa is non-zero, so the ProgressBar becomes VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(loadingIndicator) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read loadingIndicator ? View.VISIBLE : View.GONE
                loadingIndicatorBooleanVisibilityGoneViewVISIBLEViewGONE = ((loadingIndicator) ? (View.VISIBLE) : (View.GONE));
        }
        // The views are touched only when their mask matched, so the zero defaults above are never
        // applied to an untouched view.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(songsEmptyStateBooleanVisibilityGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(loadingIndicatorBooleanVisibilityGoneViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songsEmptyState
        flag 1 (0x2L): loadingIndicator
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): songsEmptyState ? View.VISIBLE : View.GONE
        flag 5 (0x20L): songsEmptyState ? View.VISIBLE : View.GONE
        flag 6 (0x40L): loadingIndicator ? View.VISIBLE : View.GONE
        flag 7 (0x80L): loadingIndicator ? View.VISIBLE : View.GONE
    flag mapping end*/
}
