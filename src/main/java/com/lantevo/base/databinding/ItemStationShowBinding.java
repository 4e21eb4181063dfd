/*
 * Typed binding for the item_station_show layout, exposing four views and four bindable values: a
 * ShowItem, its position, a new-episodes indicator flag and a click listener. Setters are abstract
 * and are implemented by a concrete subclass. The getters here return the stored fields, which
 * keep Java defaults (null, 0, false) until set. Instances come from the static inflate overloads,
 * which create the layout, or from bind, which attaches to an existing view; both use
 * DataBindingUtil with the caller's DataBindingComponent or the default one.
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
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemStationShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNewPodcast;

  @NonNull
  public final ImageView imgPlayButton;

  @NonNull
  public final RelativeLayout lytStationShow;

  @NonNull
  public final RelativeLayout lytStationShowLine;

  /**
   * Null until setShowItem is called, so a getter read before binding returns null.
   */
  @Bindable
  protected ShowItem mShowItem;

  /**
   * Defaults to 0 until setShowPosition is called; it is a plain int, so there is no unset state
   * distinct from position 0.
   */
  @Bindable
  protected int mShowPosition;

  /**
   * Defaults to false, so the indicator state stays at its off value until a caller sets it.
   */
  @Bindable
  protected boolean mShowNewEpisodesIndicator;

  /**
   * May be null; the subclass decides what a click does when no listener is set.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mShowItemClickListener;

  /**
   * Stores the four views passed in by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields it must track.
   */
  protected ItemStationShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNewPodcast, ImageView imgPlayButton, RelativeLayout lytStationShow,
      RelativeLayout lytStationShowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewPodcast = imgNewPodcast;
    this.imgPlayButton = imgPlayButton;
    this.lytStationShow = lytStationShow;
    this.lytStationShowLine = lytStationShowLine;
  }

  public abstract void setShowItem(@Nullable ShowItem showItem);

  @Nullable
  public ShowItem getShowItem() {
    return mShowItem;
  }

  public abstract void setShowPosition(int showPosition);

  public int getShowPosition() {
    return mShowPosition;
  }

  public abstract void setShowNewEpisodesIndicator(boolean showNewEpisodesIndicator);

  public boolean getShowNewEpisodesIndicator() {
    return mShowNewEpisodesIndicator;
  }

  public abstract void setShowItemClickListener(
      @Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getShowItemClickListener() {
    return mShowItemClickListener;
  }

  @NonNull
  public static ItemStationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return DataBindingUtil.<ItemStationShowBinding>inflate(inflater, R.layout.item_station_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStationShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return DataBindingUtil.<ItemStationShowBinding>inflate(inflater, R.layout.item_station_show, null, false, bindingComponent);
  }

  public static ItemStationShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStationShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an item_station_show layout; the result is cast to
    // this binding type.
    return (ItemStationShowBinding)bind(bindingComponent, view, R.layout.item_station_show);
  }
}
