/*
 * Base type for the playing-next page binding. It holds the RecyclerView that the concrete
 * subclass maps, and the fragment variable. Storing the fragment is left to the subclass through
 * setFragment.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.fragments.PagePlayingNextFragment;

/**
 * Binding for the playing-next page of the catch-up player. It exposes the list view and the fragment.
 */
public abstract class FragmentPagePlayingNextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyPlayingNext;

  @Bindable
  protected PagePlayingNextFragment mFragment;

  protected FragmentPagePlayingNextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyPlayingNext) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the list view is fixed for the life of the binding.
    this.rcyPlayingNext = rcyPlayingNext;
  }

  public abstract void setFragment(@Nullable PagePlayingNextFragment fragment);
}
