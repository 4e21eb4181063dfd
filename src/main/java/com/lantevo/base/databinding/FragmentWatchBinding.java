/*
 * Gives typed access to the views of the fragment_watch layout: three RecyclerViews and a catch-up
 * header with its label. It holds three bindable inputs, namely the WatchFragment itself for the
 * layout's expressions and two visibility flags. Each input is written through an abstract setter
 * that the concrete binding implements, and each is read back through a plain getter. Instances
 * come from the inflate overloads or from bind, which all use the fragment_watch layout id and
 * fall back to the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.fragments.WatchFragment;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentWatchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytCatchUpShows;

  @NonNull
  public final RecyclerView rcyStationShows;

  @NonNull
  public final RecyclerView rcyVideosPart1;

  @NonNull
  public final RecyclerView rcyVideosPart2;

  @NonNull
  public final AimTextView txtCatchUpShows;

  /**
   * This field holds the fragment object itself, so layout expressions can call its methods. It is
   * null until setFragment is called.
   */
  @Bindable
  protected WatchFragment mFragment;

  /**
   * Both flags are false until their setters run, so any views they control start in the false
   * state.
   */
  @Bindable
  protected boolean mPartOneVisible;

  @Bindable
  protected boolean mPartTwoVisible;

  protected FragmentWatchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout lytCatchUpShows, RecyclerView rcyStationShows,
      RecyclerView rcyVideosPart1, RecyclerView rcyVideosPart2, AimTextView txtCatchUpShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytCatchUpShows = lytCatchUpShows;
    this.rcyStationShows = rcyStationShows;
    this.rcyVideosPart1 = rcyVideosPart1;
    this.rcyVideosPart2 = rcyVideosPart2;
    this.txtCatchUpShows = txtCatchUpShows;
  }

  public abstract void setFragment(@Nullable WatchFragment fragment);

  @Nullable
  public WatchFragment getFragment() {
    return mFragment;
  }

  /**
   * The setter is abstract so that the concrete binding can mark the flag dirty and rebind only
   * the views that depend on it.
   */
  public abstract void setPartOneVisible(boolean partOneVisible);

  public boolean getPartOneVisible() {
    return mPartOneVisible;
  }

  public abstract void setPartTwoVisible(boolean partTwoVisible);

  public boolean getPartTwoVisible() {
    return mPartTwoVisible;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing false for attachToRoot leaves adding the view to the caller, as a fragment's
    // onCreateView expects.
    return DataBindingUtil.<FragmentWatchBinding>inflate(inflater, R.layout.fragment_watch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent returns a detached root with no container layout parameters.
    return DataBindingUtil.<FragmentWatchBinding>inflate(inflater, R.layout.fragment_watch, null, false, component);
  }

  public static FragmentWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWatchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from fragment_watch.
    return (FragmentWatchBinding)bind(component, view, R.layout.fragment_watch);
  }
}
