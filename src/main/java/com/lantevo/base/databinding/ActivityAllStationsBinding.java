/*
 * Abstract binding for the all-stations layout. It exposes the toolbar and the recycler as final
 * fields and holds three bindable variables, whose setters the implementation class supplies.
 * Every static inflate and bind overload passes this layout id to the library's inflateInternal or
 * bind, uses the default component when none is given, and casts the result to this type.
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
import com.lantevo.base.activities.AllStationsActivity;

public abstract class ActivityAllStationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyOtherStations;

  @NonNull
  public final Toolbar tlbStations;

  @Bindable
  protected String mAppName;

  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected AllStationsActivity mActivity;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable fields the
   * subclass tracks.
   */
  protected ActivityAllStationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyOtherStations, Toolbar tlbStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyOtherStations = rcyOtherStations;
    this.tlbStations = tlbStations;
  }

  /**
   * Getters read the protected field as last written. Subclasses decide whether a set marks views
   * dirty.
   */
  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setActivity(@Nullable AllStationsActivity activity);

  @Nullable
  public AllStationsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityAllStationsBinding>inflateInternal(inflater, R.layout.activity_all_stations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return bind(inflater.inflate(R.layout.activity_all_stations, null, false), component);
  }

  public static ActivityAllStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllStationsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The library looks the binding up by layout id. The cast assumes view is the root of that
    // layout.
    return (ActivityAllStationsBinding)bind(component, view, R.layout.activity_all_stations);
  }
}
