/*
 * Abstract base of the catch-up episodes page binding, with static factories that inflate or bind
 * the fragment_page_catch_up_episodes layout and cast the result to this type. It holds the
 * episode list view, the fragment and the showEmptyState flag. The subclass implements the setters
 * and decides which of the list and the empty state is visible.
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
import com.lantevo.base.fragments.PageCatchUpEpisodesFragment;

/**
 * Binding for the catch-up episodes page layout. showEmptyState switches between the empty-state
 * layout and the list.
 */
public abstract class FragmentPageCatchUpEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recCatchUpEpisodes;

  @Bindable
  protected PageCatchUpEpisodesFragment mFragment;

  @Bindable
  protected boolean mShowEmptyState;

  protected FragmentPageCatchUpEpisodesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recCatchUpEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recCatchUpEpisodes = recCatchUpEpisodes;
  }

  public abstract void setFragment(@Nullable PageCatchUpEpisodesFragment fragment);

  @Nullable
  public PageCatchUpEpisodesFragment getFragment() {
    return mFragment;
  }

  public abstract void setShowEmptyState(boolean showEmptyState);

  /**
   * Returns the last value passed to setShowEmptyState, or false until it is first called.
   */
  public boolean getShowEmptyState() {
    return mShowEmptyState;
  }

  @NonNull
  public static FragmentPageCatchUpEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageCatchUpEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps this layout to a binding of this type; with
    // attachToRoot true the inflated view is added to root.
    return (FragmentPageCatchUpEpisodesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_catch_up_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageCatchUpEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageCatchUpEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (FragmentPageCatchUpEpisodesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_catch_up_episodes, null, false, component);
  }

  public static FragmentPageCatchUpEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageCatchUpEpisodesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (FragmentPageCatchUpEpisodesBinding)bind(component, view, R.layout.fragment_page_catch_up_episodes);
  }
}
