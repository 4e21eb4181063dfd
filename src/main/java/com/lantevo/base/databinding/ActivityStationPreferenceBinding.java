/*
 * Gives code typed access to the station preference screen's list and toolbar, and holds the
 * StationPreferenceActivity as its one bindable value. Every inflate and bind overload ends in
 * DataBindingUtil with the activity_station_preference layout id and casts the result. The object
 * returned is the concrete subclass the library creates for that layout.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.activities.StationPreferenceActivity;

public abstract class ActivityStationPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyStations;

  @NonNull
  public final Toolbar tlbStationPreference;

  @Bindable
  protected StationPreferenceActivity mActivity;

  protected ActivityStationPreferenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyStations, Toolbar tlbStationPreference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyStations = rcyStations;
    this.tlbStationPreference = tlbStationPreference;
  }

  /**
   * The subclass only stores the activity, and the getter below returns that stored field.
   */
  public abstract void setActivity(@Nullable StationPreferenceActivity activity);

  @Nullable
  public StationPreferenceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityStationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return (ActivityStationPreferenceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_station_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching.
    return (ActivityStationPreferenceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_station_preference, null, false, component);
  }

  public static ActivityStationPreferenceBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStationPreferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ActivityStationPreferenceBinding)bind(component, view, R.layout.activity_station_preference);
  }
}
