/*
 * Declares the view fields and bindable values for the activity_all_shows layout: a RecyclerView,
 * a Toolbar, an activity, a station name and a logged-in flag. The setters are abstract, so a
 * subclass handles storage and rebinding, while the getters return the protected fields. The
 * static inflate and bind overloads route through DataBindingUtil with the layout id, using the
 * default component when none is given.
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
import com.lantevo.base.activities.AllShowsActivity;

public abstract class ActivityAllShowsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyShows;

  @NonNull
  public final Toolbar tlbShows;

  @Bindable
  protected AllShowsActivity mActivity;

  @Bindable
  protected String mStationName;

  @Bindable
  protected boolean mIsLoggedIn;

  /**
   * Stores the two views handed over after view mapping, so both are set before any caller can
   * reach them.
   */
  protected ActivityAllShowsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyShows, Toolbar tlbShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyShows = rcyShows;
    this.tlbShows = tlbShows;
  }

  public abstract void setActivity(@Nullable AllShowsActivity activity);

  @Nullable
  public AllShowsActivity getActivity() {
    return mActivity;
  }

  public abstract void setStationName(@Nullable String stationName);

  @Nullable
  public String getStationName() {
    return mStationName;
  }

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  @NonNull
  public static ActivityAllShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the four-argument overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAllShowsBinding>inflate(inflater, R.layout.activity_all_shows, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return DataBindingUtil.<ActivityAllShowsBinding>inflate(inflater, R.layout.activity_all_shows, null, false, component);
  }

  public static ActivityAllShowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllShowsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from the activity_all_shows layout, because the layout id is passed along
    // and the result is cast to this type.
    return (ActivityAllShowsBinding)bind(component, view, R.layout.activity_all_shows);
  }
}
