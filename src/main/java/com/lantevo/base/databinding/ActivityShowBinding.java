/*
 * Connects the show screen layout, R.layout.activity_show, to typed references for its views and
 * to a set of layout variables. The constructor stores each view reference and registers the two
 * included layouts' bindings as contained bindings. The static inflate and bind methods produce an
 * instance, either by inflating the layout resource or by attaching to an existing view tree,
 * through DataBindingUtil and ViewDataBinding. Layout variables such as the show item, image URLs,
 * listeners and boolean flags live in protected @Bindable fields. The getters read those fields
 * directly, while the setters are abstract, so a concrete subclass decides how a new value reaches
 * the views.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lantevo.base.R;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.views.CustomViewPager;
import com.renvolia.framework.view.AimTextView;

/**
 * Callers obtain instances through the static inflate or bind methods, because the constructor is
 * protected and every variable setter is abstract.
 */
public abstract class ActivityShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgNotFav;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView imgShowImage;

  @NonNull
  public final BottomSheetShowBinding includedBottomSheet;

  @NonNull
  public final CondensedPlayerBinding includedPlayerBar;

  @NonNull
  public final View lytBottomSheetBackground;

  @NonNull
  public final RelativeLayout lytMoreLike;

  @NonNull
  public final RelativeLayout lytShowImage;

  @NonNull
  public final RecyclerView rcyStationShows;

  @NonNull
  public final CustomViewPager showViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tlbShow;

  @NonNull
  public final AimTextView txtMoreLikeShows;

  @NonNull
  public final AimTextView txtShowTitle;

  @NonNull
  public final AimTextView txtViewMore;

  /**
   * Each variable field keeps its Java default (null for objects, false for booleans) until the
   * matching setter stores a value, and each getter returns the field unchanged.
   */
  @Bindable
  protected ShowActivity mActivity;

  @Bindable
  protected ShowItem mShowItem;

  @Bindable
  protected String mAppName;

  @Bindable
  protected String mTimeslot;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mMainImageUrl;

  @Bindable
  protected String mName;

  @Bindable
  protected String mImageBackgroundUrl;

  @Bindable
  protected boolean mLoadingVisible;

  @Bindable
  protected boolean mShowViewMore;

  @Bindable
  protected TabLayout.OnTabSelectedListener mOnTabSelectedListener;

  @Bindable
  protected CustomViewPager mViewPager;

  @Bindable
  protected boolean mIsExpanded;

  @Bindable
  protected boolean mIsFavourited;

  @Bindable
  protected boolean mShowNetworkError;

  /**
   * The _localFieldCount argument goes straight to ViewDataBinding, which sizes its per-variable
   * observer tracking from it; the remaining arguments are the views already found in _root.
   */
  protected ActivityShowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBackground, ImageView imgFav, ImageView imgNotFav,
      ImageView imgShow, ImageView imgShowImage, BottomSheetShowBinding includedBottomSheet,
      CondensedPlayerBinding includedPlayerBar, View lytBottomSheetBackground,
      RelativeLayout lytMoreLike, RelativeLayout lytShowImage, RecyclerView rcyStationShows,
      CustomViewPager showViewpager, TabLayout tabLayout, Toolbar tlbShow,
      AimTextView txtMoreLikeShows, AimTextView txtShowTitle, AimTextView txtViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.imgFav = imgFav;
    this.imgNotFav = imgNotFav;
    this.imgShow = imgShow;
    this.imgShowImage = imgShowImage;
    this.includedBottomSheet = includedBottomSheet;
    // The included bottom sheet binding is marked as contained by this binding, so its rebind
    // requests are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.includedBottomSheet);
    this.includedPlayerBar = includedPlayerBar;
    // The included player bar binding gets the same treatment, so both included layouts refresh in
    // step with this binding.
    setContainedBinding(this.includedPlayerBar);
    this.lytBottomSheetBackground = lytBottomSheetBackground;
    this.lytMoreLike = lytMoreLike;
    this.lytShowImage = lytShowImage;
    this.rcyStationShows = rcyStationShows;
    this.showViewpager = showViewpager;
    this.tabLayout = tabLayout;
    this.tlbShow = tlbShow;
    this.txtMoreLikeShows = txtMoreLikeShows;
    this.txtShowTitle = txtShowTitle;
    this.txtViewMore = txtViewMore;
  }

  /**
   * An implementation is expected to store the value in mActivity and request a rebind;
   * getActivity only returns that field.
   */
  public abstract void setActivity(@Nullable ShowActivity activity);

  @Nullable
  public ShowActivity getActivity() {
    return mActivity;
  }

  public abstract void setShowItem(@Nullable ShowItem showItem);

  @Nullable
  public ShowItem getShowItem() {
    return mShowItem;
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setTimeslot(@Nullable String timeslot);

  @Nullable
  public String getTimeslot() {
    return mTimeslot;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setMainImageUrl(@Nullable String mainImageUrl);

  @Nullable
  public String getMainImageUrl() {
    return mMainImageUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setImageBackgroundUrl(@Nullable String imageBackgroundUrl);

  @Nullable
  public String getImageBackgroundUrl() {
    return mImageBackgroundUrl;
  }

  /**
   * The four boolean flags, loading, view-more, expanded and favourited, read back as false until
   * set, and network error does the same; a default-state screen therefore has them all off.
   */
  public abstract void setLoadingVisible(boolean loadingVisible);

  public boolean getLoadingVisible() {
    return mLoadingVisible;
  }

  public abstract void setShowViewMore(boolean showViewMore);

  public boolean getShowViewMore() {
    return mShowViewMore;
  }

  /**
   * The listener and pager are held as variables, so the layout can wire the tab layout to them
   * when they are set.
   */
  public abstract void setOnTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener onTabSelectedListener);

  @Nullable
  public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
    return mOnTabSelectedListener;
  }

  public abstract void setViewPager(@Nullable CustomViewPager viewPager);

  @Nullable
  public CustomViewPager getViewPager() {
    return mViewPager;
  }

  public abstract void setIsExpanded(boolean isExpanded);

  public boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setIsFavourited(boolean isFavourited);

  public boolean getIsFavourited() {
    return mIsFavourited;
  }

  public abstract void setShowNetworkError(boolean showNetworkError);

  public boolean getShowNetworkError() {
    return mShowNetworkError;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This falls back to the process-wide default DataBindingComponent from DataBindingUtil, which
    // is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return DataBindingUtil.<ActivityShowBinding>inflate(inflater, R.layout.activity_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload also uses the default component, for callers without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout params, so
    // the caller must attach it, for example with setContentView(binding.getRoot()).
    return DataBindingUtil.<ActivityShowBinding>inflate(inflater, R.layout.activity_show, null, false, component);
  }

  public static ActivityShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind builds or retrieves the binding for a view tree already inflated from
    // activity_show; the cast holds only when the view came from that layout.
    return (ActivityShowBinding)bind(component, view, R.layout.activity_show);
  }
}
