/*
 * Declares the tooltip layout's binding contract. It holds no view references, only three bindable
 * variables (an app name, a visibility flag and a fragment), with getters here and setters left
 * abstract for the implementing class. Static inflate overloads build
 * R.layout.tooltip_listen_more_stations through DataBindingUtil, using the process-wide default
 * binding component unless one is given. bind wraps an existing view of that layout.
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

import com.lantevo.base.R;
import com.lantevo.base.fragments.ListenFragment;

public abstract class TooltipListenMoreStationsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mAppName;
  @Bindable
  protected boolean mTooltipVisible;
  @Bindable
  protected ListenFragment mFragment;

  protected TooltipListenMoreStationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
    // Takes no view arguments, so no public field exposes a view of this layout.
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setAppName(@Nullable String AppName);
  @Nullable
  public String getAppName() {
    return mAppName;
  }
  public abstract void setTooltipVisible(boolean TooltipVisible);
  public boolean getTooltipVisible() {
    return mTooltipVisible;
  }
  public abstract void setFragment(@Nullable ListenFragment Fragment);
  @Nullable
  public ListenFragment getFragment() {
    return mFragment;
  }
  @NonNull
  public static TooltipListenMoreStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TooltipListenMoreStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TooltipListenMoreStationsBinding)DataBindingUtil.<TooltipListenMoreStationsBinding>inflate(inflater, R.layout.tooltip_listen_more_stations, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TooltipListenMoreStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TooltipListenMoreStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return (TooltipListenMoreStationsBinding)DataBindingUtil.<TooltipListenMoreStationsBinding>inflate(inflater, R.layout.tooltip_listen_more_stations, null, false, bindingComponent);
  }
  public static TooltipListenMoreStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TooltipListenMoreStationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from tooltip_listen_more_stations.
    return (TooltipListenMoreStationsBinding)bind(bindingComponent, view, R.layout.tooltip_listen_more_stations);
  }
}
