/*
 * Declares the typed binding for the fragment_page_station_schedule layout, which exposes one
 * RecyclerView and a bindable PageStationScheduleFragment variable. The setter is abstract and is
 * implemented by FragmentPageStationScheduleBindingImpl. The static inflate and bind overloads all
 * end in DataBindingUtil or the base-class bind with this layout id. The overloads that take no
 * component use the default DataBindingComponent.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.fragments.PageStationScheduleFragment;

public abstract class FragmentPageStationScheduleBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from its mapped views, so it can be read right after
   * inflate or bind returns.
   */
  @NonNull
  public final RecyclerView rcyStationSchedule;

  /**
   * Holds the value given to setFragment; getFragment returns it, and it is null until a fragment
   * is set.
   */
  @Bindable
  protected PageStationScheduleFragment mFragment;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
   * tracks no observable fields.
   */
  protected FragmentPageStationScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyStationSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyStationSchedule = rcyStationSchedule;
  }

  public abstract void setFragment(@Nullable PageStationScheduleFragment fragment);

  @Nullable
  public PageStationScheduleFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPageStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; the returned binding still
    // refers to the layout's own root view.
    return (FragmentPageStationScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_station_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageStationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageStationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false attach mean the caller adds the root view to a hierarchy itself.
    return (FragmentPageStationScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_station_schedule, null, false, component);
  }

  public static FragmentPageStationScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageStationScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind yields a binding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentPageStationScheduleBinding)bind(component, view, R.layout.fragment_page_station_schedule);
  }
}
