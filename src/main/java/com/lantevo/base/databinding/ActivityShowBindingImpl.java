/*
 * Binds the show screen layout to its variables: each setter stores a value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Two included layouts, a player bar and a bottom sheet, are
 * invalidated, given the lifecycle owner and rebound along with this binding. Four click listeners
 * built in the constructor route by source id into _internalCallbackOnClick, which calls the
 * current activity. Bit 0x20000 forces a full refresh and is part of every view update mask in
 * executeBindings.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implementing the Listener interface lets each
 * com.lantevo.base.generated.callback.OnClickListener created in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityShowBindingImpl extends ActivityShowBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 29 slots, indices 0 to 28, and the same count is passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The root view at index 0 includes bottom_sheet_show, and the binding for that include is
        // placed in slot 20 (includedBottomSheet).
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_show"},
            new int[] {20},
            new int[] {R.layout.bottom_sheet_show});
        // The RelativeLayout at index 1 includes condensed_player, and its binding is placed in
        // slot 19 (includedPlayerBar).
        sIncludes.setIncludes(1, 
            new String[] {"condensed_player"},
            new int[] {19},
            new int[] {R.layout.condensed_player});
        // Views that carry an id but no binding expression are mapped to slots 21 to 28, so that
        // mapBindings can find them by id; for example, the toolbar tlbShow lands in slot 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbShow, 21);
        sViewsWithIds.put(R.id.lytShowImage, 22);
        sViewsWithIds.put(R.id.imgFav, 23);
        sViewsWithIds.put(R.id.imgNotFav, 24);
        sViewsWithIds.put(R.id.showViewpager, 25);
        sViewsWithIds.put(R.id.lytMoreLike, 26);
        sViewsWithIds.put(R.id.rcyStationShows, 27);
        sViewsWithIds.put(R.id.lytBottomSheetBackground, 28);
    }
    /**
     * Bits 0x1 and 0x2 mark the player bar and bottom sheet includes. Bits 0x4 to 0x10000 mark the
     * variables in setter order, from the tab listener to the view pager, and 0x20000 forces a
     * full refresh. Higher bits are set only on the local copy in executeBindings, to record which
     * branch a condition took. The all-ones start value is replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills the 29-slot array, using sIncludes for
     * the two includes and sViewsWithIds for views found by id.
     */
    public ActivityShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two include bindings, which
        // onFieldChange receives as localFieldId 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lantevo.base.databinding.BottomSheetShowBinding) bindings[20]
            , (com.lantevo.base.databinding.CondensedPlayerBinding) bindings[19]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.lantevo.base.views.CustomViewPager) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (com.renvolia.framework.view.AimTextView) bindings[18]
            , (com.renvolia.framework.view.AimTextView) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[16]
            );
        // Clearing each bound view's tag drops the marker that mapBindings used to locate it, so
        // the tag is free once the views are held in fields.
        this.imgBackground.setTag(null);
        this.imgShow.setTag(null);
        this.imgShowImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.view.AimTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.renvolia.framework.view.AimTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (com.renvolia.framework.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tabLayout.setTag(null);
        this.txtMoreLikeShows.setTag(null);
        this.txtShowTitle.setTag(null);
        this.txtViewMore.setTag(null);
        // Storing this binding on the root lets later bind or lookup calls on the same view return
        // this instance instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback6 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        // The source ids 1 to 4 select the branch in _internalCallbackOnClick. mCallback3 (1) and
        // mCallback4 (2) call onFavouriteClickListener, mCallback5 (3) calls onRetryQuery, and
        // mCallback6 (4) calls onViewMoreClickListener.
        mCallback5 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // This is called last, after every view field and listener exists, so that the first
        // executeBindings pass fills every view, including the static texts and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Pending bits can be dropped because every view
                // update mask includes 0x20000.
                mDirtyFlags = 0x20000L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately and refresh
        // fully in the same pass.
        includedPlayerBar.invalidateAll();
        includedBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first. Then each include is
            // asked, and any single pending binding makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedPlayerBar.hasPendingBindings()) {
            return true;
        }
        if (includedBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is false for an id this layout does not declare, so the caller can tell that
        // the variable was ignored. A value of the wrong type throws ClassCastException at the
        // cast. For the Boolean variables, passing null throws NullPointerException when it is
        // unboxed into the boolean setter.
        boolean variableSet = true;
        if (BR.onTabSelectedListener == variableId) {
            setOnTabSelectedListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.appName == variableId) {
            setAppName((java.lang.String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.ShowActivity) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.timeslot == variableId) {
            setTimeslot((java.lang.String) variable);
        }
        else if (BR.loadingVisible == variableId) {
            setLoadingVisible((java.lang.Boolean) variable);
        }
        else if (BR.showViewMore == variableId) {
            setShowViewMore((java.lang.Boolean) variable);
        }
        else if (BR.showItem == variableId) {
            setShowItem((com.lantevo.base.models.ShowItem) variable);
        }
        else if (BR.mainImageUrl == variableId) {
            setMainImageUrl((java.lang.String) variable);
        }
        else if (BR.isFavourited == variableId) {
            setIsFavourited((java.lang.Boolean) variable);
        }
        else if (BR.imageBackgroundUrl == variableId) {
            setImageBackgroundUrl((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.showNetworkError == variableId) {
            setShowNetworkError((java.lang.Boolean) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
        }
        else if (BR.viewPager == variableId) {
            setViewPager((com.lantevo.base.views.CustomViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of the BR id, then request a rebind. The bit is set before the request, so
     * the scheduled pass sees it.
     */
    public void setOnTabSelectedListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener OnTabSelectedListener) {
        this.mOnTabSelectedListener = OnTabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTabSelectedListener);
        super.requestRebind();
    }
    public void setAppName(@Nullable java.lang.String appName) {
        this.mAppName = appName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested by no mask in executeBindings. Clicks read mActivity at the moment they
     * fire, so a new activity takes effect on the next click without any view update.
     */
    public void setActivity(@Nullable com.lantevo.base.activities.ShowActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setTimeslot(@Nullable java.lang.String timeslot) {
        this.mTimeslot = timeslot;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timeslot);
        super.requestRebind();
    }
    /**
     * This sets bit 0x80, which drives the progress bar, the content views and, through mask
     * 0x28180, the visibility of txtViewMore.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        this.mLoadingVisible = loadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadingVisible);
        super.requestRebind();
    }
    public void setShowViewMore(boolean showViewMore) {
        this.mShowViewMore = showViewMore;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showViewMore);
        super.requestRebind();
    }
    public void setShowItem(@Nullable com.lantevo.base.models.ShowItem showItem) {
        this.mShowItem = showItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    public void setMainImageUrl(@Nullable java.lang.String mainImageUrl) {
        this.mMainImageUrl = mainImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.mainImageUrl);
        super.requestRebind();
    }
    /**
     * Bit 0x800 switches which of the two favourite buttons, mboundView7 and mboundView9, is
     * visible.
     */
    public void setIsFavourited(boolean isFavourited) {
        this.mIsFavourited = isFavourited;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isFavourited);
        super.requestRebind();
    }
    public void setImageBackgroundUrl(@Nullable java.lang.String imageBackgroundUrl) {
        this.mImageBackgroundUrl = imageBackgroundUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.imageBackgroundUrl);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setShowNetworkError(boolean showNetworkError) {
        this.mShowNetworkError = showNetworkError;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showNetworkError);
        super.requestRebind();
    }
    /**
     * isExpanded only matters to txtViewMore when loading is off and showViewMore is true.
     * Otherwise that view stays GONE whatever this value is.
     */
    public void setIsExpanded(boolean isExpanded) {
        this.mIsExpanded = isExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 reruns tabLayout.setupWithViewPager with the new pager. It is the only variable
     * besides 0x20000 in mask 0x30000.
     */
    public void setViewPager(@Nullable com.lantevo.base.views.CustomViewPager viewPager) {
        this.mViewPager = viewPager;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewPager);
        super.requestRebind();
    }

    /**
     * The owner is passed to both includes so that their observed values follow the same lifecycle
     * as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPlayerBar.setLifecycleOwner(lifecycleOwner);
        includedBottomSheet.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the player bar include and 1 is the bottom sheet include, matching the
        // order of the local fields. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedPlayerBar((com.lantevo.base.databinding.CondensedPlayerBinding) object, fieldId);
            case 1 :
                return onChangeIncludedBottomSheet((com.lantevo.base.databinding.BottomSheetShowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedPlayerBar(com.lantevo.base.databinding.CondensedPlayerBinding includedPlayerBar, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1; other field ids return false. No
        // mask in executeBindings tests 0x1, because the includes are rebound at the end of every
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBottomSheet(com.lantevo.base.databinding.BottomSheetShowBinding includedBottomSheet, int fieldId) {
        // This is the same rule for the bottom sheet, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A setter that runs during the pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener onTabSelectedListener = mOnTabSelectedListener;
        java.lang.String appName = mAppName;
        java.lang.String stringResourceShowMoreLikeAppName = null;
        com.lantevo.base.activities.ShowActivity activity = mActivity;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String timeslot = mTimeslot;
        boolean loadingVisible = mLoadingVisible;
        java.lang.String description = null;
        // The default of true covers the loading case, where txtViewMore is hidden without
        // consulting showViewMore.
        boolean hideViewMore = true;
        boolean isExpanded = mIsExpanded;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowViewMore = mShowViewMore;
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        java.lang.String mainImageUrl = mMainImageUrl;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavourited = mIsFavourited;
        java.lang.String imageBackgroundUrl = mImageBackgroundUrl;
        java.lang.String name = mName;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowNetworkError = mShowNetworkError;
        com.lantevo.base.views.CustomViewPager viewPager = mViewPager;
        int androidxDatabindingViewDataBindingSafeUnboxTxtViewMoreBooleanTrueViewGONEViewVISIBLE = 0;
        int loadingVisibleViewGONEViewVISIBLE = 0;
        int loadingVisibleViewVISIBLEViewGONE = 0;
        int isExpandedViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowNetworkErrorViewGONEViewVISIBLE = 0;
        boolean notShowViewMore = false;

        // The show_more_like string is formatted with appName and is rebuilt only when appName
        // changes or on a full refresh.
        if ((dirtyFlags & 0x20008L) != 0) {
            // read @string/show_more_like
            stringResourceShowMoreLikeAppName = txtMoreLikeShows.getResources().getString(R.string.show_more_like, appName);
        }
        // The mask 0x28180 combines loadingVisible (0x80), showViewMore (0x100), isExpanded
        // (0x8000) and the full refresh, which are the inputs to txtViewMore's visibility.
        if ((dirtyFlags & 0x28180L) != 0) {
            if((dirtyFlags & 0x20080L) != 0) {
                if(loadingVisible) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // When loading is off, bit 0x10000000 is set, and that is the only bit that lets
            // notShowViewMore be computed below.
            if((dirtyFlags & 0x28180L) != 0) {
                if(loadingVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // The two values are opposites. The progress bar uses the first, so it shows while
            // loading, and the content views use the second, so they hide.
            if((dirtyFlags & 0x20080L) != 0) {
                // read loadingVisible ? View.GONE : View.VISIBLE
                loadingVisibleViewGONEViewVISIBLE = ((loadingVisible) ? (View.GONE) : (View.VISIBLE));
                // read loadingVisible ? View.VISIBLE : View.GONE
                loadingVisibleViewVISIBLEViewGONE = ((loadingVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x20200L) != 0) {
            // read showItem.description
            description = ((showItem) == null) ? (null) : (showItem.description);
        }
        // Despite their names, the first value is VISIBLE when favourited, for mboundView7, and
        // the second is VISIBLE when not favourited, for mboundView9. Exactly one of the two
        // buttons is therefore shown.
        if ((dirtyFlags & 0x20800L) != 0) {
            if((dirtyFlags & 0x20800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFavourited) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavourited) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFavourited) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavourited) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsFavourited) ? (View.GONE) : (View.VISIBLE));
        }
        // The error view mboundView15 is VISIBLE only while showNetworkError is true, and its
        // click triggers onRetryQuery.
        if ((dirtyFlags & 0x24000L) != 0) {
            if((dirtyFlags & 0x24000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowNetworkError) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showNetworkError) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowNetworkErrorViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowNetworkError) ? (View.VISIBLE) : (View.GONE));
        }
        // This runs only when loading is off, because bit 0x10000000 is set solely in that branch.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read !showViewMore
            notShowViewMore = !androidxDatabindingViewDataBindingSafeUnboxShowViewMore;
        }
        // For example, with loadingVisible false and showViewMore true, hideViewMore becomes false
        // and bit 0x4000000 is set. With loadingVisible true, hideViewMore stays true.
        if ((dirtyFlags & 0x28180L) != 0) {
            // read loadingVisible ? true : !showViewMore
            if (!loadingVisible) {
                hideViewMore = notShowViewMore;
            }
            if((dirtyFlags & 0x28180L) != 0) {
                if(hideViewMore) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            // No input of txtViewMore is dirty, so this value is never applied; the update below
            // uses the same mask.
            hideViewMore = false;
        }
        // isExpanded is consulted only when hideViewMore is false. For example, isExpanded true
        // gives GONE, and false gives VISIBLE.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if((dirtyFlags & 0x4000000L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read isExpanded ? View.GONE : View.VISIBLE
                isExpandedViewGONEViewVISIBLE = ((isExpanded) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, loading false, showViewMore true and isExpanded false give VISIBLE. Any
        // loading, or showViewMore false, gives GONE.
        if ((dirtyFlags & 0x28180L) != 0) {
            // read (loadingVisible ? true : !showViewMore) ? View.GONE : (isExpanded ? View.GONE : View.VISIBLE)
            androidxDatabindingViewDataBindingSafeUnboxTxtViewMoreBooleanTrueViewGONEViewVISIBLE = ((hideViewMore) ? (View.GONE) : (isExpandedViewGONEViewVISIBLE));
        }

        // The two logo images and the hero image load their URLs through MetroViewUtils, each only
        // when its own URL bit or a full refresh is set.
        if ((dirtyFlags & 0x21000L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.imgBackground, imageBackgroundUrl);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.imgShow, mainImageUrl);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.heroImageWithPlaceHolderWithGlide(this.imgShowImage, imageUrl);
        }
        // The static texts, the text colour and all four click listeners depend on no variable, so
        // they are applied only on a full refresh, such as the one from the constructor.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, this.mboundView10.getResources().getString(R.string.show_add_favourite));
            this.mboundView10.setTextColor(getColorFromResource(this.mboundView10, R.color.secondary));
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, this.mboundView8.getResources().getString(R.string.show_favourite));
            this.mboundView9.setOnClickListener(mCallback4);
            this.txtViewMore.setOnClickListener(mCallback6);
        }
        // The progress bar takes the loading visibility. mboundView12, mboundView14, mboundView17
        // and tabLayout take the opposite one.
        if ((dirtyFlags & 0x20080L) != 0) {
            this.mboundView11.setVisibility(loadingVisibleViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(loadingVisibleViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(loadingVisibleViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(loadingVisibleViewGONEViewVISIBLE);
            this.tabLayout.setVisibility(loadingVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, description);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowNetworkErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timeslot);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFavouritedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.tabLayout.setOnTabSelectedListener(onTabSelectedListener);
        }
        // The pager is attached again whenever viewPager changes or on a full refresh.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.tabLayout.setupWithViewPager(viewPager);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMoreLikeShows, stringResourceShowMoreLikeAppName);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShowTitle, name);
        }
        if ((dirtyFlags & 0x28180L) != 0) {
            this.txtViewMore.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTxtViewMoreBooleanTrueViewGONEViewVISIBLE);
        }
        // The includes run their own pending bindings after this binding's views, which is why
        // bits 0x1 and 0x2 need no test above.
        executeBindingsOn(includedPlayerBar);
        executeBindingsOn(includedBottomSheet);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the OnClickListener built in the constructor, and an id outside
        // 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // activity
                com.lantevo.base.activities.ShowActivity activity = mActivity;
                // activity != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActivityNull = false;


                // mActivity is read when the click happens. A click before setActivity, or after
                // it was set to null, is ignored.
                androidxDatabindingViewDataBindingSafeUnboxActivityNull = (activity) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNull) {{
                    // activity callback
                    activity.onFavouriteClickListener();
                }
                }
                break;
            }
            // This id belongs to mboundView9, the button shown when the show is not favourited. It
            // calls the same handler as id 1.
            case 2: {
                // activity
                com.lantevo.base.activities.ShowActivity activity = mActivity;
                // activity != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActivityNull = false;


                androidxDatabindingViewDataBindingSafeUnboxActivityNull = (activity) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNull) {{
                    // activity callback
                    activity.onFavouriteClickListener();
                }
                }
                break;
            }
            // This id belongs to the network error view mboundView15.
            case 3: {
                // activity
                com.lantevo.base.activities.ShowActivity activity = mActivity;
                // activity != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActivityNull = false;


                androidxDatabindingViewDataBindingSafeUnboxActivityNull = (activity) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNull) {{
                    // activity callback
                    activity.onRetryQuery();
                }
                }
                break;
            }
            // This id belongs to txtViewMore, which can only be clicked while visible, that is
            // when not loading, showViewMore is true and isExpanded is false.
            case 4: {
                // activity
                com.lantevo.base.activities.ShowActivity activity = mActivity;
                // activity != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActivityNull = false;


                androidxDatabindingViewDataBindingSafeUnboxActivityNull = (activity) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNull) {{
                    // activity callback
                    activity.onViewMoreClickListener();
                }
                }
                break;
            }
        }
    }
}
