/*
 * Holds the three views that code reaches by name and the two bindable values; the setters are
 * left to the subclass, which marks each change dirty and requests a rebind.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.activities.SplashActivity;

/**
 * Binding for the splash advert screen: the advert image bound from imageUrl, the advert video
 * with its placeholder, and the close button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSplashClose;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final VideoView vidSplashAds;

  @Bindable
  protected SplashActivity mActivity;

  @Bindable
  protected String mImageUrl;

  /**
   * The subclass passes zero as the local field count, because no observed field is bound.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnSplashClose, View placeholder, VideoView vidSplashAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplashClose = btnSplashClose;
    this.placeholder = placeholder;
    this.vidSplashAds = vidSplashAds;
  }

  public abstract void setActivity(@Nullable SplashActivity activity);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
