/*
 * Gives typed access to the views and variables of the item_local_station layout, one station row,
 * using the Android data binding library. Seven views that have ids are public final fields, and
 * four @Bindable fields hold the station, its list position, a click listener and a selected flag.
 * The static inflate and bind methods create or attach the binding through DataBindingUtil and
 * cast the result to this type. The abstract setters are implemented by
 * ItemLocalStationBindingImpl, which marks the changed state dirty and updates the views.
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
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;

/**
 * Instances come from the factories below; nothing in this class writes to views directly.
 */
public abstract class ItemLocalStationBinding extends ViewDataBinding {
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
  public final RelativeLayout nextItem;

  /**
   * When true the row shows imgPlaying and hides imgPlay; when false it does the reverse.
   */
  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected StationItem mStationItem;

  /**
   * Called with position and station when the row's root is clicked; when it is null, clicks are
   * ignored.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mStationItemClickListener;

  /**
   * Read only when a click arrives, so changing it alters no view.
   */
  @Bindable
  protected int mStationPosition;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the views are
   * already resolved from the inflated layout by the subclass.
   */
  protected ItemLocalStationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView imgEpisode, ImageView imgPlay,
      ImageView imgPlaying, RelativeLayout lytImgEpisode, RelativeLayout lytPlay,
      RelativeLayout nextItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgEpisode = imgEpisode;
    this.imgPlay = imgPlay;
    this.imgPlaying = imgPlaying;
    this.lytImgEpisode = lytImgEpisode;
    this.lytPlay = lytPlay;
    this.nextItem = nextItem;
  }

  public abstract void setIsSelected(boolean isSelected);

  @Nullable
  public StationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setStationItem(@Nullable StationItem stationItem);

  public int getStationPosition() {
    return mStationPosition;
  }

  public abstract void setStationPosition(int stationPosition);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getStationItemClickListener() {
    return mStationItemClickListener;
  }

  public abstract void setStationItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemLocalStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemLocalStationBinding)DataBindingUtil.inflate(inflater, R.layout.item_local_station, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLocalStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not resolved
    // against a parent.
    return (ItemLocalStationBinding)DataBindingUtil.inflate(inflater, R.layout.item_local_station, null, false, bindingComponent);
  }

  public static ItemLocalStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLocalStationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view already inflated from item_local_station; the cast assumes the view came
    // from that layout.
    return (ItemLocalStationBinding)bind(bindingComponent, view, R.layout.item_local_station);
  }
}
