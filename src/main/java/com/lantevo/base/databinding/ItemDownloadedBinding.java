/*
 * Declares the binding for the R.layout.item_downloaded row. It holds ten view references: three
 * ImageViews, three RelativeLayouts, two ProgressBars and two AimTextViews. It also holds four
 * bindable values: a PodcastItem, its position, a MetroViewUtils click listener and a View. The
 * setters are abstract and left to a concrete subclass, which stores each value and refreshes the
 * views. The getters return the protected fields. The static inflate and bind overloads all
 * resolve through DataBindingUtil or ViewDataBinding with R.layout.item_downloaded, and the
 * default DataBindingComponent is used when none is given.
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

public abstract class ItemDownloadedBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null afterward.
   */
  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final ImageView imgEpisodeDownloaded;

  @NonNull
  public final ImageView imgPodcastOverflow;

  @NonNull
  public final RelativeLayout lytEpisodeBody;

  @NonNull
  public final RelativeLayout lytEpisodeDelete;

  @NonNull
  public final RelativeLayout lytEpisodeProgress;

  /**
   * Two separate ProgressBars; the constructor keeps them apart only by argument order.
   */
  @NonNull
  public final ProgressBar prgEpisodeProgress;

  @NonNull
  public final ProgressBar prgEpisodeProgressCompleted;

  @NonNull
  public final AimTextView txtEpisodePubDate;

  @NonNull
  public final AimTextView txtEpisodeTitle;

  /**
   * Null until setPodcastItem runs.
   */
  @Bindable
  protected PodcastItem mPodcastItem;

  /**
   * Defaults to 0 until set.
   */
  @Bindable
  protected int mPodcastPosition;

  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mPodcastItemClickListener;

  /**
   * A View kept as a bindable value; it is exposed through getViewClicked and set only through
   * setViewClicked.
   */
  @Bindable
  protected View mViewClicked;

  /**
   * Arguments are matched by position only. Swapping two of the same type, such as two ImageViews
   * or two RelativeLayouts, still compiles but points the fields at the wrong views.
   */
  protected ItemDownloadedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEpisode, ImageView imgEpisodeDownloaded,
      ImageView imgPodcastOverflow, RelativeLayout lytEpisodeBody, RelativeLayout lytEpisodeDelete,
      RelativeLayout lytEpisodeProgress, ProgressBar prgEpisodeProgress,
      ProgressBar prgEpisodeProgressCompleted, AimTextView txtEpisodePubDate,
      AimTextView txtEpisodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEpisode = imgEpisode;
    this.imgEpisodeDownloaded = imgEpisodeDownloaded;
    this.imgPodcastOverflow = imgPodcastOverflow;
    this.lytEpisodeBody = lytEpisodeBody;
    this.lytEpisodeDelete = lytEpisodeDelete;
    this.lytEpisodeProgress = lytEpisodeProgress;
    this.prgEpisodeProgress = prgEpisodeProgress;
    this.prgEpisodeProgressCompleted = prgEpisodeProgressCompleted;
    this.txtEpisodePubDate = txtEpisodePubDate;
    this.txtEpisodeTitle = txtEpisodeTitle;
  }

  /**
   * Implementations must mark the value changed so the views are refreshed on the next binding
   * pass.
   */
  public abstract void setPodcastItem(@Nullable PodcastItem podcastItem);

  @Nullable
  public PodcastItem getPodcastItem() {
    return mPodcastItem;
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

  /**
   * Abstract like the other setters, so the subclass decides what a new View value triggers.
   */
  public abstract void setViewClicked(@Nullable View viewClicked);

  @Nullable
  public View getViewClicked() {
    return mViewClicked;
  }

  /**
   * With a non-null root, LayoutInflater can use it for layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDownloadedBinding>inflate(inflater, R.layout.item_downloaded, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against one.
   */
  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDownloadedBinding>inflate(inflater, R.layout.item_downloaded, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an item_downloaded layout, because the layout id selects the
   * binding class that is built.
   */
  public static ItemDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDownloadedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view came from R.layout.item_downloaded.
    return (ItemDownloadedBinding)bind(bindingComponent, view, R.layout.item_downloaded);
  }
}
