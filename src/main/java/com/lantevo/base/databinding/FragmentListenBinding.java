/*
 * Declares typed handles for the listen screen layout, including two nested bindings for included
 * layouts, and static inflate and bind entry points that all pass R.layout.fragment_listen to
 * DataBindingUtil. The constructor sets every view field once and links the two included bindings
 * to this one. Three bindable fields hold a string, the host fragment and an ads flag. The
 * concrete subclass turns these into view updates through its abstract setters, while the getters
 * here only read the stored fields.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.fragments.ListenFragment;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentListenBinding extends ViewDataBinding {
  @NonNull
  public final View dividerCatchUp;

  /**
   * This field is the binding of an included layout, not a plain view, so the views inside that
   * layout are reached through it.
   */
  @NonNull
  public final NowPlayingBinding includedNowPlaying;

  @NonNull
  public final TooltipListenMoreStationsBinding includedTooltipMoreStations;

  @NonNull
  public final RelativeLayout lytAds;

  @NonNull
  public final RelativeLayout lytCatchUpShows;

  @NonNull
  public final RelativeLayout lytImageHero;

  @NonNull
  public final RelativeLayout lytImageHeroMain;

  @NonNull
  public final RelativeLayout lytLatestNewsEpisodes;

  @NonNull
  public final RelativeLayout lytMoreStations;

  @NonNull
  public final RecyclerView rcyLatestNewsEpisodes;

  @NonNull
  public final RecyclerView rcyMoreLive;

  @NonNull
  public final RecyclerView rcyStationShows;

  @NonNull
  public final ScrollView srcListen;

  @NonNull
  public final AimTextView txtCatchUpShows;

  @NonNull
  public final AimTextView txtLatestNewsEpisodes;

  @NonNull
  public final AimTextView txtMoreStations;

  /**
   * May be null, and the getter returns null until setStationMobileImages stores a value.
   */
  @Bindable
  protected String mStationMobileImages;

  @Bindable
  protected ListenFragment mFragment;

  /**
   * Being a primitive flag, it reads false until setAdsVisible is called.
   */
  @Bindable
  protected boolean mAdsVisible;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and every view and included binding
   * arrives already located in the inflated hierarchy.
   */
  protected FragmentListenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View dividerCatchUp, NowPlayingBinding includedNowPlaying,
      TooltipListenMoreStationsBinding includedTooltipMoreStations, RelativeLayout lytAds,
      RelativeLayout lytCatchUpShows, RelativeLayout lytImageHero, RelativeLayout lytImageHeroMain,
      RelativeLayout lytLatestNewsEpisodes, RelativeLayout lytMoreStations,
      RecyclerView rcyLatestNewsEpisodes, RecyclerView rcyMoreLive, RecyclerView rcyStationShows,
      ScrollView srcListen, AimTextView txtCatchUpShows, AimTextView txtLatestNewsEpisodes,
      AimTextView txtMoreStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerCatchUp = dividerCatchUp;
    this.includedNowPlaying = includedNowPlaying;
    // Links the included binding to this one as its container, so its rebind requests go through
    // this binding, and it must follow the assignment because the stored field is what gets
    // passed.
    setContainedBinding(this.includedNowPlaying);
    this.includedTooltipMoreStations = includedTooltipMoreStations;
    // Makes the same link for the tooltip layout's binding.
    setContainedBinding(this.includedTooltipMoreStations);
    this.lytAds = lytAds;
    this.lytCatchUpShows = lytCatchUpShows;
    this.lytImageHero = lytImageHero;
    this.lytImageHeroMain = lytImageHeroMain;
    this.lytLatestNewsEpisodes = lytLatestNewsEpisodes;
    this.lytMoreStations = lytMoreStations;
    this.rcyLatestNewsEpisodes = rcyLatestNewsEpisodes;
    this.rcyMoreLive = rcyMoreLive;
    this.rcyStationShows = rcyStationShows;
    this.srcListen = srcListen;
    this.txtCatchUpShows = txtCatchUpShows;
    this.txtLatestNewsEpisodes = txtLatestNewsEpisodes;
    this.txtMoreStations = txtMoreStations;
  }

  public abstract void setStationMobileImages(@Nullable String stationMobileImages);

  @Nullable
  public String getStationMobileImages() {
    return mStationMobileImages;
  }

  public abstract void setFragment(@Nullable ListenFragment fragment);

  @Nullable
  public ListenFragment getFragment() {
    return mFragment;
  }

  public abstract void setAdsVisible(boolean adsVisible);

  public boolean getAdsVisible() {
    return mAdsVisible;
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the inflated tree to root, and the overloads without a
    // component pass DataBindingUtil.getDefaultComponent().
    return DataBindingUtil.<FragmentListenBinding>inflate(inflater, R.layout.fragment_listen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so container layout params are not applied and the caller attaches the
    // returned root view itself.
    return DataBindingUtil.<FragmentListenBinding>inflate(inflater, R.layout.fragment_listen, null, false, component);
  }

  public static FragmentListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentListenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from the fragment_listen layout and casts the result to this
    // type.
    return (FragmentListenBinding)bind(component, view, R.layout.fragment_listen);
  }
}
