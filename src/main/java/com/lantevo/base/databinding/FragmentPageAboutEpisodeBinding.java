package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.fragments.PageAboutEpisodeFragment;
import com.lantevo.base.models.PodcastItem;

/**
 * Binding for the about-episode page of the catch-up player. No view has an id; the episode
 * texts are bound from the podcast variable.
 */
public abstract class FragmentPageAboutEpisodeBinding extends ViewDataBinding {
  @Bindable
  protected PageAboutEpisodeFragment mFragment;

  @Bindable
  protected PodcastItem mPodcast;

  protected FragmentPageAboutEpisodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable PageAboutEpisodeFragment fragment);

  public abstract void setPodcast(@Nullable PodcastItem podcast);
}
