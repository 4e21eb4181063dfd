/*
 * Abstract base of the other-stations page binding. It holds the station list view, already
 * located by the subclass, and the bound fragment, and leaves setFragment to the subclass.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.fragments.PageOtherStationsFragment;

/**
 * Binding for the other-stations page of the player. It exposes the list view and the fragment.
 */
public abstract class FragmentPageOtherStationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyOtherStations;

  @Bindable
  protected PageOtherStationsFragment mFragment;

  /**
   * _localFieldCount is the number of observed slots the subclass registers, and the list view is
   * stored once in a final field.
   */
  protected FragmentPageOtherStationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyOtherStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyOtherStations = rcyOtherStations;
  }

  public abstract void setFragment(@Nullable PageOtherStationsFragment fragment);
}
