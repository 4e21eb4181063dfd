/*
 * Binds the condensed player layout's views to ten variables and sends four view clicks to the
 * activity. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then works out
 * texts, image URLs and visibilities only for the views whose masks overlap the taken bits, and
 * applies them. Click listeners built in the constructor call back into _internalCallbackOnClick
 * with a source id, and that method reads mActivity at click time. The constructor ends with
 * invalidateAll so the first pass binds every view.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;

/**
 * Implementing the Listener interface lets the four OnClickListener objects built in the
 * constructor forward each click, tagged with its source id, into _internalCallbackOnClick.
 */
public class CondensedPlayerBindingImpl extends CondensedPlayerBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each variable has one bit, in setter order from 0x1 (nowLiveItem) to 0x200 (nowPlayingItem),
     * and 0x400 means a full rebind. Bits above 0x400 are set only on executeBindings' local copy,
     * to record which branch of a condition was taken. invalidateAll replaces the all-ones start
     * value in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings fills an array of 11 slots, indexes 0 to 10, one per bound view of the layout.
     * Because sViewsWithIds is null, no view is looked up by id alone.
     */
    public CondensedPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 4, 5, 6 and 8 are handed to the superclass for its named view fields, and the rest
     * are kept here. Clearing each view's tag after lookup removes the binding tags from the view
     * tree. setRootTag links the root view back to this binding.
     */
    private CondensedPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.renvolia.framework.view.AimTextView) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[4]
            );
        this.imgEpisode.setTag(null);
        this.lytPlayerClose.setTag(null);
        this.lytPlayerControl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtEpisodeDescription.setTag(null);
        this.txtEpisodeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        // The number given to each listener is the source id that _internalCallbackOnClick
        // switches on: 4 for the listener just above, 1 for the episode image, 3 for the close
        // layout and 2 for the layout in slot 3.
        mCallback96 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback98 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mCallback97 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        // A full invalidation ends construction, so the first executeBindings pass sets listeners,
        // images, texts and visibilities for every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Pending work is reported whenever any dirty bit is still set. This layout includes no child
     * bindings, so its own flags give the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id to the matching typed setter, and the cast throws if the
     * value has the wrong type. Returns false for ids this layout does not declare, so the caller
     * can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nowLiveItem == variableId) {
            setNowLiveItem((com.lantevo.base.models.NowLiveItem) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.MetroActivity) variable);
        }
        else if (BR.playerIcon == variableId) {
            setPlayerIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.showBackground == variableId) {
            setShowBackground((java.lang.String) variable);
        }
        else if (BR.playerVisible == variableId) {
            setPlayerVisible((java.lang.Boolean) variable);
        }
        else if (BR.bufferingVisible == variableId) {
            setBufferingVisible((java.lang.Boolean) variable);
        }
        else if (BR.closeButton == variableId) {
            setCloseButton((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.podcastItem == variableId) {
            setPodcastItem((com.lantevo.base.models.PodcastItem) variable);
        }
        else if (BR.playerIconVisible == variableId) {
            setPlayerIconVisible((java.lang.Boolean) variable);
        }
        else if (BR.nowPlayingItem == variableId) {
            setNowPlayingItem((com.renvolia.framework.model.PlayoutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter uses the same order: store the value, set the variable's bit under the lock
     * that executeBindings also takes, notify observers, then schedule a rebind. A value set while
     * a pass runs re-marks its bit after that pass cleared the flags, so a later pass picks it up.
     * Example: nowLiveItem's bit 0x1 falls in masks 0x681 and 0x481, so the episode image and the
     * description are recomputed.
     */
    public void setNowLiveItem(@Nullable com.lantevo.base.models.NowLiveItem NowLiveItem) {
        this.mNowLiveItem = NowLiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nowLiveItem);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings, so a new activity redraws nothing. The click
     * handlers read mActivity when a click happens, so the new value applies from the next click.
     */
    public void setActivity(@Nullable com.lantevo.base.activities.MetroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setPlayerIcon(@Nullable android.graphics.drawable.Drawable PlayerIcon) {
        this.mPlayerIcon = PlayerIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerIcon);
        super.requestRebind();
    }
    public void setShowBackground(@Nullable java.lang.String ShowBackground) {
        this.mShowBackground = ShowBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBackground);
        super.requestRebind();
    }
    /**
     * The primitive flag's bit 0x10 drives only the root LinearLayout's visibility, through mask
     * 0x410.
     */
    public void setPlayerVisible(boolean PlayerVisible) {
        this.mPlayerVisible = PlayerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playerVisible);
        super.requestRebind();
    }
    public void setBufferingVisible(boolean BufferingVisible) {
        this.mBufferingVisible = BufferingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bufferingVisible);
        super.requestRebind();
    }
    public void setCloseButton(@Nullable android.graphics.drawable.Drawable CloseButton) {
        this.mCloseButton = CloseButton;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.closeButton);
        super.requestRebind();
    }
    public void setPodcastItem(@Nullable com.lantevo.base.models.PodcastItem PodcastItem) {
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.podcastItem);
        super.requestRebind();
    }
    public void setPlayerIconVisible(boolean PlayerIconVisible) {
        this.mPlayerIconVisible = PlayerIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.playerIconVisible);
        super.requestRebind();
    }
    public void setNowPlayingItem(@Nullable com.renvolia.framework.model.PlayoutItem NowPlayingItem) {
        this.mNowPlayingItem = NowPlayingItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.nowPlayingItem);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable fields are registered
     * and there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A setter running at the same
        // time therefore either lands in this pass's copy or marks a fresh bit for the next pass,
        // and no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent
        // snapshot even if a setter replaces a field meanwhile.
        com.lantevo.base.models.NowLiveItem nowLiveItem = mNowLiveItem;
        com.lantevo.base.activities.MetroActivity activity = mActivity;
        android.graphics.drawable.Drawable playerIcon = mPlayerIcon;
        java.lang.String showBackground = mShowBackground;
        boolean playerVisible = mPlayerVisible;
        boolean bufferingVisible = mBufferingVisible;
        android.graphics.drawable.Drawable closeButton = mCloseButton;
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        boolean playerIconVisible = mPlayerIconVisible;
        com.renvolia.framework.model.PlayoutItem nowPlayingItem = mNowPlayingItem;
        int playerVisibility = 0;
        int bufferingVisibility = 0;
        boolean hasPodcastItem = false;
        boolean podcastItemNull = false;
        int descriptionVisibility = 0;
        java.lang.String showName = null;
        boolean hasShowName = false;
        int playerIconVisibility = 0;
        java.lang.String nowLiveItemImageUrl = null;
        java.lang.String nowLiveItemShowName = null;
        java.lang.String podcastItemImageUrl = null;
        java.lang.String podcastItemTitle = null;
        java.lang.String nowPlayingInfo = null;
        boolean hasNowPlayingItem = false;
        java.lang.String nowPlayingItemImageUrl = null;
        java.lang.String nowPlayingImageUrl = null;
        java.lang.String title = null;
        java.lang.String description = null;
        java.lang.String imageUrl = null;
        java.lang.String fallbackImageUrl = null;

        // Mask 0x410 means playerVisible changed or a full rebind. A hidden player uses INVISIBLE,
        // which keeps its layout space, unlike the GONE used for buffering below.
        if ((dirtyFlags & 0x410L) != 0) {
            if ((dirtyFlags & 0x410L) != 0) {
                if (playerVisible) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // read mPlayerVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE
            playerVisibility = ((playerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Buffering uses GONE, so the progress bar takes no space while hidden.
        if ((dirtyFlags & 0x420L) != 0) {
            if ((dirtyFlags & 0x420L) != 0) {
                if (bufferingVisible) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // read mBufferingVisible ? android.view.View.VISIBLE : android.view.View.GONE
            bufferingVisibility = ((bufferingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x681 covers nowLiveItem (0x1), podcastItem (0x80), nowPlayingItem (0x200) and a
        // full rebind. The nested blocks record branch bits on the local flags, so the later reads
        // touch only the fields the chosen branch needs.
        if ((dirtyFlags & 0x681L) != 0) {
            // read podcastItem != null
            hasPodcastItem = (podcastItem) != (null);
            // read podcastItem == null
            podcastItemNull = (podcastItem) == (null);
            // Mask 0x481 leaves out nowPlayingItem. Bit 0x40000 means podcastItem.title will be
            // read, and 0x20000 means nowLiveItem.showName will be read instead.
            if ((dirtyFlags & 0x481L) != 0) {
                if (hasPodcastItem) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Bit 0x100000 picks podcastItem.imageUrl for the main image. Bit 0x80000 means there
            // is no podcast item, so nowPlayingItem is checked next.
            if ((dirtyFlags & 0x681L) != 0) {
                if (hasPodcastItem) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x4000 is set only when podcastItem is null, and it is what lets
            // nowLiveItem.imageUrl be read as the fallback image.
            if ((dirtyFlags & 0x681L) != 0) {
                if (podcastItemNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // MetroModelUtils decides the second-line rule, and its answer shows the description
            // view or sets it to GONE.
            if ((dirtyFlags & 0x481L) != 0) {
                // read MetroModelUtils.isPlayerSecondLineVisible(mPodcastItem, mNowLiveItem)
                boolean playerSecondLineVisible = com.lantevo.base.utils.MetroModelUtils.isPlayerSecondLineVisible(podcastItem, nowLiveItem);
                if ((dirtyFlags & 0x481L) != 0) {
                    if (playerSecondLineVisible) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                descriptionVisibility = ((playerSecondLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When getShowName returns null, bit 0x800 makes the title below fall back to
            // getNowPlayingInfo(nowPlayingItem).
            if ((dirtyFlags & 0x680L) != 0) {
                // read MetroModelUtils.getShowName(mPodcastItem)
                showName = com.lantevo.base.utils.MetroModelUtils.getShowName(podcastItem);
                hasShowName = (showName) != (null);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (hasShowName) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Mask 0x500 means playerIconVisible changed or a full rebind. A hidden icon is INVISIBLE
        // and keeps its space.
        if ((dirtyFlags & 0x500L) != 0) {
            if ((dirtyFlags & 0x500L) != 0) {
                if (playerIconVisible) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read mPlayerIconVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE
            playerIconVisibility = ((playerIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x24000 joins the two branch bits that need nowLiveItem. A null nowLiveItem leaves
        // both strings null, so the fallback image or the description becomes null.
        if ((dirtyFlags & 0x24000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (nowLiveItem != null) {
                    // read nowLiveItem.imageUrl
                    nowLiveItemImageUrl = nowLiveItem.imageUrl;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (nowLiveItem != null) {
                    // read nowLiveItem.showName
                    nowLiveItemShowName = nowLiveItem.showName;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (podcastItem != null) {
                // read podcastItem.imageUrl
                podcastItemImageUrl = podcastItem.imageUrl;
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (podcastItem != null) {
                // read podcastItem.title
                podcastItemTitle = podcastItem.title;
            }
        }
        // Mask 0x80800 joins the two branches that need nowPlayingItem: the title fallback (0x800)
        // and the image when there is no podcast item (0x80000).
        if ((dirtyFlags & 0x80800L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                // read MetroModelUtils.getNowPlayingInfo(mNowPlayingItem)
                nowPlayingInfo = com.lantevo.base.utils.MetroModelUtils.getNowPlayingInfo(nowPlayingItem);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // read nowPlayingItem != null
                hasNowPlayingItem = (nowPlayingItem) != (null);
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (hasNowPlayingItem) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // Example: a non-null show name is used as it is and nowPlayingInfo is never computed. A
        // null one is replaced by getNowPlayingInfo(nowPlayingItem), which may itself be null.
        if ((dirtyFlags & 0x680L) != 0) {
            // read showName != null ? showName : nowPlayingInfo
            title = ((hasShowName) ? (showName) : (nowPlayingInfo));
        }
        // The fallback is nowLiveItem.imageUrl only when there is no podcast item. With a podcast
        // item the fallback is null, so only the podcast image is loaded.
        if ((dirtyFlags & 0x681L) != 0) {
            // read podcastItem == null ? nowLiveItem.imageUrl : null
            fallbackImageUrl = ((podcastItemNull) ? (nowLiveItemImageUrl) : (null));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // read podcastItem != null ? podcastItem.title : nowLiveItem.showName
            description = ((hasPodcastItem) ? (podcastItemTitle) : (nowLiveItemShowName));
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (nowPlayingItem != null) {
                // read nowPlayingItem.imageUrl
                nowPlayingItemImageUrl = nowPlayingItem.imageUrl;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // read nowPlayingItem != null ? nowPlayingItem.imageUrl : null
            nowPlayingImageUrl = ((hasNowPlayingItem) ? (nowPlayingItemImageUrl) : (null));
        }
        // Worked cases: a podcast item gives its imageUrl with a null fallback. No podcast item
        // but a now-playing item gives nowPlayingItem.imageUrl, with nowLiveItem.imageUrl as
        // fallback. Neither item gives a null URL with that same fallback.
        if ((dirtyFlags & 0x681L) != 0) {
            // read podcastItem != null ? podcastItem.imageUrl : (nowPlayingItem != null ? nowPlayingItem.imageUrl : null)
            imageUrl = ((hasPodcastItem) ? (podcastItemImageUrl) : (nowPlayingImageUrl));
        }

        // The listeners never change, so they are attached only on a full rebind (bit 0x400),
        // which the constructor triggers.
        if ((dirtyFlags & 0x400L) != 0) {
            this.imgEpisode.setOnClickListener(mCallback96);
            this.lytPlayerClose.setOnClickListener(mCallback98);
            this.lytPlayerControl.setOnClickListener(mCallback99);
            this.mboundView3.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            // Loads imageUrl into the episode image with fallbackImageUrl as the alternative. A
            // change to any of the three item variables reloads it.
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithFallbackWithGlide(this.imgEpisode, imageUrl, fallbackImageUrl);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView0.setVisibility(playerVisibility);
        }
        // Mask 0x408 reloads the background image whenever showBackground changes.
        if ((dirtyFlags & 0x408L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.showBackgroundImageWithGlide(this.mboundView1, showBackground);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView10.setVisibility(bufferingVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, closeButton);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, playerIcon);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.mboundView9.setVisibility(playerIconVisibility);
        }
        // The description's text and visibility share mask 0x481, so both change together when
        // podcastItem or nowLiveItem changes.
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodeDescription, description);
            this.txtEpisodeDescription.setVisibility(descriptionVisibility);
        }
        // The title ignores nowLiveItem and depends only on podcastItem and nowPlayingItem,
        // through mask 0x680.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodeTitle, title);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor. Id 1 (episode image) and id 2 (layout in slot
        // 3) both call onPlayerOpenClickListener(true). Id 3 calls
        // onPlayerCloseButtonClickListener and id 4 calls onPlayerControlsClickListener.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // activity
                com.lantevo.base.activities.MetroActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // A click that arrives before setActivity, or after the activity was set to null,
                // is ignored.
                if (activityJavaLangObjectNull) {




                    activity.onPlayerControlsClickListener();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.lantevo.base.activities.MetroActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onPlayerOpenClickListener(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.lantevo.base.activities.MetroActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onPlayerOpenClickListener(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.lantevo.base.activities.MetroActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onPlayerCloseButtonClickListener();
                }
                break;
            }
        }
    }
}
