/*
 * Declares the typed binding for the fragment_page_videos layout: a RecyclerView, a
 * PageVideosFragment variable and a showEmptyState flag. Both setters are abstract and are
 * implemented by FragmentPageVideosBindingImpl, which turns the flag into visibilities. The
 * getters return the values last stored by those setters. The static inflate and bind overloads
 * route through DataBindingUtil with this layout id, defaulting the component when none is passed.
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
import com.lantevo.base.fragments.PageVideosFragment;

public abstract class FragmentPageVideosBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor; the implementation also switches its visibility
   * against the empty-state view.
   */
  @NonNull
  public final RecyclerView recVideos;

  @Bindable
  protected PageVideosFragment mFragment;

  /**
   * Holds the last value passed to setShowEmptyState; it is false until set, since that is the
   * Java default for a boolean field.
   */
  @Bindable
  protected boolean mShowEmptyState;

  /**
   * _localFieldCount is forwarded unchanged; the implementation passes 0.
   */
  protected FragmentPageVideosBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recVideos = recVideos;
  }

  public abstract void setFragment(@Nullable PageVideosFragment fragment);

  @Nullable
  public PageVideosFragment getFragment() {
    return mFragment;
  }

  public abstract void setShowEmptyState(boolean showEmptyState);

  public boolean getShowEmptyState() {
    return mShowEmptyState;
  }

  @NonNull
  public static FragmentPageVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPageVideosBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (FragmentPageVideosBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_page_videos, null, false, component);
  }

  public static FragmentPageVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result of the base-class bind for this layout id is cast to this binding type.
    return (FragmentPageVideosBinding)bind(component, view, R.layout.fragment_page_videos);
  }
}
