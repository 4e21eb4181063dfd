/*
 * Binds one catch-up episode row. It keeps four variables (position, podcast item, click listener
 * and clicked view) and pushes the item's title, duration text, progress and visibility states
 * into the row's views. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and refreshes only the
 * views that match. Clicks on two views return through _internalCallbackOnClick, which reads the
 * current position, item and listener at click time. The methods read and write mDirtyFlags only
 * while synchronized on the instance.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implementing the Listener interface lets the two click proxies built in the constructor route
 * their clicks back into _internalCallbackOnClick.
 */
public class ItemShowCatchUpEpisodeBindingImpl extends ItemShowCatchUpEpisodeBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression, so mapBindings finds them by id rather
     * than by tag; they land in slots 10 and 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytPlayButton, 10);
        sViewsWithIds.put(R.id.lytEpisodeProgress, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Click proxy with source id 1; executeBindings attaches it to lytLiveStation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemShowCatchUpEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 12-slot array (indices 0 to 11), which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemShowCatchUpEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.renvolia.framework.view.AimTextView) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        // Clearing each view's tag removes the binding tag that mapBindings used to locate it.
        this.imgEpisodeDownloaded.setTag(null);
        this.imgOverflow.setTag(null);
        this.lytLiveStation.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.prgEpisodeProgress.setTag(null);
        this.prgEpisodeProgressCompleted.setTag(null);
        this.txtEpisodeDuration.setTag(null);
        this.txtEpisodeTitle.setTag(null);
        // Links the root view to this binding so later binding lookups on the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings fills the content views and
        // also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value. 0x10
                // alone still passes both the 0x12 content mask and the 0x10 listener mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is nonzero whenever a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for variable ids this layout does not declare, so generic
        // callers can tell the value was ignored.
        boolean variableSet = true;
        if (BR.podcastPosition == variableId) {
            // The cast unboxes the Object into an int.
            setPodcastPosition((int) variable);
        }
        else if (BR.podcastItem == variableId) {
            setPodcastItem((com.lantevo.base.models.PodcastItem) variable);
        }
        else if (BR.podcastItemClickListener == variableId) {
            setPodcastItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.viewClicked == variableId) {
            setViewClicked((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPodcastPosition(int PodcastPosition) {
        this.mPodcastPosition = PodcastPosition;
        synchronized(this) {
            // Bit 0x1 is not in any mask that executeBindings checks. The new position is used
            // only when a click reads mPodcastPosition.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcastPosition);
        super.requestRebind();
    }
    @Override
    public void setPodcastItem(@Nullable com.lantevo.base.models.PodcastItem PodcastItem) {
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x12 mask, so a new item refreshes every content view on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.podcastItem);
        super.requestRebind();
    }
    @Override
    public void setPodcastItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener PodcastItemClickListener) {
        this.mPodcastItemClickListener = PodcastItemClickListener;
        synchronized(this) {
            // Like the position bit, 0x4 triggers no view update. The listener is read only inside
            // the click callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.podcastItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewClicked(@Nullable android.view.View ViewClicked) {
        this.mViewClicked = ViewClicked;
        synchronized(this) {
            // The view stored here is passed on by the overflow click; the 0x8 bit alone changes
            // no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewClicked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a setter that runs during this
        // refresh sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int podcastPosition = mPodcastPosition;
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
        android.view.View viewClicked = mViewClicked;
        java.lang.String podcastItemDurationInMins = null;
        java.lang.String podcastItemIdentifier = null;
        java.lang.String podcastItemPublishDate = null;
        java.lang.String podcastItemTitle = null;
        java.lang.String episodeDurationText = null;
        boolean currentSelected = false;
        boolean isCompleted = false;
        boolean isDownloaded = false;
        int prgEpisodeProgressProgress = 0;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        int prgEpisodeProgressVisibility = 0;
        int completedVisibility = 0;
        int imgEpisodeDownloadedVisibility = 0;

        // 0x12 is the item bit 0x2 combined with the invalidate bit 0x10. For example,
        // setPodcastItem alone gives 0x2: 0x2 & 0x12 is nonzero, so the content is recomputed, but
        // 0x2 & 0x10 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null item, the four strings stay null, but the three MetroModelUtils calls
            // below still receive that null item.
            if (podcastItem != null) {
                podcastItemDurationInMins = podcastItem.getDurationInMins();
                podcastItemIdentifier = podcastItem.getIdentifier();
                podcastItemPublishDate = podcastItem.getPublishDate();
                podcastItemTitle = podcastItem.title;
            }
            currentSelected = com.lantevo.base.utils.MetroModelUtils.isCurrentSelected(podcastItem);
            isCompleted = com.lantevo.base.utils.MetroModelUtils.isCompleted(podcastItem);
            prgEpisodeProgressProgress = com.lantevo.base.utils.MetroModelUtils.getProgress(podcastItem);
            // mark which branch of each conditional was taken
            if((dirtyFlags & 0x12L) != 0) {
                if(currentSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(isCompleted) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The identifier is null when the item is null. The duration text that follows formats
            // the publish date and duration into a resource string, and receives nulls in that
            // case.
            isDownloaded = com.lantevo.base.utils.MetroModelUtils.isDownloaded(podcastItemIdentifier);

                // read txtEpisodeDuration.getResources().getString(R.string.show_episode_duration, podcastItem.getPublishDate(), podcastItem.getDurationInMins())
                episodeDurationText = txtEpisodeDuration.getResources().getString(R.string.show_episode_duration, podcastItemPublishDate, podcastItemDurationInMins);

                // read currentSelected ? View.VISIBLE : View.INVISIBLE
                mboundView2Visibility = ((currentSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isCompleted ? View.GONE : View.VISIBLE
                prgEpisodeProgressVisibility = ((isCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isCompleted ? View.VISIBLE : View.GONE
                completedVisibility = ((isCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x12L) != 0) {
                if(isDownloaded) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(!currentSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read isDownloaded ? View.VISIBLE : View.GONE
                imgEpisodeDownloadedVisibility = ((isDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !currentSelected ? View.VISIBLE : View.INVISIBLE
                mboundView1Visibility = ((!currentSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The views are written in one place, after every value has been computed, using the same
        // mask as the computation.
        if((dirtyFlags & 0x12L) != 0) {
            this.imgEpisodeDownloaded.setVisibility(imgEpisodeDownloadedVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            // mboundView8 and prgEpisodeProgressCompleted share completedVisibility. The regular
            // progress bar gets the opposite state: for example, when isCompleted is true it is
            // GONE and those two are VISIBLE.
            this.mboundView8.setVisibility(completedVisibility);
            // The progress value is set even when the bar is being hidden.
            this.prgEpisodeProgress.setProgress(prgEpisodeProgressProgress);
            this.prgEpisodeProgress.setVisibility(prgEpisodeProgressVisibility);
            this.prgEpisodeProgressCompleted.setVisibility(completedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodeDuration, episodeDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodeTitle, podcastItemTitle);
        }
        // The click proxies are final and never change, so they are attached only when everything
        // is invalidated.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgOverflow.setOnClickListener(mCallback15);
            this.lytLiveStation.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each proxy in the constructor: 1 for lytLiveStation and 2
        // for imgOverflow.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // podcastPosition
                int podcastPosition = mPodcastPosition;
                // podcastItem
                com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
                // podcastItemClickListener
                com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
                // podcastItemClickListener != null
                boolean podcastItemClickListenerNotNull = false;

                // With no listener set, a click does nothing.
                podcastItemClickListenerNotNull = (podcastItemClickListener) != (null);
                if (podcastItemClickListenerNotNull) {
                    podcastItemClickListener.onItemSelectedListener(podcastPosition, podcastItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // podcastPosition
                int podcastPosition = mPodcastPosition;
                // podcastItem
                com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
                // podcastItemClickListener
                com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
                // viewClicked
                android.view.View viewClicked = mViewClicked;
                // podcastItemClickListener != null
                boolean podcastItemClickListenerNotNull = false;

                podcastItemClickListenerNotNull = (podcastItemClickListener) != (null);
                if (podcastItemClickListenerNotNull) {
                    // This passes the bound viewClicked variable, not callbackArg_0, the view that
                    // received the click.
                    podcastItemClickListener.onOverflowListener(podcastPosition, podcastItem, viewClicked);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a field change to report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
