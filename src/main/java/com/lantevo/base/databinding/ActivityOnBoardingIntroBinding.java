package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.activities.OnBoardingIntroActivity;

/**
 * Binding for the on-boarding intro screen. No view has an id; the welcome text is built from
 * appName and the start button calls the activity.
 */
public abstract class ActivityOnBoardingIntroBinding extends ViewDataBinding {
  @Bindable
  protected OnBoardingIntroActivity mActivity;

  @Bindable
  protected String mAppName;

  protected ActivityOnBoardingIntroBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable OnBoardingIntroActivity activity);

  public abstract void setAppName(@Nullable String appName);
}
