/*
 * Exposes the activity_offline views that code reaches by name (the included player bar binding,
 * the toolbar and the downloads list) and holds two bindable values, the OfflineActivity and the
 * empty-state flag. Every static inflate and bind overload goes through DataBindingUtil with the
 * activity_offline layout id and casts the result. Callers therefore get the concrete subclass the
 * data binding library creates for that layout, while seeing only this type.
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
import com.lantevo.base.activities.OfflineActivity;

/**
 * Binding for the offline screen: the downloads list or its empty state, and the player bar.
 */
public abstract class ActivityOfflineBinding extends ViewDataBinding {
  @NonNull
  public final CondensedPlayerBinding includedPlayerBar;

  @NonNull
  public final RecyclerView rcyDownloads;

  @NonNull
  public final Toolbar tlbOffline;

  @Bindable
  protected OfflineActivity mActivity;

  @Bindable
  protected boolean mShowDownloadsEmptyState;

  protected ActivityOfflineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CondensedPlayerBinding includedPlayerBar, RecyclerView rcyDownloads, Toolbar tlbOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedPlayerBar = includedPlayerBar;
    // Marks the included player bar binding as contained in this one; the subclass also forwards
    // invalidation, pending checks, binding passes and the lifecycle owner to it.
    setContainedBinding(this.includedPlayerBar);
    this.rcyDownloads = rcyDownloads;
    this.tlbOffline = tlbOffline;
  }

  /**
   * Left to the subclass; the getter below only returns the field that the subclass stores.
   */
  public abstract void setActivity(@Nullable OfflineActivity activity);

  @Nullable
  public OfflineActivity getActivity() {
    return mActivity;
  }

  /**
   * The subclass marks the change dirty and requests a rebind that flips the list and its
   * empty-state text.
   */
  public abstract void setShowDownloadsEmptyState(boolean showDownloadsEmptyState);

  public boolean getShowDownloadsEmptyState() {
    return mShowDownloadsEmptyState;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOfflineBinding)DataBindingUtil.inflate(inflater, R.layout.activity_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return (ActivityOfflineBinding)DataBindingUtil.inflate(inflater, R.layout.activity_offline, null, false, component);
  }

  public static ActivityOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOfflineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from activity_offline instead of inflating a new one.
    return (ActivityOfflineBinding)bind(component, view, R.layout.activity_offline);
  }
}
