/*
 * Implements the episode row binding: each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later writes the changed values into the views. The bits
 * are 0x1 position, 0x2 episode, 0x8 listener and 0x10 full refresh, while 0x20 and 0x40 are set
 * during a pass to choose which half of the subtitle expression is read. Only a new episode or a
 * full refresh changes views: image, title, publish date, and a subtitle showing either the show
 * name or the episode type. A click on the root layout goes through an OnClickListener stub back
 * to _internalCallbackOnClick, which reads position, episode and listener at click time.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

/**
 * Implements OnClickListener.Listener so the click stub created in the constructor calls back into
 * this object.
 */
public class ItemLatestNewsEpisodeBindingImpl extends ItemLatestNewsEpisodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 of the bindings array hold views that have ids but no binding expressions;
        // slots 0 to 4 are the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytLatestImage, 5);
        sViewsWithIds.put(R.id.imgPlayBackground, 6);
        sViewsWithIds.put(R.id.imgPlayButton, 7);
    }
    // views
    @NonNull
    private final AimTextView subtitleView;
    @NonNull
    private final AimTextView dateView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLatestNewsEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, and every slot is used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLatestNewsEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the views by slot: 6 play background, 7 play button, 1
        // station image, 5 image layout, 0 root layout, 2 title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            );
        // Clears the tags used to find these views during mapping, leaving each view's tag free
        // for other code.
        this.imgStation.setTag(null);
        this.lytLiveStation.setTag(null);
        this.subtitleView = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dateView = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.dateView.setTag(null);
        this.txtStationTitle.setTag(null);
        // Links the root view to this binding so a later bind or DataBindingUtil lookup on the
        // root returns this same object.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The click stub must exist before this call, because the full-refresh pass it schedules
        // attaches the stub to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone means a full refresh: every view test in executeBindings includes
                // this bit, so all bound views are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means executeBindings has
            // not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables by
        // id can tell they were ignored.
        boolean variableSet = true;
        if (BR.podcastPosition == variableId) {
            // The cast unboxes through Integer, so a null value throws NullPointerException; the
            // boolean cast for isPlaying below behaves the same way.
            setPodcastPosition((int) variable);
        }
        else if (BR.podcastItem == variableId) {
            setPodcastItem((com.lantevo.base.models.PodcastItem) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((boolean) variable);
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
    public void setPodcastPosition(int PodcastPosition) {
        this.mPodcastPosition = PodcastPosition;
        synchronized(this) {
            // Bit 0x1 has no view update in executeBindings; it only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcastPosition);
        super.requestRebind();
    }
    @Override
    public void setPodcastItem(@Nullable com.lantevo.base.models.PodcastItem PodcastItem) {
        this.mPodcastItem = PodcastItem;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x12, which reloads the image, subtitle, date and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.podcastItem);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setPodcastItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener PodcastItemClickListener) {
        this.mPodcastItemClickListener = PodcastItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.podcastItemClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called while views are
            // being written sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        int podcastPosition = mPodcastPosition;
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;

        java.lang.String subtitleViewEpisodeTypePodcastItemShowName = null;
        java.lang.String podcastItemImageUrl = null;
        boolean podcastItemShowNotNull = false;
        java.lang.String podcastItemPublishDate = null;
        com.lantevo.base.models.ShowItem podcastItemShow = null;
        java.lang.String subtitleViewPodcastItemShowName = null;
        java.lang.String podcastItemEpisodeType = null;
        java.lang.String podcastItemTitle = null;

        // With a null episode every local stays null and podcastItemShowNotNull is false, so all
        // four views receive null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (podcastItem != null) {
                    // read podcastItem.imageUrl
                    podcastItemImageUrl = podcastItem.imageUrl;
                    // read podcastItem.show
                    podcastItemShow = podcastItem.show;
                    // read podcastItem.publishDate
                    podcastItemPublishDate = podcastItem.getPublishDate();
                    // read podcastItem.title
                    podcastItemTitle = podcastItem.title;
                }


                // read podcastItem.show != null
                podcastItemShowNotNull = (podcastItemShow) != (null);
            // Records which side of the subtitle ternary is needed, so only that property is read:
            // 0x40 for the show name, 0x20 for the episode type.
            if((dirtyFlags & 0x12L) != 0) {
                if(podcastItemShowNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: an episode with a null show and episodeType "Bonus" sets 0x20 above, reads
        // "Bonus" here, and the subtitle shows "Bonus".
        if ((dirtyFlags & 0x20L) != 0) {



                if (podcastItem != null) {
                    // read podcastItem.episodeType
                    podcastItemEpisodeType = podcastItem.episodeType;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {


                if (podcastItemShow != null) {
                    // read podcastItem.show.name
                    subtitleViewPodcastItemShowName = podcastItemShow.name;
                }
        }

        // Whenever a show is present its name wins, even if the name is null; the episode type is
        // used only when there is no show.
        if ((dirtyFlags & 0x12L) != 0) {

                // read podcastItem.show != null ? podcastItem.show.name : podcastItem.episodeType
                subtitleViewEpisodeTypePodcastItemShowName = ((podcastItemShowNotNull) ? (subtitleViewPodcastItemShowName) : (podcastItemEpisodeType));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
        // Passes the image URL and a null second string to
        // MetroViewUtils.lollyImageWifFallbackWithGlide.
        MetroViewUtils.lollyImageWifFallbackWithGlide(this.imgStation, podcastItemImageUrl, (java.lang.String) null);
            // TextView.setText(CharSequence)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewEpisodeTypePodcastItemShowName);
            // TextView.setText(CharSequence)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, podcastItemPublishDate);
            // TextView.setText(CharSequence)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStationTitle, podcastItemTitle);
        }
        // Only a full refresh attaches the click stub, and later passes leave it in place because
        // the stub reads the current fields on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            // field android:onClick
            this.lytLiveStation.setOnClickListener(this.mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // android:onClick
        // com.lantevo.base.models.PodcastItem podcastItem
        com.lantevo.base.models.PodcastItem podcastItem = mPodcastItem;
        // com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener = mPodcastItemClickListener;
        // int podcastPosition
        int podcastPosition = mPodcastPosition;
        // podcastItemClickListener != null
        boolean podcastItemClickListenerJavaLangObjectNull = false;



        // sourceId is ignored since 1 is the only stub; values are read at click time, so a click
        // sees the latest position even before a pending bind runs, and a null listener makes the
        // click do nothing.
        podcastItemClickListenerJavaLangObjectNull = (podcastItemClickListener) != (null);
        if (podcastItemClickListenerJavaLangObjectNull) {




            // Position comes first and the episode second; the episode may be null if none was
            // set.
            podcastItemClickListener.onItemSelectedListener(podcastPosition, podcastItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to react
        // to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
