/*
 * Abstract binding for the debug settings layout. It exposes the toolbar as a final field and
 * declares seven bindable variables. Each variable is backed by a protected field that its getter
 * returns, and its setter is supplied by the implementation class. The static inflate and bind
 * overloads all pass the debug settings layout id to the library's inflateInternal or bind, using
 * the default component when none is given.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.activities.DebugSettingsActivity;

public abstract class ActivityDebugSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tlbDebugSettings;

  @Bindable
  protected DebugSettingsActivity mActivity;

  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected String mUid;

  @Bindable
  protected String mInstallationID;

  @Bindable
  protected boolean mInstallationIDVisible;

  @Bindable
  protected boolean mProdAPI;

  @Bindable
  protected String mStream;

  protected ActivityDebugSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar tlbDebugSettings) {
    // _localFieldCount is passed through as the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tlbDebugSettings = tlbDebugSettings;
  }

  public abstract void setActivity(@Nullable DebugSettingsActivity activity);

  @Nullable
  public DebugSettingsActivity getActivity() {
    return mActivity;
  }

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setUid(@Nullable String uid);

  @Nullable
  public String getUid() {
    return mUid;
  }

  public abstract void setInstallationID(@Nullable String installationID);

  @Nullable
  public String getInstallationID() {
    return mInstallationID;
  }

  public abstract void setInstallationIDVisible(boolean installationIDVisible);

  /**
   * Returns the field as last written, which can be ahead of what the views show until the pending
   * bind runs.
   */
  public boolean getInstallationIDVisible() {
    return mInstallationIDVisible;
  }

  public abstract void setProdAPI(boolean prodAPI);

  public boolean getProdAPI() {
    return mProdAPI;
  }

  public abstract void setStream(@Nullable String stream);

  @Nullable
  public String getStream() {
    return mStream;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default is used, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityDebugSettingsBinding>inflateInternal(inflater, R.layout.activity_debug_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with a null parent, then bound through the layout id.
    return bind(inflater.inflate(R.layout.activity_debug_settings, null, false), component);
  }

  public static ActivityDebugSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDebugSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of the debug settings layout.
    return (ActivityDebugSettingsBinding)bind(component, view, R.layout.activity_debug_settings);
  }
}
