/*
 * Binds one video row. The setters store a position, a VideoItem and a selection listener, set one
 * dirty bit each, and request a rebind. executeBindings then copies the item's thumbnail URL and
 * title into the image and text views. The dirty bits are shared between the setters and
 * executeBindings and are only read or changed under the object's lock. A tap on the root layout
 * goes through the OnClickListener callback into _internalCallbackOnClick, which reads the
 * position and item when the tap arrives, so the listener can get newer values than the views
 * show.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements the callback Listener so that the one OnClickListener it creates can route
 * root-layout taps back into this object.
 */
public class ItemShowVideoBindingImpl extends ItemShowVideoBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts lytLatestImage into slot 3 of the bindings array; as the constructor's casts show,
        // the root, image and title fill slots 0, 1 and 2.
        sViewsWithIds.put(R.id.lytLatestImage, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ItemShowVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers slots 0 to 3, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemShowVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.lantevo.base.views.AspectRatioImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.renvolia.framework.view.AimTextView) bindings[2]
        );
        this.imgVideo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtStationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // The click callback built just above carries source id 1, which _internalCallbackOnClick
        // ignores. invalidateAll then queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones start value and any pending bits become 0x8
            // alone. 0x8 passes both tests in executeBindings, so one pass fills the views and
            // attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. The (int) cast unboxes, so a null
        // position throws NullPointerException.
        if (BR.videoPosition == variableId) {
            setVideoPosition((int) variable);
        } else if (BR.videoItem == variableId) {
            setVideoItem((com.lantevo.base.models.VideoItem) variable);
        } else if (BR.videoItemClickListener == variableId) {
            setVideoItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoPosition(int VideoPosition) {
        this.mVideoPosition = VideoPosition;
        synchronized (this) {
            // Bit 0x1 is in no mask that executeBindings tests, so changing only the position
            // redraws nothing; the new value is used at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoPosition);
        super.requestRebind();
    }

    @Override
    public void setVideoItem(@Nullable com.lantevo.base.models.VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized (this) {
            // Bit 0x2 is part of mask 0xa, so a new item refreshes the thumbnail and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    public void setVideoItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener VideoItemClickListener) {
        this.mVideoItemClickListener = VideoItemClickListener;
        synchronized (this) {
            // Like the position, bit 0x4 updates no view; the listener is read when a tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoItemClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter running during binding
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // videoPosition
        int videoPosition = mVideoPosition;
        // videoItem
        com.lantevo.base.models.VideoItem videoItem = mVideoItem;
        // videoItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener = mVideoItemClickListener;
        // videoItem.thumbnailImageUrl
        java.lang.String videoItemThumbnailImageUrl = null;
        // videoItem.title
        java.lang.String videoItemTitle = null;

        // Mask 0xa is 0x2 (item set) plus 0x8 (full invalidation). With a null item both strings
        // stay null and are still pushed to the views, which blanks the title and passes a null
        // URL to thumbImageWithGlide.
        if ((dirtyFlags & 0xaL) != 0) {

            if (videoItem != null) {
                // read videoItem.thumbnailImageUrl
                videoItemThumbnailImageUrl = videoItem.thumbnailImageUrl;
                // read videoItem.title
                videoItemTitle = videoItem.title;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithGlide(this.imgVideo, videoItemThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStationTitle, videoItemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-invalidation bit attaches the listener, because the callback object
            // does not change after construction.
            this.mboundView0.setOnClickListener(mCallback101);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // videoPosition
        int videoPosition = mVideoPosition;
        // videoItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener = mVideoItemClickListener;
        // videoItem
        com.lantevo.base.models.VideoItem videoItem = mVideoItem;
        // videoItemClickListener != null
        boolean videoItemClickListenerJavaLangObjectNull = false;



        // With a null listener a tap does nothing. Otherwise the listener gets the position and
        // item as stored at tap time.
        videoItemClickListenerJavaLangObjectNull = (videoItemClickListener) != (null);
        if (videoItemClickListenerJavaLangObjectNull) {


            videoItemClickListener.onItemSelectedListener(videoPosition, videoItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPosition
        flag 1 (0x2L): videoItem
        flag 2 (0x4L): videoItemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
