/*
 * Binds the top of the Listen screen: a hero image from stationMobileImages, the ads row's
 * visibility from adsVisible, and five click listeners that forward to whichever ListenFragment is
 * set when clicked. Setters and include change notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, applies each block whose
 * mask matches, then runs both included bindings on every pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are extended to the two includes, so callers can treat the whole tree as
 * one binding.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Binds the hero image and the ads row, and routes the shortcut and section-header clicks to
 * ListenFragment. The now-playing card and the tooltip are included layouts bound along with it.
 */
public class FragmentListenBindingImpl extends FragmentListenBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 to 8 are tagged views, now_playing and the tooltip are included under slot 1
        // and stored at 9 and 10, and 11 to 22 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Names, slots and layout ids are matched by position across the three arrays, so they
        // must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"now_playing", "tooltip_listen_more_stations"},
            new int[] {9, 10},
            new int[] {R.layout.now_playing,
                R.layout.tooltip_listen_more_stations});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views in slots 11 to 22 are only located for the base class fields; executeBindings
        // writes to none of them.
        sViewsWithIds.put(R.id.lytImageHeroMain, 11);
        sViewsWithIds.put(R.id.lytImageHero, 12);
        sViewsWithIds.put(R.id.lytMoreStations, 13);
        sViewsWithIds.put(R.id.txtMoreStations, 14);
        sViewsWithIds.put(R.id.rcyMoreLive, 15);
        sViewsWithIds.put(R.id.dividerCatchUp, 16);
        sViewsWithIds.put(R.id.lytCatchUpShows, 17);
        sViewsWithIds.put(R.id.txtCatchUpShows, 18);
        sViewsWithIds.put(R.id.rcyStationShows, 19);
        sViewsWithIds.put(R.id.lytLatestNewsEpisodes, 20);
        sViewsWithIds.put(R.id.txtLatestNewsEpisodes, 21);
        sViewsWithIds.put(R.id.rcyLatestNewsEpisodes, 22);
    }
    /**
     * 0x1 and 0x2 are the now-playing and tooltip includes, 0x4 stationMobileImages, 0x8 the
     * fragment, 0x10 adsVisible and 0x20 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView5;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentListenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must match the IncludedLayouts size and cover the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentListenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[16]
            , (com.lantevo.base.databinding.NowPlayingBinding) bindings[9]
            , (com.lantevo.base.databinding.TooltipListenMoreStationsBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (com.renvolia.framework.view.AimTextView) bindings[18]
            , (com.renvolia.framework.view.AimTextView) bindings[21]
            , (com.renvolia.framework.view.AimTextView) bindings[14]
            );
        this.lytAds.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.renvolia.framework.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.srcListen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        // The 0x20 bit set here is in every mask of executeBindings, so the first pass loads the
        // hero image, sets the ads visibility and attaches all five listeners, then runs both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x20 alone selects every block, so earlier bits would
                // add nothing.
                mDirtyFlags = 0x20L;
        }
        // The includes get their own full invalidation, which their pass applies when
        // executeBindingsOn reaches them.
        includedNowPlaying.invalidateAll();
        includedTooltipMoreStations.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside either include counts here, since this binding's executeBindings
        // is what runs them.
        if (includedNowPlaying.hasPendingBindings()) {
            return true;
        }
        if (includedTooltipMoreStations.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stationMobileImages == variableId) {
            setStationMobileImages((java.lang.String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.ListenFragment) variable);
        }
        else if (BR.adsVisible == variableId) {
            // A null value fails unboxing with a NullPointerException.
            setAdsVisible((boolean) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationMobileImages(@Nullable java.lang.String StationMobileImages) {
        this.mStationMobileImages = StationMobileImages;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stationMobileImages);
        // requestRebind only schedules the pass, so several setters in a row share one
        // executeBindings.
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lantevo.base.fragments.ListenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 appears in no mask of executeBindings, so a new fragment redraws nothing; the
            // five listeners pick it up from mFragment when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setAdsVisible(boolean AdsVisible) {
        this.mAdsVisible = AdsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adsVisible);
        super.requestRebind();
    }

    /**
     * Hands the owner to both includes so they are tied to the same lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedNowPlaying.setLifecycleOwner(lifecycleOwner);
        includedTooltipMoreStations.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedNowPlaying and 1 is includedTooltipMoreStations, the two
        // observed fields counted in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedNowPlaying((com.lantevo.base.databinding.NowPlayingBinding) object, fieldId);
            case 1 :
                return onChangeIncludedTooltipMoreStations((com.lantevo.base.databinding.TooltipListenMoreStationsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedNowPlaying(com.lantevo.base.databinding.NowPlayingBinding includedNowPlaying, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; other field ids return false and are
        // left to the include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 matches no mask in executeBindings; it keeps hasPendingBindings true
                    // until the next pass runs the include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTooltipMoreStations(com.lantevo.base.databinding.TooltipListenMoreStationsBinding includedTooltipMoreStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same as for now-playing, with bit 0x2.
                    mDirtyFlags |= 0x2L;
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
            // Reading and zeroing together under the lock keeps a bit set after the snapshot for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Both values are read outside the lock; a setter running now also sets its bit, so a
        // later pass picks up the newer value.
        java.lang.String stationMobileImages = mStationMobileImages;
        boolean adsVisible = mAdsVisible;
        int adsVisibleViewVISIBLEViewGONE = 0;

        // 0x30 is adsVisible (0x10) or a full rebind (0x20). Example: setAdsVisible(false) leaves
        // 0x10, and 0x10 & 0x30 is nonzero, so lytAds gets View.GONE and takes no space in the
        // layout.
        if ((dirtyFlags & 0x30L) != 0) {
                // read adsVisible ? View.VISIBLE : View.GONE
                adsVisibleViewVISIBLEViewGONE = ((adsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.lytAds.setVisibility(adsVisibleViewVISIBLEViewGONE);
        }
        // 0x24 is stationMobileImages (0x4) or a full rebind; the string, null included, goes
        // unchanged to heroImageWithGlide with mboundView2.
        if ((dirtyFlags & 0x24L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.heroImageWithGlide(this.mboundView2, stationMobileImages);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached once; each callback reads the current fragment when clicked.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
        // Runs on every pass whatever the bits, after this binding's own views are set.
        executeBindingsOn(includedNowPlaying);
        executeBindingsOn(includedTooltipMoreStations);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.lantevo.base.fragments.ListenFragment fragment = mFragment;
        // With no fragment set, the click is dropped. 1 to 3 are the news, stations and shows
        // shortcuts, 4 the catch-up "view all" and 5 the news notifications button.
        if ((fragment) != (null)) {
            // Source ids follow the listener creation order, mapped onto views in the full-rebind
            // block: 1 on mboundView3 through 5 on mboundView7.
            switch(sourceId) {
                case 1:
                    fragment.openLatestNews();
                    break;
                case 2:
                    fragment.openAllStations();
                    break;
                case 3:
                    fragment.openAllShows();
                    break;
                case 4:
                    fragment.openAllShowsFromCatchUp();
                    break;
                case 5:
                    fragment.openShowAndNewsNotifications();
                    break;
            }
        }
    }
}
