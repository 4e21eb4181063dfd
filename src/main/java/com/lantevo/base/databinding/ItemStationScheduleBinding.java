/*
 * Typed binding for the item_station_schedule layout that exposes four views and four bindable
 * values: an EventItem, its position, a click listener and a background string. Setters are
 * abstract; the concrete subclass stores each value, marks it dirty and schedules a rebind, while
 * the getters here only return the stored fields. Static inflate and bind overloads go through
 * DataBindingUtil, using either the caller's DataBindingComponent or the default one.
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
import com.lantevo.base.models.EventItem;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemStationScheduleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final RelativeLayout lytImgEpisode;

  @NonNull
  public final RelativeLayout nextItem;

  /**
   * The concrete binding reads only scheduleItem.show (its name, timeslot and mainImageSmallUrl).
   * A null item or a null show makes the texts fall back to the empty_value string and the image
   * URL to null.
   */
  @Bindable
  protected EventItem mScheduleItem;

  /**
   * Not drawn anywhere. When the row is clicked it is passed to the click listener together with
   * the item; it stays 0 until set.
   */
  @Bindable
  protected int mSchedulePosition;

  /**
   * May be null, in which case a click on the row does nothing.
   */
  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mScheduleItemClickListener;

  /**
   * Passed to MetroViewUtils.showBackgroundImageWithGlide for an inner ImageView that is separate
   * from imgEpisode; imgEpisode receives the show's small image URL instead.
   */
  @Bindable
  protected String mShowBackground;

  protected ItemStationScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView imgEpisode, RelativeLayout lytImgEpisode,
      RelativeLayout nextItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgEpisode = imgEpisode;
    this.lytImgEpisode = lytImgEpisode;
    this.nextItem = nextItem;
  }

  public abstract void setScheduleItem(@Nullable EventItem scheduleItem);

  @Nullable
  public EventItem getScheduleItem() {
    return mScheduleItem;
  }

  public abstract void setSchedulePosition(int schedulePosition);

  public int getSchedulePosition() {
    return mSchedulePosition;
  }

  public abstract void setScheduleItemClickListener(
      @Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener scheduleItemClickListener);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getScheduleItemClickListener() {
    return mScheduleItemClickListener;
  }

  public abstract void setShowBackground(@Nullable String showBackground);

  @Nullable
  public String getShowBackground() {
    return mShowBackground;
  }

  @NonNull
  public static ItemStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return DataBindingUtil.<ItemStationScheduleBinding>inflate(inflater, R.layout.item_station_schedule, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return DataBindingUtil.<ItemStationScheduleBinding>inflate(inflater, R.layout.item_station_schedule, null, false, bindingComponent);
  }

  public static ItemStationScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStationScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an item_station_schedule layout; the result is cast
    // to this binding type.
    return (ItemStationScheduleBinding)bind(bindingComponent, view, R.layout.item_station_schedule);
  }
}
