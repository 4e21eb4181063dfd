/*
 * Turns the four bindable values of the library screen into view visibility, RecyclerView adapters
 * and one click handler. Each setter stores its value, sets one dirty bit (0x1 downloads, 0x2
 * favourites, 0x4 general, 0x8 fragment, with 0x10 meaning full refresh) and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views tied
 * to the set bits. The adapter step and the click callback share mFragment and each read it
 * afresh. The constructor ends with invalidateAll so the first pass applies every value and
 * installs the listener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts, and these two entries put txtFavouriteShows and
        // txtDownloads at binding slots 10 and 11, which are the slots the constructor reads them
        // from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtFavouriteShows, 10);
        sViewsWithIds.put(R.id.txtDownloads, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 12 slots, indexed 0 to 11, from
        // which the private constructor unpacks each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are watched, and hands
        // slots 1, 8, 4, 11 and 10 to the superclass's public fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[11]
            , (com.renvolia.framework.view.AimTextView) bindings[10]
            );
        // Clears the tag that was used to locate this view, and the same is done for every bound
        // view below.
        this.lytFavouriteShows.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rcyDownloads.setTag(null);
        this.rcyFavouriteShows.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil lookup on
        // that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned, because the first scheduled pass reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, and 0x10 alone matches every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10), so one pass refreshes every
                // view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed leaves variableSet false so the caller learns this layout has no such
        // variable. A null value for a boolean id fails with NullPointerException on unboxing, and
        // a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.showDownloadsEmptyState == variableId) {
            setShowDownloadsEmptyState((boolean) variable);
        }
        else if (BR.showFavouritesEmptyState == variableId) {
            setShowFavouritesEmptyState((boolean) variable);
        }
        else if (BR.showGeneralEmptyState == variableId) {
            setShowGeneralEmptyState((boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.LibraryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowDownloadsEmptyState(boolean ShowDownloadsEmptyState) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value, and storing an unchanged value still schedules a rebind.
        this.mShowDownloadsEmptyState = ShowDownloadsEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this bindable property, and requestRebind then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(BR.showDownloadsEmptyState);
        super.requestRebind();
    }
    public void setShowFavouritesEmptyState(boolean ShowFavouritesEmptyState) {
        this.mShowFavouritesEmptyState = ShowFavouritesEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showFavouritesEmptyState);
        super.requestRebind();
    }
    public void setShowGeneralEmptyState(boolean ShowGeneralEmptyState) {
        this.mShowGeneralEmptyState = ShowGeneralEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showGeneralEmptyState);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lantevo.base.fragments.LibraryFragment Fragment) {
        // Null is allowed, and on the next pass it leaves both RecyclerViews with a null adapter.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a setter that runs
        // during this pass sets a fresh bit that triggers another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDownloadsEmptyState = mShowDownloadsEmptyState;
        boolean showFavouritesEmptyState = mShowFavouritesEmptyState;
        boolean showGeneralEmptyState = mShowGeneralEmptyState;
        com.lantevo.base.fragments.LibraryFragment fragment = mFragment;
        com.lantevo.base.adapters.StationShowAdapter fragmentFavouriteAdapter = null;
        // These locals start at 0, which is View.VISIBLE, but they are applied to views only after
        // their mask has matched and they have been recomputed.
        int showDownloadsEmptyStateViewVISIBLEViewGONE = 0;
        int showDownloadsEmptyStateViewGONEViewVISIBLE = 0;
        int showFavouritesEmptyStateViewVISIBLEViewGONE = 0;
        int showFavouritesEmptyStateViewGONEViewVISIBLE = 0;
        int fragmentShowShowsGeneralEmptyStateViewVISIBLEViewGONE = 0;
        int showGeneralEmptyStateViewGONEViewVISIBLE = 0;
        com.lantevo.base.adapters.DownloadedAdapter fragmentDownloadedAdapter = null;

        // Mask 0x11 matches a downloads change or a full refresh. For example, a true value gives
        // VISIBLE for the empty-state layout and GONE for the list, and false gives the reverse,
        // so exactly one of the two is shown.
        if ((dirtyFlags & 0x11L) != 0) {



                if (showDownloadsEmptyState) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }


                // read showDownloadsEmptyState ? View.VISIBLE : View.GONE
                showDownloadsEmptyStateViewVISIBLEViewGONE = ((showDownloadsEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showDownloadsEmptyState ? View.GONE : View.VISIBLE
                showDownloadsEmptyStateViewGONEViewVISIBLE = ((showDownloadsEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x12 works like the downloads case, and for favourites it picks between mboundView3
        // and rcyFavouriteShows.
        if ((dirtyFlags & 0x12L) != 0) {



                if (showFavouritesEmptyState) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }


                // read showFavouritesEmptyState ? View.VISIBLE : View.GONE
                showFavouritesEmptyStateViewVISIBLEViewGONE = ((showFavouritesEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showFavouritesEmptyState ? View.GONE : View.VISIBLE
                showFavouritesEmptyStateViewGONEViewVISIBLE = ((showFavouritesEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (showGeneralEmptyState) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }


                // read showGeneralEmptyState ? View.VISIBLE : View.GONE
                fragmentShowShowsGeneralEmptyStateViewVISIBLEViewGONE = ((showGeneralEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showGeneralEmptyState ? View.GONE : View.VISIBLE
                showGeneralEmptyStateViewGONEViewVISIBLE = ((showGeneralEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Adapters are read only when the fragment bit or the full-refresh bit is set, and with a
        // null fragment both locals stay null.
        if ((dirtyFlags & 0x18L) != 0) {

            if (fragment != null) {
                // read fragment.getDownloadedAdapter()
                fragmentDownloadedAdapter = fragment.getDownloadedAdapter();
                // read fragment.getFavouriteAdapter()
                fragmentFavouriteAdapter = fragment.getFavouriteAdapter();
            }
        }

        // When showGeneralEmptyState is true, lytFavouriteShows, mboundView5 and mboundView6
        // become GONE and mboundView9 becomes VISIBLE, and when it is false the reverse happens.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytFavouriteShows.setVisibility(showGeneralEmptyStateViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(showGeneralEmptyStateViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(showGeneralEmptyStateViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(fragmentShowShowsGeneralEmptyStateViewVISIBLEViewGONE);
        }
        // The click listener depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setVisibility(showFavouritesEmptyStateViewVISIBLEViewGONE);
            this.rcyFavouriteShows.setVisibility(showFavouritesEmptyStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView7.setVisibility(showDownloadsEmptyStateViewVISIBLEViewGONE);
            this.rcyDownloads.setVisibility(showDownloadsEmptyStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both lists take their adapters from the same read of the fragment, so they are
            // always replaced together.
            this.rcyDownloads.setAdapter(fragmentDownloadedAdapter);
            this.rcyFavouriteShows.setAdapter(fragmentFavouriteAdapter);
        }
    }
    /**
     * sourceId and the clicked view are ignored because only one callback exists. mFragment is
     * copied to a local so a concurrent setFragment cannot change it between the null check and
     * the call, and clicks before a fragment is set do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.lantevo.base.fragments.LibraryFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.openShowAndNewsNotifications();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
