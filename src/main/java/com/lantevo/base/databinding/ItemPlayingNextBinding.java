/*
 * Declares the typed handle for the item_playing_next layout. It gives direct access to ten views,
 * among them episode images, play indicators and two progress bars, and holds four bindable
 * values: a podcast item, a show item, the row position and a click listener. inflate builds a new
 * view tree from that layout, and bind wraps one that is already built. Overloads without a
 * component argument fall back to the library's default. Every setter is abstract, so turning the
 * values into view state belongs to a concrete subclass, and each getter returns the protected
 * field that subclass writes.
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
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemPlayingNextBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlaying;

  @NonNull
  public final RelativeLayout lytImgEpisode;

  @NonNull
  public final RelativeLayout lytPlay;

  @NonNull
  public final RelativeLayout lytWrapProgress;

  @NonNull
  public final RelativeLayout nextItem;

  @NonNull
  public final ProgressBar prgEpisodeProgress;

  @NonNull
  public final ProgressBar prgEpisodeProgressCompleted;

  /**
   * May be null. getPodcastItem returns whatever the subclass last stored here.
   */
  @Bindable
  protected PodcastItem mPodcastItem;

  /**
   * Held separately from mPodcastItem. getShowItem returns it unchanged and may return null.
   */
  @Bindable
  protected ShowItem mShowItem;

  @Bindable
  protected int mPodcastPosition;

  /**
   * Nullable listener for row selection. getPodcastItemClickListener returns it as stored.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mPodcastItemClickListener;

  /**
   * The ten views arrive in alphabetical parameter order and are stored unchanged in public final
   * fields.
   */
  protected ItemPlayingNextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgEpisode, ImageView imgPlay, ImageView imgPlaying,
      RelativeLayout lytImgEpisode, RelativeLayout lytPlay, RelativeLayout lytWrapProgress,
      RelativeLayout nextItem, ProgressBar prgEpisodeProgress,
      ProgressBar prgEpisodeProgressCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgEpisode = imgEpisode;
    this.imgPlay = imgPlay;
    this.imgPlaying = imgPlaying;
    this.lytImgEpisode = lytImgEpisode;
    this.lytPlay = lytPlay;
    this.lytWrapProgress = lytWrapProgress;
    this.nextItem = nextItem;
    this.prgEpisodeProgress = prgEpisodeProgress;
    this.prgEpisodeProgressCompleted = prgEpisodeProgressCompleted;
  }

  public abstract void setPodcastItem(@Nullable PodcastItem podcastItem);

  @Nullable
  public PodcastItem getPodcastItem() {
    return mPodcastItem;
  }

  public abstract void setShowItem(@Nullable ShowItem showItem);

  @Nullable
  public ShowItem getShowItem() {
    return mShowItem;
  }

  public abstract void setPodcastPosition(int podcastPosition);

  public int getPodcastPosition() {
    return mPodcastPosition;
  }

  public abstract void setPodcastItemClickListener(
      @Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener podcastItemClickListener);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getPodcastItemClickListener() {
    return mPodcastItemClickListener;
  }

  @NonNull
  public static ItemPlayingNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates item_playing_next with the given component. attachToRoot decides whether the new
    // root is added to root.
    return (ItemPlayingNextBinding) DataBindingUtil.inflate(inflater, R.layout.item_playing_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add the root to a container, and no parent layout
    // params are applied.
    return (ItemPlayingNextBinding) DataBindingUtil.inflate(inflater, R.layout.item_playing_next, null, false, component);
  }

  public static ItemPlayingNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlayingNextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Maps an already inflated view tree rather than inflating a new one.
    return (ItemPlayingNextBinding)bind(component, view, com.lantevo.base.R.layout.item_playing_next);
  }
}
