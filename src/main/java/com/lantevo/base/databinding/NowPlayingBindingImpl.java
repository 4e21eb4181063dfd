/*
 * Binds a now-playing panel to five variables: a live-show item, a background image URL, a
 * fragment, a playing flag and a playout item. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. Images are loaded through MetroViewUtils
 * helpers and text is set through TextViewBindingAdapter. A click on the now-playing button goes
 * through mCallback80 to _internalCallbackOnClick, which reads the fragment at the moment of the
 * click.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class NowPlayingBindingImpl extends NowPlayingBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 holds the view that has an id but no bound expression, so mapBindings still
        // places it in the array of 11 views.
        sViewsWithIds.put(R.id.lytNowPlaying, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public NowPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns 11 view slots, indexed as the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NowPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.renvolia.framework.view.AimTextView) bindings[8]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it; slot 10
        // was found by id and is left as it is.
        this.imgPlayout.setTag(null);
        this.lytNowPlayingButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.renvolia.framework.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtPlayoutFirstLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every block in executeBindings tests a mask that
                // includes it, so the next pass rewrites all views and reattaches the click
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an unknown id changes nothing and returns false.
        if (BR.nowLiveItem == variableId) {
            setNowLiveItem((com.lantevo.base.models.NowLiveItem) variable);
        }
        else if (BR.showBackground == variableId) {
            setShowBackground((java.lang.String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.ListenFragment) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((boolean) variable);
        }
        else if (BR.nowPlayingItem == variableId) {
            setNowPlayingItem((com.renvolia.framework.model.PlayoutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNowLiveItem(@Nullable com.lantevo.base.models.NowLiveItem NowLiveItem) {
        this.mNowLiveItem = NowLiveItem;
        synchronized(this) {
            // Bit 0x1 marks the live-show item; the views change only when executeBindings runs
            // later, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nowLiveItem);
        super.requestRebind();
    }
    public void setShowBackground(@Nullable java.lang.String ShowBackground) {
        this.mShowBackground = ShowBackground;
        synchronized(this) {
            // Bit 0x2 drives only the background image load on mboundView6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBackground);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lantevo.base.fragments.ListenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4; the fragment is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setIsPlaying(boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x8 drives the visibility of mboundView4 and mboundView5.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    public void setNowPlayingItem(@Nullable com.renvolia.framework.model.PlayoutItem NowPlayingItem) {
        this.mNowPlayingItem = NowPlayingItem;
        synchronized(this) {
            // Bit 0x10 drives the thumbnail, the background visibility and the first-line text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.nowPlayingItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is tracked and there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nowLiveItemImageUrl = null;
        com.lantevo.base.models.NowLiveItem nowLiveItem = mNowLiveItem;
        boolean nowPlayingItemJavaLangObjectNull = false;
        int nowPlayingItemJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int isPlayingViewVISIBLEViewGONE = 0;
        java.lang.String imgPlayoutImageUrl = null;
        java.lang.String showBackground = mShowBackground;
        java.lang.String nowLiveItemStationHeading = null;
        java.lang.String MetroModelUtilsNowLiveItemBestImageUrl = null;
        com.lantevo.base.fragments.ListenFragment fragment = mFragment;
        boolean isPlaying = mIsPlaying;
        java.lang.String MetroModelUtilsNowPlayingItemNowPlayingInfo = null;
        com.renvolia.framework.model.PlayoutItem nowPlayingItem = mNowPlayingItem;
        java.lang.String nowLiveItemShowName = null;
        int isPlayingViewGONEViewVISIBLE = 0;
        java.lang.String nowPlayingItemImageUrl = null;

        if ((dirtyFlags & 0x31L) != 0) {
                if (nowLiveItem != null) {
                    nowLiveItemImageUrl = nowLiveItem.imageUrl;
                }

                // Whether a playout item exists chooses between its image and the live-show image,
                // and also sets the background visibility.
                nowPlayingItemJavaLangObjectNull = (nowPlayingItem) != (null);
            if ((dirtyFlags & 0x30L) != 0) {
                if(nowPlayingItemJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x800 is set when a playout item exists so that its imageUrl is read below; the
            // mask includes 0x1 because a new live item alone must still repeat the thumbnail call
            // with the current playout image.
            if ((dirtyFlags & 0x31L) != 0) {
                if(nowPlayingItemJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // the show background is hidden while a playout item is present
                nowPlayingItemJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((nowPlayingItemJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (nowLiveItem != null) {
                    nowLiveItemShowName = nowLiveItem.showName;
                    nowLiveItemStationHeading = nowLiveItem.stationHeading;
                }

                // The helper receives the live item even when it is null; in that case the heading
                // and show name stay null.
                MetroModelUtilsNowLiveItemBestImageUrl = com.lantevo.base.utils.MetroModelUtils.getValidImageForCurrentShow(nowLiveItem);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // The first-line text is derived from nowPlayingItem even when it is null.
                MetroModelUtilsNowPlayingItemNowPlayingInfo = com.lantevo.base.utils.MetroModelUtils.getNowPlayingInfo(nowPlayingItem);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(isPlaying) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // The two values mirror each other: while playing, mboundView4 shows and
                // mboundView5 is GONE; otherwise the reverse.
                isPlayingViewGONEViewVISIBLE = ((isPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isPlayingViewVISIBLEViewGONE = ((isPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (nowPlayingItem != null) {
                    nowPlayingItemImageUrl = nowPlayingItem.imageUrl;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // Example: with no playout item and a live item whose imageUrl is U, this yields
                // null, so the call below receives (null, U); with a playout item whose imageUrl
                // is P, it receives (P, U).
                imgPlayoutImageUrl = ((nowPlayingItemJavaLangObjectNull) ? (nowPlayingItemImageUrl) : (null));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithFallbackWithGlide(this.imgPlayout, imgPlayoutImageUrl, nowLiveItemImageUrl);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh, because the listener object never changes.
            this.lytNowPlayingButton.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.mboundView1, MetroModelUtilsNowLiveItemBestImageUrl);
            // A null live item leaves both texts null.
            TextViewBindingAdapter.setText(this.mboundView2, nowLiveItemStationHeading);
            TextViewBindingAdapter.setText(this.mboundView9, nowLiveItemShowName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.mboundView4.setVisibility(isPlayingViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(isPlayingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The image is loaded whenever the URL changes, whatever visibility the block below
            // sets.
            com.lantevo.base.utils.MetroViewUtils.showBackgroundImageWithGlide(this.mboundView6, showBackground);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView6.setVisibility(nowPlayingItemJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.txtPlayoutFirstLine, MetroModelUtilsNowPlayingItemNowPlayingInfo);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lantevo.base.fragments.ListenFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // With no fragment set, a click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.startSelectedStation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
