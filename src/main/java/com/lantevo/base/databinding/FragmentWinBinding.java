/*
 * Abstract binding for the fragment_win layout. It exposes the competitions RecyclerView and a
 * bindable WinFragment field, and offers static inflate and bind factories through DataBindingUtil
 * that use the default component when none is given.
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

import com.lantevo.base.R;

public abstract class FragmentWinBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyCompetitions;
  @Bindable
  protected com.lantevo.base.fragments.WinFragment mFragment;

  /**
   * The subclass passes the RecyclerView it found in the layout.
   */
  protected FragmentWinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rcyCompetitions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyCompetitions = rcyCompetitions;
  }

  public abstract void setFragment(@Nullable com.lantevo.base.fragments.WinFragment fragment);

  @Nullable
  public com.lantevo.base.fragments.WinFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return DataBindingUtil.<FragmentWinBinding>inflate(inflater, R.layout.fragment_win, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout parameters apply.
    return DataBindingUtil.<FragmentWinBinding>inflate(inflater, R.layout.fragment_win, null, false, component);
  }

  public static FragmentWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (FragmentWinBinding)bind(component, view, R.layout.fragment_win);
  }
}
