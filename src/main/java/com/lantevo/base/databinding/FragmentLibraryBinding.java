/*
 * Declares the typed view handles and bindable state for the library screen layout, and offers
 * static inflate and bind entry points that all pass R.layout.fragment_library to DataBindingUtil.
 * The constructor sets the five public view fields once. The four protected bindable fields hold
 * the state that the concrete subclass turns into view updates through its setters. Getters here
 * only read those fields, and writing them, along with marking what must be redrawn, is left to
 * the abstract setters.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.fragments.LibraryFragment;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytFavouriteShows;

  @NonNull
  public final RecyclerView rcyDownloads;

  @NonNull
  public final RecyclerView rcyFavouriteShows;

  @NonNull
  public final AimTextView txtDownloads;

  @NonNull
  public final AimTextView txtFavouriteShows;

  /**
   * These flags are read back by the getters below, and writes go through the abstract setters so
   * the subclass can record which views need a refresh.
   */
  @Bindable
  protected boolean mShowDownloadsEmptyState;

  @Bindable
  protected boolean mShowFavouritesEmptyState;

  @Bindable
  protected boolean mShowGeneralEmptyState;

  /**
   * The host fragment may be null, and the getter returns null until setFragment stores a value.
   */
  @Bindable
  protected LibraryFragment mFragment;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the view arguments arrive already
   * located in the inflated hierarchy and are kept as final handles.
   */
  protected FragmentLibraryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lytFavouriteShows, RecyclerView rcyDownloads,
      RecyclerView rcyFavouriteShows, AimTextView txtDownloads, AimTextView txtFavouriteShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFavouriteShows = lytFavouriteShows;
    this.rcyDownloads = rcyDownloads;
    this.rcyFavouriteShows = rcyFavouriteShows;
    this.txtDownloads = txtDownloads;
    this.txtFavouriteShows = txtFavouriteShows;
  }

  public abstract void setShowDownloadsEmptyState(boolean showDownloadsEmptyState);

  public boolean getShowDownloadsEmptyState() {
    return mShowDownloadsEmptyState;
  }

  public abstract void setShowFavouritesEmptyState(boolean showFavouritesEmptyState);

  public boolean getShowFavouritesEmptyState() {
    return mShowFavouritesEmptyState;
  }

  public abstract void setShowGeneralEmptyState(boolean showGeneralEmptyState);

  public boolean getShowGeneralEmptyState() {
    return mShowGeneralEmptyState;
  }

  public abstract void setFragment(@Nullable LibraryFragment fragment);

  @Nullable
  public LibraryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, and passing attachToRoot true adds the inflated tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the returned root view itself.
    return DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLibraryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from the fragment_library layout and casts the result to this
    // type.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
