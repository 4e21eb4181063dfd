/*
 * Gives typed access to the views and variables of the item_latest_news_episode layout, one
 * podcast episode row, using the Android data binding library. The static inflate and bind methods
 * create or attach a binding through DataBindingUtil and cast the result to this type. The
 * abstract setters are implemented by ItemLatestNewsEpisodeBindingImpl, which marks changed state
 * dirty and refreshes the views. Four @Bindable fields hold the row's state: the episode, its list
 * position, a click listener and an isPlaying flag, and the getters return them unchanged.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances come from the inflate and bind factories below; the setters are implemented by
 * ItemLatestNewsEpisodeBindingImpl.
 */
public abstract class ItemLatestNewsEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlayBackground;

  @NonNull
  public final ImageView imgPlayButton;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final RelativeLayout lytLatestImage;

  @NonNull
  public final RelativeLayout lytLiveStation;

  @NonNull
  public final AimTextView txtStationTitle;

  @Bindable
  protected boolean mIsPlaying;

  @Bindable
  protected PodcastItem mPodcastItem;

  /**
   * Receives the row's position and episode when the root layout is clicked; when it is null,
   * clicks do nothing.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mPodcastItemClickListener;

  /**
   * Handed to the click listener and read only when a click arrives, so changing it updates no
   * view.
   */
  @Bindable
  protected int mPodcastPosition;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the view
   * arguments are already resolved from the inflated layout by the subclass.
   */
  protected ItemLatestNewsEpisodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPlayBackground, ImageView imgPlayButton,
      ImageView imgStation, RelativeLayout lytLatestImage, RelativeLayout lytLiveStation,
      AimTextView txtStationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayBackground = imgPlayBackground;
    this.imgPlayButton = imgPlayButton;
    this.imgStation = imgStation;
    this.lytLatestImage = lytLatestImage;
    this.lytLiveStation = lytLiveStation;
    this.txtStationTitle = txtStationTitle;
  }

  public abstract void setIsPlaying(boolean isPlaying);

  @Nullable
  public PodcastItem getPodcastItem() {
    return mPodcastItem;
  }

  public abstract void setPodcastItem(@Nullable PodcastItem podcastItem);

  public int getPodcastPosition() {
    return mPodcastPosition;
  }

  public abstract void setPodcastPosition(int podcastPosition);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getPodcastItemClickListener() {
    return mPodcastItemClickListener;
  }

  public abstract void setPodcastItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener);

  public boolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static ItemLatestNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLatestNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemLatestNewsEpisodeBinding)DataBindingUtil.inflate(inflater, R.layout.item_latest_news_episode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLatestNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLatestNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not resolved
    // against a parent.
    return (ItemLatestNewsEpisodeBinding)DataBindingUtil.inflate(inflater, R.layout.item_latest_news_episode, null, false, bindingComponent);
  }

  public static ItemLatestNewsEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLatestNewsEpisodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view already inflated from item_latest_news_episode; the cast assumes the view
    // came from that layout.
    return (ItemLatestNewsEpisodeBinding)bind(bindingComponent, view, R.layout.item_latest_news_episode);
  }
}
