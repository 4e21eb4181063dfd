package com.lantevo.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lantevo.base.activities.MainActivity;

/**
 * Binding for the main screen: toolbar and player bar includes, the frame the tab fragments go
 * in, and the bottom navigation that reports tab taps to the activity.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CondensedPlayerBinding includedPlayerBar;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final BottomNavigationView navView;

  @Bindable
  protected MainActivity mActivity;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CondensedPlayerBinding includedPlayerBar,
      ToolbarBinding includedToolbar, FrameLayout lytContentFrame, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedPlayerBar = includedPlayerBar;
    // Registers the include as a child, so its pending bindings run along with this one.
    setContainedBinding(this.includedPlayerBar);
    this.includedToolbar = includedToolbar;
    setContainedBinding(this.includedToolbar);
    this.lytContentFrame = lytContentFrame;
    this.navView = navView;
  }

  public abstract void setActivity(@Nullable MainActivity activity);
}
