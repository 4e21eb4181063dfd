/*
 * Declares the binding for the item_show_catch_up_episode layout: it exposes the episode row's
 * views that have ids, and the bindable podcast item, position, click listener and clicked view.
 * The setters are left abstract for a subclass, and the getters only return the protected fields
 * as last stored. The static inflate and bind overloads delegate to DataBindingUtil with
 * R.layout.item_show_catch_up_episode and cast the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

/**
 * Keeps the row's views in public final fields, set once in the constructor, so callers can reach
 * them without looking them up by id.
 */
public abstract class ItemShowCatchUpEpisodeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imgEpisodeDownloaded;
    @NonNull
    public final RelativeLayout imgOverflow;
    @NonNull
    public final RelativeLayout lytEpisodeProgress;
    @NonNull
    public final RelativeLayout lytLiveStation;
    @NonNull
    public final RelativeLayout lytPlayButton;
    @NonNull
    public final ProgressBar prgEpisodeProgress;
    @NonNull
    public final ProgressBar prgEpisodeProgressCompleted;
    @Bindable
    protected PodcastItem mPodcastItem;
    @NonNull
    public final AimTextView txtEpisodeDuration;
    @Bindable
    protected int mPodcastPosition;
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mPodcastItemClickListener;
    /**
     * A View held as a bindable value like the data fields; here only its storage and getter are
     * defined.
     */
    @Bindable
    protected View mViewClicked;
    @NonNull
    public final AimTextView txtEpisodeTitle;

    /**
     * Views arrive resolved, in this parameter order, and are stored unchanged; _localFieldCount
     * is passed to the base class for its observable-field tracking.
     */
    protected ItemShowCatchUpEpisodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgEpisodeDownloaded
        , RelativeLayout imgOverflow
        , RelativeLayout lytEpisodeProgress
        , RelativeLayout lytLiveStation
        , RelativeLayout lytPlayButton
        , ProgressBar prgEpisodeProgress
        , ProgressBar prgEpisodeProgressCompleted
        , AimTextView txtEpisodeDuration
        , AimTextView txtEpisodeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEpisodeDownloaded = imgEpisodeDownloaded;
        this.imgOverflow = imgOverflow;
        this.lytEpisodeProgress = lytEpisodeProgress;
        this.lytLiveStation = lytLiveStation;
        this.lytPlayButton = lytPlayButton;
        this.prgEpisodeProgress = prgEpisodeProgress;
        this.prgEpisodeProgressCompleted = prgEpisodeProgressCompleted;
        this.txtEpisodeDuration = txtEpisodeDuration;
        this.txtEpisodeTitle = txtEpisodeTitle;
    }
    public abstract void setPodcastItem(@Nullable PodcastItem podcastItem);
    @Nullable
    public PodcastItem getPodcastItem() {
        return mPodcastItem;
    }
    public abstract void setPodcastPosition(int podcastPosition);
    public int getPodcastPosition() {
        return mPodcastPosition;
    }
    public abstract void setPodcastItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener);
    @Nullable
    public MetroViewUtils.RecyclerAdapterItemSelectedListener getPodcastItemClickListener() {
        return mPodcastItemClickListener;
    }
    public abstract void setViewClicked(@Nullable View viewClicked);
    @Nullable
    public View getViewClicked() {
        return mViewClicked;
    }
    /**
     * This overload can attach the row to a parent when attachToRoot is true; the inflater-only
     * overloads below inflate it detached, with no parent.
     */
    @NonNull
    public static ItemShowCatchUpEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowCatchUpEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable DataBindingComponent component) {
        return ((ItemShowCatchUpEpisodeBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_show_catch_up_episode, root, attachToRoot, component));
    }

    @NonNull
    public static ItemShowCatchUpEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowCatchUpEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ItemShowCatchUpEpisodeBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_show_catch_up_episode, null, false, component));
    }

    /**
     * Binds an existing view inflated from item_show_catch_up_episode instead of inflating a new
     * one, using the default component.
     */
    public static ItemShowCatchUpEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowCatchUpEpisodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ItemShowCatchUpEpisodeBinding)bind(component, view, R.layout.item_show_catch_up_episode));
    }
}
