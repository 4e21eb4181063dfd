/*
 * Exposes the player screen's layout as typed view references plus the bindable variables that
 * layout reads: the activity, station, podcast, show and song, the playback numbers, the seek-bar
 * and tab listeners, and the icon and visibility flags. Callers get an instance only through the
 * static inflate or bind methods, which hand the activity_player layout to DataBindingUtil and
 * return its concrete subclass. Values flow in through the abstract setters, whose bodies the
 * subclass supplies, and come back out through getters that only read the protected fields. The
 * view fields are final, so each binding stays tied to one inflated view tree.
 */
package com.lantevo.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lantevo.base.R;
import com.lantevo.base.activities.PlayerActivity;
import com.lantevo.base.models.NowLiveItem;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.views.CustomViewPager;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.view.AimTextView;

/**
 * Abstract so that a concrete subclass supplies each variable setter, while the public final view
 * fields can be used directly by any holder of the binding.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
    /**
     * View references follow. Each is assigned once in the constructor and marked non-null, so
     * callers may use them without null checks for as long as the binding exists.
     */
    @NonNull
    public final ImageView arrowDownward;
    @NonNull
    public final NestedScrollView baseScrollView;
    @NonNull
    public final ImageView btnFwd;
    @NonNull
    public final ImageView btnRwd;
    @NonNull
    public final RelativeLayout lytEpisodePic;
    @NonNull
    public final LinearLayout lytPlayer;
    @NonNull
    public final RelativeLayout lytPlayerControl;
    @NonNull
    public final RelativeLayout lytPlayerToolbar;
    @NonNull
    public final LinearLayout lytStationPics;
    @NonNull
    public final CustomViewPager playerViewpager;
    @NonNull
    public final AppCompatSeekBar prgSeekbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar tlbPlayer;
    @NonNull
    public final AimTextView txtEpisodeTitle;
    @NonNull
    public final AimTextView txtStationCode;
    @NonNull
    public final AimTextView txtStationTitle;
    /**
     * Bindable variables follow. They are protected, so only a subclass writes them, and each
     * starts at its Java default (null, false or 0) until its setter runs.
     */
    @Bindable
    protected PlayerActivity mActivity;
    @Bindable
    protected boolean mBufferingVisible;
    @Bindable
    protected boolean mCallVisible;
    @Bindable
    protected int mDuration;
    @Bindable
    protected SeekBarBindingAdapter.OnStartTrackingTouch mOnStartTrackingTouch;
    @Bindable
    protected SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTrackingTouch;
    @Bindable
    protected TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    @Bindable
    protected Drawable mPlayerIcon;
    @Bindable
    protected boolean mPlayerIconVisible;
    @Bindable
    protected PodcastItem mPodcast;
    @Bindable
    protected int mPosition;
    @Bindable
    protected int mProgressPercent;
    @Bindable
    protected NowLiveItem mShow;
    @Bindable
    protected boolean mShowLoadingIndicator;
    @Bindable
    protected PlayoutItem mSong;
    @Bindable
    protected StationItem mStation;
    @Bindable
    protected CustomViewPager mViewPager;
    /**
     * Takes the binding component, root view and local field count for ViewDataBinding, then one
     * argument per view field, in field order. Swapping two arguments of the same type, such as
     * the three AimTextViews, would still compile but would point the fields at the wrong views.
     */
    protected ActivityPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView arrowDownward, NestedScrollView baseScrollView, ImageView btnFwd, ImageView btnRwd, RelativeLayout lytEpisodePic, LinearLayout lytPlayer, RelativeLayout lytPlayerControl, RelativeLayout lytPlayerToolbar, LinearLayout lytStationPics, CustomViewPager playerViewpager, AppCompatSeekBar prgSeekbar, TabLayout tabLayout, Toolbar tlbPlayer, AimTextView txtEpisodeTitle, AimTextView txtStationCode, AimTextView txtStationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDownward = arrowDownward;
        this.baseScrollView = baseScrollView;
        this.btnFwd = btnFwd;
        this.btnRwd = btnRwd;
        this.lytEpisodePic = lytEpisodePic;
        this.lytPlayer = lytPlayer;
        this.lytPlayerControl = lytPlayerControl;
        this.lytPlayerToolbar = lytPlayerToolbar;
        this.lytStationPics = lytStationPics;
        this.playerViewpager = playerViewpager;
        this.prgSeekbar = prgSeekbar;
        this.tabLayout = tabLayout;
        this.tlbPlayer = tlbPlayer;
        this.txtEpisodeTitle = txtEpisodeTitle;
        this.txtStationCode = txtStationCode;
        this.txtStationTitle = txtStationTitle;
    }

    /**
     * The subclass implements this setter. getActivity below only returns mActivity, so it yields
     * null until a value has been passed in here.
     */
    public abstract void setActivity(@Nullable PlayerActivity activity);

    @Nullable
    public PlayerActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewPager(@Nullable CustomViewPager viewPager);

    @Nullable
    public CustomViewPager getViewPager() {
        return mViewPager;
    }

    public abstract void setOnTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener onTabSelectedListener);

    @Nullable
    public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return mOnTabSelectedListener;
    }

    public abstract void setPodcast(@Nullable PodcastItem podcast);

    @Nullable
    public PodcastItem getPodcast() {
        return mPodcast;
    }

    public abstract void setShow(@Nullable NowLiveItem show);

    @Nullable
    public NowLiveItem getShow() {
        return mShow;
    }

    public abstract void setStation(@Nullable StationItem station);

    @Nullable
    public StationItem getStation() {
        return mStation;
    }

    /**
     * Each of the three ints (progress percent, duration and position) has an abstract setter and
     * a getter that returns the field as last stored, or 0 before any call. No range is enforced
     * at this level.
     */
    public abstract void setProgressPercent(int progressPercent);

    public int getProgressPercent() {
        return mProgressPercent;
    }

    public abstract void setDuration(int duration);

    public int getDuration() {
        return mDuration;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setSong(@Nullable PlayoutItem song);

    @Nullable
    public PlayoutItem getSong() {
        return mSong;
    }

    /**
     * Like the other booleans here (buffering, player icon and call visibility), this flag reads
     * false until a value has been stored through the subclass's setter.
     */
    public abstract void setShowLoadingIndicator(boolean showLoadingIndicator);

    public boolean getShowLoadingIndicator() {
        return mShowLoadingIndicator;
    }

    /**
     * Both seek-bar listener types come from SeekBarBindingAdapter. Their getters return null
     * until set, and the setters also accept null.
     */
    public abstract void setOnStartTrackingTouch(@Nullable SeekBarBindingAdapter.OnStartTrackingTouch onStartTrackingTouch);

    @Nullable
    public SeekBarBindingAdapter.OnStartTrackingTouch getOnStartTrackingTouch() {
        return mOnStartTrackingTouch;
    }

    public abstract void setOnStopTrackingTouch(@Nullable SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

    @Nullable
    public SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
        return mOnStopTrackingTouch;
    }

    public abstract void setPlayerIcon(@Nullable Drawable playerIcon);

    @Nullable
    public Drawable getPlayerIcon() {
        return mPlayerIcon;
    }

    public abstract void setBufferingVisible(boolean bufferingVisible);

    public boolean getBufferingVisible() {
        return mBufferingVisible;
    }

    public abstract void setPlayerIconVisible(boolean playerIconVisible);

    public boolean getPlayerIconVisible() {
        return mPlayerIconVisible;
    }

    public abstract void setCallVisible(boolean callVisible);

    public boolean getCallVisible() {
        return mCallVisible;
    }

    /**
     * This form uses DataBindingUtil's default component. Following LayoutInflater's rules, root
     * supplies layout parameters, and when attachToRoot is true the inflated view is also added to
     * it as a child.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates the activity_player layout and returns the binding created for it, typed as
        // this abstract class.
        return DataBindingUtil.<ActivityPlayerBinding>inflate(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityPlayerBinding>inflate(inflater, R.layout.activity_player, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the activity_player layout, using the default
     * component. The two-argument form below does the work.
     */
    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding's static bind with the activity_player layout id and casts
        // the result, so the view passed in must come from that layout for the cast to hold.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
