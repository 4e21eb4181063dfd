/*
 * Declares the typed binding for the fragment_page_songs_played layout: the list view, three
 * bindable variables (a PageSongsPlayedFragment and two booleans for the empty state and the
 * loading indicator) and static factories. The setters are abstract, and
 * FragmentPageSongsPlayedBindingImpl implements them. Callers get an instance from inflate or
 * bind, which delegate to DataBindingUtil, and then push values through the setters.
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
import com.lantevo.base.fragments.PageSongsPlayedFragment;

public abstract class FragmentPageSongsPlayedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds while mapping the layout, so
   * it is never reassigned after construction.
   */
  @NonNull
  public final RecyclerView rcySongsPlayed;

  @Bindable
  protected PageSongsPlayedFragment mFragment;

  @Bindable
  protected boolean mSongsEmptyState;

  @Bindable
  protected boolean mLoadingIndicator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; FragmentPageSongsPlayedBindingImpl
   * passes 0 because it observes no fields.
   */
  protected FragmentPageSongsPlayedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcySongsPlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcySongsPlayed = rcySongsPlayed;
  }

  public abstract void setFragment(@Nullable PageSongsPlayedFragment fragment);

  @Nullable
  public PageSongsPlayedFragment getFragment() {
    return mFragment;
  }

  public abstract void setSongsEmptyState(boolean songsEmptyState);

  public boolean getSongsEmptyState() {
    return mSongsEmptyState;
  }

  public abstract void setLoadingIndicator(boolean loadingIndicator);

  public boolean getLoadingIndicator() {
    return mLoadingIndicator;
  }

  @NonNull
  public static FragmentPageSongsPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageSongsPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPageSongsPlayedBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_songs_played, root, attachToRoot, component);
  }

  /**
   * Without a parent, inflation uses a null root and attachToRoot false, so the caller must attach
   * the returned root view itself.
   */
  @NonNull
  public static FragmentPageSongsPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageSongsPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentPageSongsPlayedBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_songs_played, null, false, component);
  }

  public static FragmentPageSongsPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageSongsPlayedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind builds or reuses a binding for this layout id, and the cast narrows the
    // result to this type.
    return (FragmentPageSongsPlayedBinding)bind(component, view, R.layout.fragment_page_songs_played);
  }
}
