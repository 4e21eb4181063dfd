/*
 * Binds a player screen's state to its views. Setters store each value and raise a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits and updates only the views that
 * depend on them. Along the way it sets extra high bits that record which branch was taken, so
 * that follow-up values such as artwork URLs are read only when needed. Click listeners carry
 * source ids 1 to 6, and _internalCallbackOnClick turns each id into a call on the current
 * PlayerActivity. In one executeBindings pass, every computed value is written before any view is
 * touched.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroDateUtils;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroViewUtils;

/**
 * Implements the click Listener interface so that the six OnClickListener instances built in the
 * constructor can report back here with their source id.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no data expressions are found by id and put in slots 28 to 33
        // of the bindings array; views with expressions are found by the tags that mapBindings
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytPlayerToolbar, 28);
        sViewsWithIds.put(R.id.tlbPlayer, 29);
        sViewsWithIds.put(R.id.arrowDownward, 30);
        sViewsWithIds.put(R.id.lytPlayer, 31);
        sViewsWithIds.put(R.id.lytStationPics, 32);
        sViewsWithIds.put(R.id.playerViewpager, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each mboundViewN is the view in slot N of the bindings array. It has bindings but no id
     * field in ActivityPlayerBinding, so it is kept here for executeBindings to update.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.ProgressBar mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Built once in the constructor and never reassigned. Each one forwards a click, together with
     * its fixed source id, to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    /**
     * Entry point used to bind an inflated root. mapBindings fills the bindings array that the
     * private constructor then reads from.
     */
    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, covering slots 0 to 33. Slot 0 is the
        // NestedScrollView root cast into baseScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. With none, onFieldChange is never given
        // anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (com.lantevo.base.views.CustomViewPager) bindings[33]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (com.renvolia.framework.view.AimTextView) bindings[10]
            , (com.renvolia.framework.view.AimTextView) bindings[13]
            , (com.renvolia.framework.view.AimTextView) bindings[14]
            );
        // mapBindings found these views through their tags. Clearing the tags now leaves them free
        // for other use, and it must happen after the views have been taken from the array.
        this.baseScrollView.setTag(null);
        this.btnFwd.setTag(null);
        this.btnRwd.setTag(null);
        this.lytEpisodePic.setTag(null);
        this.lytPlayerControl.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.renvolia.framework.view.AimTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.renvolia.framework.view.AimTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.renvolia.framework.view.AimTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (com.renvolia.framework.view.AimTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.prgSeekbar.setTag(null);
        this.tabLayout.setTag(null);
        this.txtEpisodeTitle.setTag(null);
        this.txtStationCode.setTag(null);
        this.txtStationTitle.setTag(null);
        // Marks the root so that this binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback112 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        // Source ids link views to actions. Id 1 is mboundView1, which calls back. Id 2 is btnRwd,
        // which calls rewind. Id 3 is mboundView20, which calls call. Id 4 is lytPlayerControl,
        // which calls the player button. Id 5 is mboundView24, which calls fast forward. Id 6 is
        // btnFwd, which calls info. The pairing of id to view is made in executeBindings.
        mCallback113 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCallback110 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback111 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        mCallback115 = new com.lantevo.base.generated.callback.OnClickListener(this, 6);
        // Raises the full-refresh bit so that the first executeBindings pass writes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is part of every mask tested in executeBindings. It forces every view to
                // refresh, and it is the only bit that attaches the click listeners. It replaces,
                // rather than ORs into, the bits already set.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any raised bit, including a single
        // variable bit, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare, so the
        // caller can tell the variable was ignored. Each cast throws if the object has another
        // type.
        boolean variableSet = true;
        if (BR.station == variableId) {
            setStation((com.lantevo.base.models.StationItem) variable);
        }
        else if (BR.onTabSelectedListener == variableId) {
            setOnTabSelectedListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.PlayerActivity) variable);
        }
        else if (BR.show == variableId) {
            setShow((com.lantevo.base.models.NowLiveItem) variable);
        }
        else if (BR.playerIcon == variableId) {
            setPlayerIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.progressPercent == variableId) {
            // The setter takes an int, so a null Integer here throws on unboxing. The same holds
            // for the Boolean variables below.
            setProgressPercent((Integer) variable);
        }
        else if (BR.podcast == variableId) {
            setPodcast((com.lantevo.base.models.PodcastItem) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((Integer) variable);
        }
        else if (BR.callVisible == variableId) {
            setCallVisible((Boolean) variable);
        }
        else if (BR.bufferingVisible == variableId) {
            setBufferingVisible((Boolean) variable);
        }
        else if (BR.onStartTrackingTouch == variableId) {
            setOnStartTrackingTouch((androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch) variable);
        }
        else if (BR.onStopTrackingTouch == variableId) {
            setOnStopTrackingTouch((androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) variable);
        }
        else if (BR.playerIconVisible == variableId) {
            setPlayerIconVisible((Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.showLoadingIndicator == variableId) {
            setShowLoadingIndicator((Boolean) variable);
        }
        else if (BR.song == variableId) {
            setSong((com.renvolia.framework.model.PlayoutItem) variable);
        }
        else if (BR.viewPager == variableId) {
            setViewPager((com.lantevo.base.views.CustomViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStation(@Nullable com.lantevo.base.models.StationItem Station) {
        // Every setter follows the same order. It stores the value, ORs its own bit under the
        // lock, notifies observers of the property, and then requests a rebind. Several setter
        // calls between passes only add bits, and they are applied together in the next
        // executeBindings.
        this.mStation = Station;
        synchronized(this) {
            // Bit 0x1 (station) feeds the station code text and both artwork images, because the
            // station logo is the fallback artwork.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.station);
        super.requestRebind();
    }
    @Override
    public void setOnTabSelectedListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener OnTabSelectedListener) {
        this.mOnTabSelectedListener = OnTabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTabSelectedListener);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.PlayerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings. The activity is read only when a
            // click arrives, so changing it updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable com.lantevo.base.models.NowLiveItem Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x8 (show) feeds the title, the third text line and the show artwork.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Override
    public void setPlayerIcon(@Nullable android.graphics.drawable.Drawable PlayerIcon) {
        this.mPlayerIcon = PlayerIcon;
        synchronized(this) {
            // Bit 0x10 only triggers setImageDrawable on mboundView22.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playerIcon);
        super.requestRebind();
    }
    @Override
    public void setProgressPercent(int ProgressPercent) {
        // Bit 0x20 only drives the seek bar's progress.
        this.mProgressPercent = ProgressPercent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.progressPercent);
        super.requestRebind();
    }
    @Override
    public void setPodcast(@Nullable com.lantevo.base.models.PodcastItem Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.podcast);
        super.requestRebind();
    }
    @Override
    public void setDuration(int Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setCallVisible(boolean CallVisible) {
        this.mCallVisible = CallVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.callVisible);
        super.requestRebind();
    }
    @Override
    public void setBufferingVisible(boolean BufferingVisible) {
        this.mBufferingVisible = BufferingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.bufferingVisible);
        super.requestRebind();
    }
    @Override
    public void setOnStartTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch OnStartTrackingTouch) {
        this.mOnStartTrackingTouch = OnStartTrackingTouch;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onStartTrackingTouch);
        super.requestRebind();
    }
    @Override
    public void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch OnStopTrackingTouch) {
        this.mOnStopTrackingTouch = OnStopTrackingTouch;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onStopTrackingTouch);
        super.requestRebind();
    }
    @Override
    public void setPlayerIconVisible(boolean PlayerIconVisible) {
        this.mPlayerIconVisible = PlayerIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.playerIconVisible);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setShowLoadingIndicator(boolean ShowLoadingIndicator) {
        this.mShowLoadingIndicator = ShowLoadingIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showLoadingIndicator);
        super.requestRebind();
    }
    @Override
    public void setSong(@Nullable com.renvolia.framework.model.PlayoutItem Song) {
        this.mSong = Song;
        synchronized(this) {
            // Bit 0x8000 (song) feeds the title, the third text line and the station artwork slot,
            // which shows the song image when a song is set.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    @Override
    public void setViewPager(@Nullable com.lantevo.base.views.CustomViewPager ViewPager) {
        this.mViewPager = ViewPager;
        synchronized(this) {
            // Bit 0x10000 is tested only in mask 0x30000, which rewires tabLayout to the new
            // pager.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewPager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A setter that runs during this pass
        // therefore raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is copied into a local first, so the whole pass works from one consistent
        // set of values even if a setter runs meanwhile.
        com.lantevo.base.models.StationItem station = mStation;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener onTabSelectedListener = mOnTabSelectedListener;
        java.lang.String stationName = null;
        com.lantevo.base.activities.PlayerActivity activity = mActivity;
        com.lantevo.base.models.NowLiveItem show = mShow;
        android.graphics.drawable.Drawable playerIcon = mPlayerIcon;
        int progressPercent = mProgressPercent;
        com.lantevo.base.models.PodcastItem podcast = mPodcast;
        int duration = mDuration;
        boolean callVisible = mCallVisible;
        boolean bufferingVisible = mBufferingVisible;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch onStartTrackingTouch = mOnStartTrackingTouch;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;
        boolean playerIconVisible = mPlayerIconVisible;
        int position = mPosition;
        boolean showLoadingIndicator = mShowLoadingIndicator;
        com.renvolia.framework.model.PlayoutItem song = mSong;
        com.lantevo.base.views.CustomViewPager viewPager = mViewPager;
        // 0x20001 covers the station bit and the full-refresh bit. A null station leaves
        // stationName null, which clears txtStationCode.
        if ((dirtyFlags & 0x20001L) != 0) {
            if(station != null) {
                // read station.name
                stationName = station.name;
            }
        }

        boolean showNotNull = false;
        boolean songNotNull = false;
        String player3rdLineInfo = null;
        // 0x28009 covers song, show, station and full refresh. Each inner mask narrows it down.
        // For example, after setSong alone the dirty value is 0x8000. That skips the show check
        // (0x20009) but still runs the 0x28008 and 0x28001 blocks.
        if ((dirtyFlags & 0x28009L) != 0) {
            if ((dirtyFlags & 0x20009L) != 0) {
                showNotNull = show != null;
                if (showNotNull) {
                        // High bits record which branch was taken: 0x20000000000 means a show
                        // exists and 0x10000000000 means it does not. Later blocks test these bits
                        // to decide whether to read show.omnyArtworkUrl.
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                // Recomputed whenever the song or show changes. Both arguments may be null here.
                player3rdLineInfo = MetroModelUtils.getPlayer3rdLineInfo(song, show);
            }
            // Computed whenever the outer block runs, because both the title branch and the
            // artwork branch below depend on it.
            songNotNull = song != null;
            if ((dirtyFlags & 0x28008L) != 0) {
                if (songNotNull) {
                        // 0x200000 means the song is non-null, so the title is built from its
                        // artist and name. 0x100000 means it is null, so the show name is read
                        // instead.
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                if (songNotNull) {
                        // 0x800000 asks for song.imageUrl and 0x400000 asks for the station logo.
                        // Only the URL that will actually be shown is read.
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        ShowItem podcastShow = null;
        String podcastImageUrl = null;
        String podcastTitle = null;
        boolean podcastShowNotNull = false;
        int podcastVisibility = 0;
        int noPodcastGoneVisibility = 0;
        int noPodcastVisibility = 0;
        // 0x20040 covers the podcast bit and full refresh. It sets up every podcast-dependent
        // visibility, the episode title and the image URL.
        if ((dirtyFlags & 0x20040L) != 0) {
            if(podcast != null) {
                // read podcast.show
                podcastShow = podcast.show;
                // read podcast.imageUrl
                podcastImageUrl = podcast.imageUrl;
                // read podcast.title
                podcastTitle = podcast.title;
            }
            boolean podcastNotNull = podcast != null;
            boolean podcastNull = podcast == null;
            if (podcastNotNull) {
                    // These branch bits are set for both outcomes, but only 0x80000000 and
                    // 0x40000000, from the podcast.show check below, are read later in this pass.
                    dirtyFlags |= 0x2000000000L | 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L | 0x4000000000L;
            }
            if (podcastNull) {
                    dirtyFlags |= 0x80000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000L;
            }
            // A null podcast leaves podcastShow null, so the empty_value string is shown both when
            // there is no podcast and when a podcast has no show.
            podcastShowNotNull = podcastShow != null;
            // podcastVisibility is VISIBLE only with a podcast. The two "no podcast" values are
            // its opposite, one derived from podcastNotNull and one from podcastNull, so they
            // always agree.
            podcastVisibility = podcastNotNull ? View.VISIBLE : View.GONE;
            noPodcastGoneVisibility = podcastNotNull ? View.GONE : View.VISIBLE;
            noPodcastVisibility = podcastNull ? View.VISIBLE : View.GONE;
            if (podcastShowNotNull) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }

        String durationText = null;
        if ((dirtyFlags & 0x20080L) != 0) {
            // Formats the duration for mboundView26 only when the duration bit or the full-refresh
            // bit is set.
            durationText = MetroDateUtils.generateTimeStr(duration);
        }

        int callVisibility = 0;
        if ((dirtyFlags & 0x20100L) != 0) {
            if (callVisible) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
            // A false value maps to GONE, so the call view takes up no space.
            callVisibility = callVisible ? View.VISIBLE : View.GONE;
        }

        int bufferingVisibility = 0;
        if ((dirtyFlags & 0x20200L) != 0) {
            if (bufferingVisible) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
            bufferingVisibility = bufferingVisible ? View.VISIBLE : View.GONE;
        }

        int playerIconVisibility = 0;
        if ((dirtyFlags & 0x21000L) != 0) {
            if (playerIconVisible) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            // Unlike the other flags, a false value maps to INVISIBLE, so mboundView22 keeps its
            // space in the layout.
            playerIconVisibility = playerIconVisible ? View.VISIBLE : View.INVISIBLE;
        }

        String positionText = null;
        if ((dirtyFlags & 0x22000L) != 0) {
            // Formats the position for mboundView18, which is the same view whose podcast
            // visibility is set in the 0x20040 block.
            positionText = MetroDateUtils.generateTimeStr(position);
        }

        int loadingVisibility = 0;
        if ((dirtyFlags & 0x24000L) != 0) {
            if (showLoadingIndicator) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            // One value drives both progress bars, mboundView4 and mboundView8.
            loadingVisibility = showLoadingIndicator ? View.VISIBLE : View.GONE;
        }

        String stationAppLogoUrl = null;
        // Reached only when the 0x28001 block found no song. The logo is then used as the station
        // artwork at the point where stationArtworkUrl is chosen.
        if ((dirtyFlags & 0x400000L) != 0) {
            if(station != null) {
                stationAppLogoUrl = station.getAppLogoUrl();
            }
        }
        String songImageUrl = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            if(song != null) {
                // read song.imageUrl
                songImageUrl = song.imageUrl;
            }
        }
        String showOmnyArtworkUrl = null;
        boolean showOmnyArtworkUrlNotNull = false;
        // Reached only when a show exists. This is the first read of omnyArtworkUrl, and the
        // artwork decision below reuses it.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if(show != null) {
                // read show.omnyArtworkUrl
                showOmnyArtworkUrl = show.omnyArtworkUrl;
            }
            showOmnyArtworkUrlNotNull = showOmnyArtworkUrl != null;
        }
        String showShowName = null;
        // Reached only when there is no song. The show name then becomes the title text at the
        // point where stationTitle is finalised.
        if ((dirtyFlags & 0x100000L) != 0) {
            if(show != null) {
                // read show.showName
                showShowName = show.showName;
            }
        }
        String stationTitle = null;
        // Reached only when a song exists. Its artist and name fill listen_live_first_line, with
        // artist as the first format argument and name as the second. A null field is passed on as
        // null.
        if ((dirtyFlags & 0x200000L) != 0) {
            String songName = null;
            String songArtist = null;
            if (song != null) {
                // read song.name
                songName = song.name;
                // read song.artist
                songArtist = song.artist;
            }
            stationTitle = txtStationTitle.getResources().getString(R.string.listen_live_first_line, songArtist, songName);
        }
        String podcastShowName = null;
        // Set only when the podcast has a show, so podcastShow is already known to be non-null
        // here.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (podcastShow != null) {
                // read podcast.show.name
                podcastShowName = podcastShow.name;
            }
        }
        // With no song, the title falls back to the show name, which is null if there is no show
        // either. Outside mask 0x28008 the value is cleared, but txtStationTitle is only written
        // under that same mask.
        if ((dirtyFlags & 0x28008L) != 0) {
            if (!songNotNull) {
                stationTitle = showShowName;
            }
        }
        else {
            stationTitle = null;
        }
        String stationArtworkUrl = null;
        // Picks the song image when a song exists and the station logo otherwise. For example, if
        // song is null and the station is set, mboundView6 loads station.getAppLogoUrl().
        if ((dirtyFlags & 0x28001L) != 0) {
            stationArtworkUrl = songNotNull ? songImageUrl : stationAppLogoUrl;
        }
        // Replaces a missing podcast show name with the empty_value string. Outside this mask the
        // value is cleared, and the text is only set under this same mask.
        if ((dirtyFlags & 0x20040L) != 0) {
            if (!podcastShowNotNull) {
                podcastShowName = mboundView11.getResources().getString(R.string.empty_value);
            }
        }
        else {
            podcastShowName = null;
        }

        boolean hasOmnyArtwork = false;
        if ((dirtyFlags & 0x20009L) != 0) {
            // The show artwork is used only if the show exists and its URL is non-null. If the
            // mask was hit without the show bit, showNotNull stays false.
            hasOmnyArtwork = showNotNull && showOmnyArtworkUrlNotNull;
            if (hasOmnyArtwork) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        boolean omnyArtworkUrlNotEmpty = false;
        // 0x2000000 means hasOmnyArtwork was true, so the re-read URL is non-null and this check
        // reduces to whether it is non-empty.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (show != null) {
                showOmnyArtworkUrl = show.omnyArtworkUrl;
            }
            omnyArtworkUrlNotEmpty = showOmnyArtworkUrl == null || !showOmnyArtworkUrl.isEmpty();
        }
        boolean useOmnyArtwork = false;
        if ((dirtyFlags & 0x20009L) != 0) {
            // Example: a show whose artwork URL is empty gives hasOmnyArtwork true but
            // omnyArtworkUrlNotEmpty false. useOmnyArtwork is then false, and bit 0x4000000 makes
            // the next block load the station logo.
            useOmnyArtwork = hasOmnyArtwork && omnyArtworkUrlNotEmpty;
            if (useOmnyArtwork) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // Re-reads the logo here because the earlier read at bit 0x400000 depends on the song and
        // may not have run.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (station != null) {
                stationAppLogoUrl = station.getAppLogoUrl();
            }
        }
        // Takes the show's URL directly when the omny branch was chosen. Otherwise it takes the
        // value read earlier, which the fallback just below replaces.
        String showArtworkUrl = ((dirtyFlags & 0x8000000L) != 0 && show != null) ? show.omnyArtworkUrl : showOmnyArtworkUrl;
        if ((dirtyFlags & 0x20009L) != 0) {
            // fall back to the station logo when the show has no artwork
            if (!useOmnyArtwork) {
                showArtworkUrl = stationAppLogoUrl;
            }
        }
        else {
            showArtworkUrl = null;
        }

        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners never change, so they are attached only on a full refresh, such as the one
            // the constructor requests.
            this.btnFwd.setOnClickListener(mCallback115);
            this.btnRwd.setOnClickListener(mCallback111);
            this.lytPlayerControl.setOnClickListener(mCallback113);
            this.mboundView1.setOnClickListener(mCallback110);
            this.mboundView20.setOnClickListener(mCallback112);
            this.mboundView24.setOnClickListener(mCallback114);
        }
        // Toggles the podcast layout as a group. With a podcast present, the podcast views, the
        // seek bar and the episode picture show, and the views driven by the "no podcast" values
        // hide. With no podcast, the reverse applies.
        if ((dirtyFlags & 0x20040L) != 0) {
            this.btnFwd.setVisibility(noPodcastGoneVisibility);
            this.btnRwd.setVisibility(podcastVisibility);
            this.lytEpisodePic.setVisibility(podcastVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, podcastShowName);
            this.mboundView12.setVisibility(noPodcastVisibility);
            this.mboundView16.setVisibility(noPodcastGoneVisibility);
            this.mboundView18.setVisibility(podcastVisibility);
            this.mboundView24.setVisibility(podcastVisibility);
            this.mboundView26.setVisibility(podcastVisibility);
            // Called even with a null podcast. The image URL is then null, and MetroViewUtils
            // decides what mboundView3 shows.
            MetroViewUtils.heroImageWithPlaceHolderWithGlide(this.mboundView3, podcastImageUrl);
            this.mboundView5.setVisibility(noPodcastVisibility);
            this.mboundView9.setVisibility(podcastVisibility);
            this.prgSeekbar.setVisibility(podcastVisibility);
            TextViewBindingAdapter.setText(this.txtEpisodeTitle, podcastTitle);
        }
        // The third text line and the title share a mask, so they always update together.
        if ((dirtyFlags & 0x28008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, player3rdLineInfo);
            TextViewBindingAdapter.setText(this.txtStationTitle, stationTitle);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, positionText);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.mboundView20.setVisibility(callVisibility);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // Sets the drawable only when the icon bit or the full-refresh bit is set. The
            // visibility of mboundView22 is updated separately under mask 0x21000.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView22, playerIcon);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            this.mboundView22.setVisibility(playerIconVisibility);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            this.mboundView23.setVisibility(bufferingVisibility);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, durationText);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            this.mboundView4.setVisibility(loadingVisibility);
            this.mboundView8.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            // mboundView6 shows either the song image or the station logo, as chosen by
            // stationArtworkUrl.
            MetroViewUtils.heroPlayerWithGlide(this.mboundView6, stationArtworkUrl);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            // mboundView7 shows the show's omny artwork, or the station logo when that artwork is
            // missing or empty.
            MetroViewUtils.heroPlayerWithGlide(this.mboundView7, showArtworkUrl);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            // Only the stored percent is pushed. The seek bar's range is not set here.
            SeekBarBindingAdapter.setProgress(this.prgSeekbar, progressPercent);
        }
        if ((dirtyFlags & 0x20c00L) != 0) {
            // The start and stop handlers are always installed together, so changing either one
            // reinstalls both. No progress-changed callback or inverse listener is attached.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.prgSeekbar, onStartTrackingTouch, onStopTrackingTouch,
                    (SeekBarBindingAdapter.OnProgressChanged) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // Replaces the tab-selected listener whenever the variable changes. A null value is
            // passed through as is.
            this.tabLayout.setOnTabSelectedListener(onTabSelectedListener);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Runs only when the pager or full refresh is dirty, so tabs are rebuilt from the
            // pager only on those passes.
            this.tabLayout.setupWithViewPager(viewPager);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // The station name is null when there is no station.
            TextViewBindingAdapter.setText(this.txtStationCode, stationName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityNull1 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                // Despite its name, activityNull1 is true when the activity is present. The same
                // holds in every case below.
                activityNull1 = (activity) != (null);
                if (activityNull1) {
                    // activity.onBackClickListener
                    activity.onBackClickListener();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityNull2 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                activityNull2 = (activity) != (null);
                if (activityNull2) {
                    // activity.onRewindButtonListener
                    activity.onRewindButtonListener();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityNull0 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                activityNull0 = (activity) != (null);
                if (activityNull0) {
                    // activity.onCallButtonListener
                    activity.onCallButtonListener();
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityNull4 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                activityNull4 = (activity) != (null);
                if (activityNull4) {
                    // activity.onPlayerButtonClickListener
                    activity.onPlayerButtonClickListener();
                }
                break;
            }
            case 5: {
                // activity != null
                boolean activityNull6 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                activityNull6 = (activity) != (null);
                if (activityNull6) {
                    // activity.onFastForwardButtonListener
                    activity.onFastForwardButtonListener();
                }
                break;
            }
            case 6: {
                // activity != null
                boolean activityNull7 = false;
                // activity
                com.lantevo.base.activities.PlayerActivity activity = mActivity;

                activityNull7 = (activity) != (null);
                if (activityNull7) {
                    // activity.onInfoButtonListener
                    activity.onInfoButtonListener();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The constructor's invalidateAll runs after this initializer and overwrites the all-ones
     * value with 0x20000. The setters and executeBindings read and write this field only while
     * holding the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
