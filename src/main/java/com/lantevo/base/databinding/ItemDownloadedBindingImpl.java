/*
 * Binds one podcast episode row to its views. Each of the four setters stores its variable, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits and refreshes the title, the date/duration text, the thumbnail, the progress bars, the
 * alpha and the download, playing and completed indicators, using MetroModelUtils. The body and
 * delete layouts get fixed click callbacks that read the current position, item, listener and
 * stored view when tapped, then call onItemSelectedListener or onOverflowListener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroViewUtils;

public class ItemDownloadedBindingImpl extends ItemDownloadedBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots for views that have an id but no bound expression:
        // lytEpisodeProgress goes to slot 13 and imgPodcastOverflow to slot 14, and the private
        // constructor passes both to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytEpisodeProgress, 13);
        sViewsWithIds.put(R.id.imgPodcastOverflow, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the 15 view slots of the row layout (indices 0 to 14) into an array with
     * mapBindings and hands it to the private constructor.
     */
    public ItemDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the kind of view stored at that slot, or a ClassCastException
        // follows; the arguments follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.renvolia.framework.view.AimTextView) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        // Resets the tag of every view that carries a bound expression to null once the views have
        // been collected; the two id-only views in slots 13 and 14 are not touched.
        this.imgEpisode.setTag(null);
        this.imgEpisodeDownloaded.setTag(null);
        this.lytEpisodeBody.setTag(null);
        this.lytEpisodeDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.prgEpisodeProgress.setTag(null);
        this.prgEpisodeProgressCompleted.setTag(null);
        this.txtEpisodePubDate.setTag(null);
        this.txtEpisodeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings pass fills every view and
        // attaches both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all flags with 0x10 alone; executeBindings treats 0x10 as a full refresh,
            // because it matches both the view mask 0x12 and the listener check.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll counts as pending until executeBindings
            // clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false, so callers can tell that this layout lacks the
        // variable. A null value for podcastPosition throws NullPointerException when it is
        // unboxed to int.
        boolean variableSet = true;
        if (BR.podcastPosition == variableId) {
            setPodcastPosition((int) variable);
        }
        else if (BR.podcastItem == variableId) {
            setPodcastItem((PodcastItem) variable);
        }
        else if (BR.podcastItemClickListener == variableId) {
            setPodcastItemClickListener((MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.viewClicked == variableId) {
            setViewClicked((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock (0x1
     * position, 0x2 item, 0x4 listener, 0x8 viewClicked), notify observers, then schedule a
     * rebind.
     */
    public void setPodcastPosition(int PodcastPosition) {
        this.mPodcastPosition = PodcastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcastPosition);
        super.requestRebind();
    }
    public void setPodcastItem(@Nullable PodcastItem PodcastItem) {
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.podcastItem);
        super.requestRebind();
    }
    public void setPodcastItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener PodcastItemClickListener) {
        this.mPodcastItemClickListener = PodcastItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.podcastItemClickListener);
        super.requestRebind();
    }
    /**
     * Only the overflow click callback reads this value, and it passes it unchanged as the third
     * argument of onOverflowListener.
     */
    public void setViewClicked(@Nullable android.view.View ViewClicked) {
        this.mViewClicked = ViewClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count given to the superclass
        // is 0, so there is no field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int podcastPosition = 0;
        com.lantevo.base.models.PodcastItem podcastItem = null;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = null;
        android.view.View viewClicked = null;
        // read podcastItem.imageUrl
        java.lang.String podcastItemImageUrl = null;
        // read podcastItem.title
        java.lang.String podcastItemTitle = null;
        // read MetroModelUtils.getProgress(podcastItem)
        int metroModelUtilsGetProgressPodcastItem = 0;
        // read MetroModelUtils.getAlphaValue(podcastItemIdentifier)
        float metroModelUtilsGetAlphaValuePodcastItemIdentifier = 0;
        // read MetroModelUtils.isPlaying(podcastItemIdentifier)
        boolean metroModelUtilsIsPlayingPodcastItemIdentifier = false;
        // read MetroModelUtils.isDownloading(podcastItemIdentifier)
        boolean metroModelUtilsIsDownloadingPodcastItemIdentifier = false;
        // read MetroModelUtils.isCompleted(podcastItem) ? View.GONE : View.VISIBLE
        int metroModelUtilsIsCompletedPodcastItemViewGONEViewVISIBLE = 0;
        // read MetroModelUtils.isCompleted(podcastItem) ? View.VISIBLE : View.GONE
        int metroModelUtilsIsCompletedPodcastItemViewVISIBLEViewGONE = 0;
        // read MetroModelUtils.isDownloading(podcastItemIdentifier) ? View.VISIBLE : View.GONE
        int metroModelUtilsIsDownloadingPodcastItemIdentifierViewVISIBLEViewGONE = 0;
        // read MetroModelUtils.isDownloading(podcastItemIdentifier) ? View.GONE : View.VISIBLE
        int metroModelUtilsIsDownloadingPodcastItemIdentifierViewGONEViewVISIBLE = 0;
        // read txtEpisodePubDate.getResources().getString(R.string.show_episode_duration, podcastItem.getPublishDate(), podcastItem.getDurationInMins())
        java.lang.String txtEpisodePubDateResourcesGetStringRShowEpisodeDurationPodcastItemGetPublishDatePodcastItemGetDurationInMins = null;
        synchronized(this) {
            // Copies and clears the dirty bits under the lock, so a setter that runs while
            // bindings execute leaves a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads all four variables, but only podcastItem feeds the views here; the click callback
        // reads position, listener and viewClicked again at the moment of a click.
        podcastPosition = mPodcastPosition;
        podcastItem = mPodcastItem;
        podcastItemClickListener = mPodcastItemClickListener;
        viewClicked = mViewClicked;

        // Mask 0x12 combines the item bit 0x2 with the full-refresh bit 0x10. A change to only the
        // position (0x1), the listener (0x4) or viewClicked (0x8) skips every view update, because
        // the click callbacks pick those values up at click time.
        if ((dirtyFlags & 0x12L) != 0) {
            // read podcastItem != null
            boolean podcastItemJavaLangObjectNull = false;
            // read podcastItem.getDurationInMins()
            java.lang.String podcastItemDurationInMins = null;
            // read podcastItem.getIdentifier()
            java.lang.String podcastItemIdentifier = null;
            // read podcastItem.getPublishDate()
            java.lang.String podcastItemPublishDate = null;
            // read MetroModelUtils.isCompleted(podcastItem)
            boolean metroModelUtilsIsCompletedPodcastItem = false;
            // read txtEpisodePubDate.getResources()
            android.content.res.Resources txtEpisodePubDateResources = txtEpisodePubDate.getResources();
            // read podcastItem != null ? podcastItem.getDurationInMins() : null
            // read podcastItem != null ? podcastItem.getIdentifier() : null
            // read podcastItem != null ? podcastItem.imageUrl : null
            // read podcastItem != null ? podcastItem.getPublishDate() : null
            // read podcastItem != null ? podcastItem.title : null


            podcastItemJavaLangObjectNull = (podcastItem) != (null);
            // With a null item all five values stay null: the title and the formatted
            // date/duration text get null parts, and the thumbnail loader gets a null URL.
            if (podcastItemJavaLangObjectNull) {
                podcastItemDurationInMins = podcastItem.getDurationInMins();
                podcastItemIdentifier = podcastItem.getIdentifier();
                podcastItemImageUrl = podcastItem.imageUrl;
                podcastItemPublishDate = podcastItem.getPublishDate();
                podcastItemTitle = podcastItem.title;
            }
            // These MetroModelUtils calls run even when the item is null, and they receive the
            // null item or the null identifier as it is.
            metroModelUtilsIsCompletedPodcastItem = com.lantevo.base.utils.MetroModelUtils.isCompleted(podcastItem);
            metroModelUtilsGetProgressPodcastItem = com.lantevo.base.utils.MetroModelUtils.getProgress(podcastItem);
            metroModelUtilsIsPlayingPodcastItemIdentifier = com.lantevo.base.utils.MetroModelUtils.isPlaying(podcastItemIdentifier);
            metroModelUtilsGetAlphaValuePodcastItemIdentifier = com.lantevo.base.utils.MetroModelUtils.getAlphaValue(podcastItemIdentifier);
            metroModelUtilsIsDownloadingPodcastItemIdentifier = com.lantevo.base.utils.MetroModelUtils.isDownloading(podcastItemIdentifier);
            // The bits set from here up to 0x10000 only record, in the local copy, which branch
            // each condition took; the later code reads only 0x4000, which marks playing.
            if((dirtyFlags & 0x12L) != 0) {
                if(metroModelUtilsIsCompletedPodcastItem) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // Completed and not-completed give opposite visibilities. A completed episode shows
            // prgEpisodeProgressCompleted and mboundView8 and hides prgEpisodeProgress; otherwise
            // the reverse.
            if(metroModelUtilsIsCompletedPodcastItem) {
                metroModelUtilsIsCompletedPodcastItemViewGONEViewVISIBLE = android.view.View.GONE;
            }
            else {
                metroModelUtilsIsCompletedPodcastItemViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            if(metroModelUtilsIsCompletedPodcastItem) {
                metroModelUtilsIsCompletedPodcastItemViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                metroModelUtilsIsCompletedPodcastItemViewVISIBLEViewGONE = android.view.View.GONE;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(metroModelUtilsIsPlayingPodcastItemIdentifier) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(metroModelUtilsIsDownloadingPodcastItemIdentifier) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            // While downloading, mboundView10 is VISIBLE and mboundView11 is GONE; when not
            // downloading, the two swap.
            if(metroModelUtilsIsDownloadingPodcastItemIdentifier) {
                metroModelUtilsIsDownloadingPodcastItemIdentifierViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                metroModelUtilsIsDownloadingPodcastItemIdentifierViewVISIBLEViewGONE = android.view.View.GONE;
            }
            if(metroModelUtilsIsDownloadingPodcastItemIdentifier) {
                metroModelUtilsIsDownloadingPodcastItemIdentifierViewGONEViewVISIBLE = android.view.View.GONE;
            }
            else {
                metroModelUtilsIsDownloadingPodcastItemIdentifierViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            // Formats R.string.show_episode_duration with the item's publish date and duration
            // strings.
            txtEpisodePubDateResourcesGetStringRShowEpisodeDurationPodcastItemGetPublishDatePodcastItemGetDurationInMins = txtEpisodePubDateResources.getString(R.string.show_episode_duration, podcastItemPublishDate, podcastItemDurationInMins);
        }

        // read MetroModelUtils.isPlaying(podcastItemIdentifier) && !MetroModelUtils.isDownloading(podcastItemIdentifier)
        boolean metroModelUtilsIsPlayingAndNotDownloading = false;
        // Playing-and-not-downloading is built in two steps. Bit 0x4000, set only when isPlaying
        // returned true, lets the value become !downloading, and the check below forces it to
        // false when not playing. Example: playing true and downloading false gives true, so
        // mboundView12 is VISIBLE; playing true and downloading true gives false, so it is GONE.
        if ((dirtyFlags & 0x4000L) != 0) {
            metroModelUtilsIsPlayingAndNotDownloading = !metroModelUtilsIsDownloadingPodcastItemIdentifier;
        }
        // read isPlaying && !isDownloading ? View.VISIBLE : View.GONE
        int metroModelUtilsIsPlayingAndNotDownloadingViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            if (!metroModelUtilsIsPlayingPodcastItemIdentifier) {
                metroModelUtilsIsPlayingAndNotDownloading = false;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(metroModelUtilsIsPlayingAndNotDownloading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(metroModelUtilsIsPlayingAndNotDownloading) {
                metroModelUtilsIsPlayingAndNotDownloadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                metroModelUtilsIsPlayingAndNotDownloadingViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the seven views keep their
            // current alpha; on newer builds all seven get the same getAlphaValue result for the
            // identifier.
            if (getBuildSdkInt() >= 11) {

                    // api target 11
                    this.imgEpisode.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.imgEpisodeDownloaded.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.mboundView12.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.prgEpisodeProgress.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.prgEpisodeProgressCompleted.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.txtEpisodePubDate.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
                    this.txtEpisodeTitle.setAlpha(metroModelUtilsGetAlphaValuePodcastItemIdentifier);
            }

            // Loads the item's image URL into imgEpisode through
            // MetroViewUtils.thumbImageWithGlide.
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithGlide(this.imgEpisode, podcastItemImageUrl);
            this.mboundView10.setVisibility(metroModelUtilsIsDownloadingPodcastItemIdentifierViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(metroModelUtilsIsDownloadingPodcastItemIdentifierViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(metroModelUtilsIsPlayingAndNotDownloadingViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(metroModelUtilsIsCompletedPodcastItemViewVISIBLEViewGONE);
            this.prgEpisodeProgress.setProgress(metroModelUtilsGetProgressPodcastItem);
            this.prgEpisodeProgress.setVisibility(metroModelUtilsIsCompletedPodcastItemViewGONEViewVISIBLE);
            this.prgEpisodeProgressCompleted.setVisibility(metroModelUtilsIsCompletedPodcastItemViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodePubDate, txtEpisodePubDateResourcesGetStringRShowEpisodeDurationPodcastItemGetPublishDatePodcastItemGetDurationInMins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEpisodeTitle, podcastItemTitle);
        }
        // The callback objects never change, so they are attached only on a full refresh; the
        // constructor's invalidateAll makes the first pass one.
        if ((dirtyFlags & 0x10L) != 0) {

            this.lytEpisodeBody.setOnClickListener(mCallback94);
            this.lytEpisodeDelete.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was created. Both cases read the fields at
        // click time and do nothing when the listener is null.
        switch(sourceId) {
            case 1: {
                // podcastItemClickListener : !(podcastItemClickListener == null)
                boolean podcastItemClickListenerJavaLangObjectNull = false;
                // podcastItemClickListener.onItemSelectedListener(podcastPosition, podcastItem)
                com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
                // podcastItem
                com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
                // podcastPosition
                int podcastPosition = mPodcastPosition;
                // podcastItemClickListener != null
                podcastItemClickListenerJavaLangObjectNull = (podcastItemClickListener) != (null);
                if (podcastItemClickListenerJavaLangObjectNull) {


                    // Forwards the position and item as they stand at the moment of the click.
                    podcastItemClickListener.onItemSelectedListener(podcastPosition, podcastItem);
                }
                break;
            }
            case 2: {
                // podcastItemClickListener : !(podcastItemClickListener == null)
                boolean podcastItemClickListenerJavaLangObjectNull = false;
                // podcastItemClickListener.onOverflowListener(podcastPosition, podcastItem, viewClicked)
                com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
                // podcastItem
                com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
                // podcastPosition
                int podcastPosition = mPodcastPosition;
                // viewClicked
                android.view.View viewClicked = mViewClicked;
                // podcastItemClickListener != null
                podcastItemClickListenerJavaLangObjectNull = (podcastItemClickListener) != (null);
                if (podcastItemClickListenerJavaLangObjectNull) {


                    // The third argument is the stored viewClicked variable, not the clicked view
                    // passed in as callbackArg_0, so it is whatever setViewClicked last set,
                    // possibly null.
                    podcastItemClickListener.onOverflowListener(podcastPosition, podcastItem, viewClicked);
                }
                break;
            }
        }
    }
}
