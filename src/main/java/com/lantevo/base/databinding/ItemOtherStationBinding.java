/*
 * Declares the typed handle for the item_other_station layout. It exposes five views directly and
 * holds four bindable values describing one station row: the station item, its position, a click
 * listener and a selected flag. inflate builds a new view tree from the layout, and bind wraps one
 * that already exists. Every overload without a component argument uses the library's default
 * component. The setters are abstract, so how each value reaches the views is decided by the
 * concrete subclass; the getters only return the protected fields it writes.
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

public abstract class ItemOtherStationBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final RelativeLayout lytImgEpisode;

  @NonNull
  public final RelativeLayout lytPlay;

  @NonNull
  public final RelativeLayout nextItem;

  /**
   * The station shown by the row. ItemOtherStationBindingImpl derives the row's name, second line
   * and artwork from it.
   */
  @Bindable
  protected StationItem mStationItem;

  /**
   * The index of the row, handed back to the click listener together with the station item.
   */
  @Bindable
  protected int mStationPosition;

  /**
   * Receives row clicks. When it is null, a tap does nothing.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mStationItemClickListener;

  /**
   * Chooses which of the two indicator images ItemOtherStationBindingImpl shows.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Views arrive in a fixed alphabetical parameter order, which the subclass's constructor matches
   * when it casts entries of its bindings array.
   */
  protected ItemOtherStationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgEpisode, RelativeLayout lytImgEpisode, RelativeLayout lytPlay,
      RelativeLayout nextItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgEpisode = imgEpisode;
    this.lytImgEpisode = lytImgEpisode;
    this.lytPlay = lytPlay;
    this.nextItem = nextItem;
  }

  public abstract void setStationItem(@Nullable StationItem stationItem);

  @Nullable
  public StationItem getStationItem() {
    return mStationItem;
  }

  public abstract void setStationPosition(int stationPosition);

  public int getStationPosition() {
    return mStationPosition;
  }

  public abstract void setStationItemClickListener(
      @Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getStationItemClickListener() {
    return mStationItemClickListener;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemOtherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Uses the given component, and adds the new root to root when attachToRoot is true.
    return (ItemOtherStationBinding) DataBindingUtil.inflate(inflater, R.layout.item_other_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root gets no parent layout params until the caller adds it to a
    // container.
    return (ItemOtherStationBinding) DataBindingUtil.inflate(inflater, R.layout.item_other_station, null, false, component);
  }

  public static ItemOtherStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOtherStationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Maps an already inflated view tree instead of creating one.
    return (ItemOtherStationBinding)bind(component, view, com.lantevo.base.R.layout.item_other_station);
  }
}
