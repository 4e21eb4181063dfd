/*
 * Binds the watch screen layout to a WatchFragment and two booleans that show or hide its two
 * parts. The constructor builds a view array with mapBindings, hands five views to the base class,
 * keeps four more privately and makes one click callback with source id 1. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears those
 * bits under the lock, then updates only the views whose bits are set. A click on the
 * open-all-shows view calls openAllShows on the current fragment, if there is one.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentWatchBindingImpl extends FragmentWatchBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lytCatchUpShows, 6);
        sViewsWithIds.put(R.id.txtCatchUpShows, 7);
        sViewsWithIds.put(R.id.rcyStationShows, 8);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.view.View partOneView;
    @NonNull
    private final com.renvolia.framework.view.AimTextView openAllShowsView;
    @NonNull
    private final android.view.View partTwoView;
    // holder for activated property values
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mOpenAllShowsCallback;

    public FragmentWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the array size, enough for the highest slot used, index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.renvolia.framework.view.AimTextView) bindings[7]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the view's tag once the view has been captured into its field.
        this.scrollView.setTag(null);
        this.partOneView = (android.view.View) bindings[2];
        this.partOneView.setTag(null);
        this.openAllShowsView = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.openAllShowsView.setTag(null);
        this.partTwoView = (android.view.View) bindings[4];
        this.partTwoView.setTag(null);
        this.rcyVideosPart1.setTag(null);
        this.rcyVideosPart2.setTag(null);
        // Stores this binding on the root view so later bind calls on that root can find it.
        setRootTag(root);
        // listeners
        mOpenAllShowsCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Sets the 0x8 bit so the first pass applies both visibilities and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings and requests new ones.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than OR-ing it in. 0x8 is non-zero under each mask in
            // executeBindings (0x9, 0xc and 0x8), so the next pass updates every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id and returns false for ids this layout lacks. The two boolean ids
        // need a non-null Boolean, because unboxing null throws NullPointerException.
        boolean variableSet = true;
        if (BR.partTwoVisible == variableId) {
            setPartTwoVisible((boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.WatchFragment) variable);
        } else if (BR.partOneVisible == variableId) {
            setPartOneVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPartTwoVisible(boolean PartTwoVisible) {
        // The field is written before the bit is set, and executeBindings reads the field after
        // clearing the bits, so a pass triggered by this bit sees the new value.
        this.mPartTwoVisible = PartTwoVisible;
        synchronized (this) {
            // Bit 0x1 falls under mask 0x9 in executeBindings and drives partTwoView and
            // rcyVideosPart2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.partTwoVisible);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.lantevo.base.fragments.WatchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 is in none of the masks in executeBindings, so it changes no view. The click
            // callback reads mFragment at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setPartOneVisible(boolean PartOneVisible) {
        this.mPartOneVisible = PartOneVisible;
        synchronized (this) {
            // Bit 0x4 falls under mask 0xc and drives partOneView and rcyVideosPart1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.partOneVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. A setter that runs during the pass sets
            // fresh bits for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean partTwoVisible = mPartTwoVisible;
        int partTwoVisibleViewVISIBLEViewGONE = 0;
        com.lantevo.base.fragments.WatchFragment fragment = mFragment;
        boolean partOneVisible = mPartOneVisible;
        int partOneVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x9 means partTwoVisible changed or a full rebind is pending. For example,
        // setPartTwoVisible(false) leaves flags at 0x1, which gives GONE for both part-two views.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (partTwoVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // GONE removes hidden views from layout, so a hidden part takes no space.
            partTwoVisibleViewVISIBLEViewGONE = ((partTwoVisible) ? View.VISIBLE : View.GONE);
        }
        // Mask 0xc means partOneVisible changed or a full rebind is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (partOneVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            partOneVisibleViewVISIBLEViewGONE = ((partOneVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.partOneView.setVisibility(partOneVisibleViewVISIBLEViewGONE);
            this.rcyVideosPart1.setVisibility(partOneVisibleViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full pass, because the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.openAllShowsView.setOnClickListener(mOpenAllShowsCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.partTwoView.setVisibility(partTwoVisibleViewVISIBLEViewGONE);
            this.rcyVideosPart2.setVisibility(partTwoVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.lantevo.base.fragments.WatchFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // A click that arrives before a fragment is set does nothing.
            fragment.openAllShows();
        }
    }

}
