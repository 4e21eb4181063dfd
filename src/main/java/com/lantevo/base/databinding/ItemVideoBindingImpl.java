/*
 * Binds one video row: the thumbnail, title and description come from the VideoItem. A click on
 * the root layout reports the position and item to the selected listener. Each setter stores its
 * value, sets its dirty bit and asks for a rebind. executeBindings takes and clears the mask and
 * redoes only the views fed by the set bits, with 0x8 standing for a full rebind.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.utils.MetroViewUtils;

public class ItemVideoBindingImpl extends ItemVideoBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgVideo is found by id, into slot 4. Slots 0 to 3 hold the root, hero image, title
        // and description, which carry bindings.
        sViewsWithIds.put(R.id.imgVideo, 4);
    }
    // views
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four bound views plus imgVideo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout itself, which doubles as lytVideo and receives the click
        // listener.
        super(bindingComponent, root, 0
            , (com.lantevo.base.views.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        this.imgHeroVideo.setTag(null);
        this.lytVideo.setTag(null);
        // The title view has no public field and is kept privately as mboundView2.
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtVideoDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable and is the full-rebind bit: it is part of mask 0xa
                // and the only trigger for attaching the click listener.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; a null for videoPosition fails when unboxed to int.
        if (BR.videoPosition == variableId) {
            setVideoPosition((int) variable);
        }
        else if (BR.videoItem == variableId) {
            setVideoItem((com.lantevo.base.models.VideoItem) variable);
        }
        else if (BR.videoItemClickListener == variableId) {
            setVideoItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoPosition(int videoPosition) {
        this.mVideoPosition = videoPosition;
        synchronized(this) {
            // Bit 0x1 is in no view mask, so a new position rebinds no view and matters only at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoPosition);
        super.requestRebind();
    }
    @Override
    public void setVideoItem(@Nullable com.lantevo.base.models.VideoItem videoItem) {
        this.mVideoItem = videoItem;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa, so a new item redoes the image, title and description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }
    @Override
    public void setVideoItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener) {
        this.mVideoItemClickListener = videoItemClickListener;
        synchronized(this) {
            // Bit 0x4 touches no view; the listener is read when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoItemClickListener);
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
            // The mask is copied and cleared under the lock, so bits set by setters during the
            // bind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoPosition = mVideoPosition;
        com.lantevo.base.models.VideoItem videoItem = mVideoItem;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener = mVideoItemClickListener;
        java.lang.String videoItemDescription = null;
        java.lang.String videoItemTitle = null;
        java.lang.String videoItemThumbnailImageUrl = null;

        // 0xa is bit 0x2 (videoItem) or bit 0x8 (full rebind). Example: setVideoPosition alone
        // leaves 0x1, which fails both 0xa and 0x8, so no view changes.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null item leaves all three strings null, and they are passed on as null to the
                // image helper and the text views.
                if (videoItem != null) {
                    // read videoItem.description
                    videoItemDescription = videoItem.description;
                    // read videoItem.title
                    videoItemTitle = videoItem.title;
                    // read videoItem.thumbnailImageUrl
                    videoItemThumbnailImageUrl = videoItem.thumbnailImageUrl;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // MetroViewUtils.heroImageSquareWithGlide receives the thumbnail URL for the hero
            // image; the title and description texts follow in the same pass.
            MetroViewUtils.heroImageSquareWithGlide(this.imgHeroVideo, videoItemThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoDescription, videoItemDescription);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; the callback object stays the same for the binding's
            // life.
            this.lytVideo.setOnClickListener(mCallback65);
        }
    }

    /**
     * Reads the position, listener and item when clicked, so values set after the last rebind
     * still apply. Without a listener the click is ignored, and sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // videoPosition
        int videoPosition = mVideoPosition;
        // videoItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener = mVideoItemClickListener;
        // videoItem
        com.lantevo.base.models.VideoItem videoItem = mVideoItem;
        // videoItemClickListener != null
        boolean videoItemClickListenerJavaLangObjectNull = false;

            videoItemClickListenerJavaLangObjectNull = (videoItemClickListener) != (null);
            if (videoItemClickListenerJavaLangObjectNull) {

                videoItemClickListener.onItemSelectedListener(videoPosition, videoItem);
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): videoPosition
        flag 1 (0x2L): videoItem
        flag 2 (0x4L): videoItemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
