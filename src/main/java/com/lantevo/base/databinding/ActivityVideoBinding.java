/*
 * Declares the typed holder for the activity_video layout: five view references fixed in the
 * constructor, and two bindable variables, the activity and the video item, whose setters a
 * subclass must supply. Each static inflate and bind overload ends in DataBindingUtil.inflate or
 * the base class bind with that single layout id. Where no component is given, it substitutes
 * DataBindingUtil's default component, and it casts the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.activities.VideoActivity;
import com.lantevo.base.models.VideoItem;
import com.renvolia.framework.view.AimTextView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDownward;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final Toolbar tlbVideo;

  @NonNull
  public final AimTextView txtVideoSecondTitle;

  @NonNull
  public final AimTextView txtVideoTitle;

  @Bindable
  protected VideoActivity mActivity;

  @Bindable
  protected VideoItem mVideoItem;

  protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDownward, LinearLayout lytRoot, Toolbar tlbVideo, AimTextView txtVideoSecondTitle,
      AimTextView txtVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownward = arrowDownward;
    this.lytRoot = lytRoot;
    this.tlbVideo = tlbVideo;
    this.txtVideoSecondTitle = txtVideoSecondTitle;
    this.txtVideoTitle = txtVideoTitle;
  }

  public abstract void setActivity(@Nullable VideoActivity activity);

  /**
   * Returns the field as a subclass setter last wrote it, or null before any such call.
   */
  @Nullable
  public VideoActivity getActivity() {
    return mActivity;
  }

  public abstract void setVideoItem(@Nullable VideoItem videoItem);

  @Nullable
  public VideoItem getVideoItem() {
    return mVideoItem;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view is
    // left detached; with true it is added to root.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent the inflated tree gets no container layout parameters and is never
    // attached.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do when none is passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from an activity_video layout; a view from another layout cannot be cast
    // to this type.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
