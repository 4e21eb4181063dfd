/*
 * Declares the typed binding for the item_station_preference_title layout: two view references,
 * one bindable title string, and static factories that inflate the layout or attach to an existing
 * view through DataBindingUtil. Callers get an instance from inflate or bind, then call setTitle,
 * whose concrete implementation stores the value and schedules the text update. getTitle only
 * reads back the stored field. The overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same DataBindingUtil call.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.renvolia.framework.view.AimTextView;

public abstract class ItemStationPreferenceTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytLiveStation;

  @NonNull
  public final AimTextView txtStationTitle;

  /**
   * Holds the last value passed to setTitle; it starts null, so getTitle returns null until a
   * title is set.
   */
  @Bindable
  protected String mTitle;

  protected ItemStationPreferenceTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout lytLiveStation, AimTextView txtStationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytLiveStation = lytLiveStation;
    this.txtStationTitle = txtStationTitle;
  }

  /**
   * Abstract so the concrete subclass can also mark the title dirty and request a rebind, not just
   * store it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemStationPreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationPreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return DataBindingUtil.<ItemStationPreferenceTitleBinding>inflate(inflater, R.layout.item_station_preference_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStationPreferenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStationPreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return DataBindingUtil.<ItemStationPreferenceTitleBinding>inflate(inflater, R.layout.item_station_preference_title, null, false, bindingComponent);
  }

  public static ItemStationPreferenceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStationPreferenceTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an item_station_preference_title layout; the result
    // is cast to this binding type.
    return (ItemStationPreferenceTitleBinding)bind(bindingComponent, view, R.layout.item_station_preference_title);
  }
}
