/*
 * Binds one row of an up-next episode list: it copies a PodcastItem and a ShowItem into the row's
 * images, texts and progress bars, and it forwards row clicks to a selection listener. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then refreshes only the views whose inputs
 * changed. Bit 0x10 marks a full refresh and is the only bit that attaches the click listener.
 * Clicks read the position, item and listener fields at click time, so they see values set after
 * the last rebind.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements the callback listener so the single OnClickListener built in the constructor can
 * route row clicks back into _internalCallbackOnClick.
 */
public class ItemPlayingNextBindingImpl extends ItemPlayingNextBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expressions to their slots in the bindings
        // array so mapBindings still collects them; for example R.id.divider lands in slot 13,
        // which the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nextItem, 9);
        sViewsWithIds.put(R.id.lytPlay, 10);
        sViewsWithIds.put(R.id.lytImgEpisode, 11);
        sViewsWithIds.put(R.id.lytWrapProgress, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView7;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemPlayingNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, hold the root at 0, the eight views with bindings at 1
        // to 8, and the five id-only views registered above at 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPlayingNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-carrying and bound views to the superclass, each read from its fixed slot;
        // the slot indices must stay in step with sViewsWithIds and with the layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.imgEpisode.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlaying.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.renvolia.framework.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.prgEpisodeProgress.setTag(null);
        this.prgEpisodeProgressCompleted.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every bit, and replaces them with the
        // full-refresh bit so the first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because each refresh mask in executeBindings (0x15,
                // 0x14 and 0x10) contains 0x10, so any older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a BR variable id to its typed setter and returns false for ids this layout
        // does not declare, so the caller can tell the value was not applied; a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.showItem == variableId) {
            setShowItem((com.lantevo.base.models.ShowItem) variable);
        }
        else if (BR.podcastPosition == variableId) {
            setPodcastPosition((java.lang.Integer) variable);
        }
        else if (BR.podcastItem == variableId) {
            setPodcastItem((com.lantevo.base.models.PodcastItem) variable);
        }
        else if (BR.podcastItemClickListener == variableId) {
            setPodcastItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowItem(@Nullable com.lantevo.base.models.ShowItem ShowItem) {
        // The field is written before the dirty bit, so the next pass reads the new value; bit 0x1
        // lies in mask 0x15 but not 0x14, so a new show item only refreshes the show-name text.
        this.mShowItem = ShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    @Override
    public void setPodcastPosition(int PodcastPosition) {
        // Bit 0x2 is in no refresh mask; the position is only read when a click arrives.
        this.mPodcastPosition = PodcastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.podcastPosition);
        super.requestRebind();
    }
    @Override
    public void setPodcastItem(@Nullable com.lantevo.base.models.PodcastItem PodcastItem) {
        // Bit 0x4 lies in both 0x15 and 0x14, so a new item refreshes the artwork, title, date,
        // progress, play state and show name.
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.podcastItem);
        super.requestRebind();
    }
    @Override
    public void setPodcastItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener PodcastItemClickListener) {
        // Bit 0x8 triggers no view update, because the listener field is read at click time.
        this.mPodcastItemClickListener = PodcastItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.podcastItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field into a local once, so all the expressions below work from one
        // consistent snapshot.
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        int podcastPosition = mPodcastPosition;
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
        boolean isCurrentSelected = false;
        boolean isCompleted = false;
        int progress = 0;
        java.lang.String podcastItemImageUrl = null;
        java.lang.String podcastItemTitle = null;
        java.lang.String podcastItemPublishDate = null;
        com.lantevo.base.models.ShowItem podcastItemShow = null;
        boolean podcastItemShowJavaLangObjectNull = false;
        boolean showItemJavaLangObjectNull = false;
        int isCurrentSelectedViewVISIBLEViewGONE = 0;
        int isCurrentSelectedViewGONEViewVISIBLE = 0;
        int isCompletedViewVISIBLEViewGONE = 0;
        int isCompletedViewGONEViewVISIBLE = 0;
        java.lang.String podcastItemShowName = null;
        java.lang.String showItemName = null;
        java.lang.String showItemJavaLangObjectNullShowItemNameEmptyValue = null;
        java.lang.String podcastItemShowJavaLangObjectNullPodcastItemShowNameShowItemName = null;

        // Example: after only setShowItem, dirtyFlags is 0x1; 0x1 & 0x15 is nonzero, so the show
        // name is recomputed, but 0x1 & 0x14 is zero, so the podcast-driven locals keep their
        // defaults and their views are left untouched below.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                    // read MetroModelUtils.isCurrentSelected(podcastItem)
                    isCurrentSelected = com.lantevo.base.utils.MetroModelUtils.isCurrentSelected(podcastItem);
                    // read MetroModelUtils.isCompleted(podcastItem)
                    isCompleted = com.lantevo.base.utils.MetroModelUtils.isCompleted(podcastItem);
                    // read MetroModelUtils.getProgress(podcastItem)
                    progress = com.lantevo.base.utils.MetroModelUtils.getProgress(podcastItem);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isCurrentSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // With a null podcast item, the image url, title and date stay null and are still
                // pushed to their views.
                if (podcastItem != null) {
                    // read podcastItem.imageUrl
                    podcastItemImageUrl = podcastItem.imageUrl;
                    // read podcastItem.getPublishDate()
                    podcastItemPublishDate = podcastItem.getPublishDate();
                    // read podcastItem.title
                    podcastItemTitle = podcastItem.title;
                }

                    // read isCurrentSelected ? View.VISIBLE : View.GONE
                    isCurrentSelectedViewVISIBLEViewGONE = isCurrentSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read isCurrentSelected ? View.GONE : View.VISIBLE
                    isCurrentSelectedViewGONEViewVISIBLE = isCurrentSelected ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read isCompleted ? View.GONE : View.VISIBLE
                    isCompletedViewGONEViewVISIBLE = isCompleted ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read isCompleted ? View.VISIBLE : View.GONE
                    isCompletedViewVISIBLEViewGONE = isCompleted ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Read under 0x15 rather than 0x14 because the show name depends on both podcastItem
            // and showItem.
            if (podcastItem != null) {
                // read podcastItem.show
                podcastItemShow = podcastItem.show;
            }

                // read podcastItem.show != null
                podcastItemShowJavaLangObjectNull = (podcastItemShow) != (null);
            // Records which branch of the name expression applies: 0x100 when the item's own show
            // exists, 0x80 when the name must fall back to showItem. Only that branch's values are
            // read below.
            if((dirtyFlags & 0x15L) != 0) {
                if(podcastItemShowJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            if (podcastItemShow != null) {
                // read podcastItem.show.name
                podcastItemShowName = podcastItemShow.name;
            }
        }
        // Fallback path: the item has no show, so the name comes from showItem, or from the
        // empty_value string resource when showItem is also null.
        if ((dirtyFlags & 0x80L) != 0) {

                // read showItem != null
                showItemJavaLangObjectNull = (showItem) != (null);
            if((dirtyFlags & 0x80L) != 0) {
                if(showItemJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            if (showItem != null) {
                // read showItem.name
                showItemName = showItem.name;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read showItem != null ? showItem.name : @string/empty_value
                showItemJavaLangObjectNullShowItemNameEmptyValue = ((showItemJavaLangObjectNull) ? (showItemName) : (mboundView7.getResources().getString(R.string.empty_value)));
        }
        // Example: a non-null item.show gives item.show.name even if showItem is set, and that
        // name can itself be null; a null item.show with a non-null showItem gives showItem.name;
        // both null gives the resource string.
        if ((dirtyFlags & 0x15L) != 0) {

                // read podcastItem.show != null ? podcastItem.show.name : (showItem != null ? showItem.name : @string/empty_value)
                podcastItemShowJavaLangObjectNullPodcastItemShowNameShowItemName = ((podcastItemShowJavaLangObjectNull) ? (podcastItemShowName) : (showItemJavaLangObjectNullShowItemNameEmptyValue));
        }
        // Each visibility pair is opposite. A selected item shows imgPlaying and hides imgPlay,
        // and a completed item shows the completed bar and hides the progress bar, whose value is
        // still set.
        if ((dirtyFlags & 0x14L) != 0) {

            com.lantevo.base.utils.MetroViewUtils.thumbImageWithGlide(this.imgEpisode, podcastItemImageUrl);
            this.imgPlay.setVisibility(isCurrentSelectedViewGONEViewVISIBLE);
            this.imgPlaying.setVisibility(isCurrentSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, podcastItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, podcastItemPublishDate);
            this.prgEpisodeProgress.setProgress(progress);
            this.prgEpisodeProgress.setVisibility(isCompletedViewGONEViewVISIBLE);
            this.prgEpisodeProgressCompleted.setVisibility(isCompletedViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listener; because the listener reads the fields at
        // click time, it never needs to be attached again after a setter runs.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, podcastItemShowJavaLangObjectNullPodcastItemShowNameShowItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // podcastItemClickListener != null
        boolean podcastItemClickListenerJavaLangObjectNull = false;
        // podcastPosition
        int podcastPosition = mPodcastPosition;
        // podcastItem
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        // podcastItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;



        // With no listener set, the click is dropped. Otherwise the listener receives the position
        // and item current at click time, which can be newer than what is on screen while a rebind
        // is pending.
        podcastItemClickListenerJavaLangObjectNull = (podcastItemClickListener) != (null);
        if (podcastItemClickListenerJavaLangObjectNull) {



            podcastItemClickListener.onItemSelectedListener(podcastPosition, podcastItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showItem
        flag 1 (0x2L): podcastPosition
        flag 2 (0x4L): podcastItem
        flag 3 (0x8L): podcastItemClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): !isCurrentSelected
        flag 6 (0x40L): isCurrentSelected
        flag 7 (0x80L): podcastItem.show == null
        flag 8 (0x100L): podcastItem.show != null
        flag 9 (0x200L): !isCompleted
        flag 10 (0x400L): isCompleted
        flag 11 (0x800L): !isCurrentSelected
        flag 12 (0x1000L): isCurrentSelected
        flag 13 (0x2000L): showItem == null
        flag 14 (0x4000L): showItem != null
        flag 15 (0x8000L): !isCompleted
        flag 16 (0x10000L): isCompleted
    flag mapping end*/
}
