/*
 * Declares the toolbar layout's binding contract: three view references fixed at construction, and
 * three bindable variables with getters here and setters left abstract. Static inflate overloads
 * build R.layout.toolbar through DataBindingUtil, using the default binding component unless one
 * is given. bind attaches to a toolbar view that already exists.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;

public abstract class ToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageButton btnBack;
  @NonNull
  public final ImageView imgLogo;
  @NonNull
  public final Toolbar tlbMain;
  // variables
  @Bindable
  protected MainActivity mActivity;
  @Bindable
  protected boolean mShowBackBtn;
  @Bindable
  protected String mNetworkLogoUrl;

  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ImageButton btnBack
    , ImageView imgLogo
    , Toolbar tlbMain
    ) {
    // The views are assigned right after the superclass constructor, before any subclass
    // constructor code runs.
    super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgLogo = imgLogo;
        this.tlbMain = tlbMain;
  }
  public abstract void setActivity(@Nullable MainActivity Activity);
  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }
  public abstract void setShowBackBtn(boolean ShowBackBtn);
  public boolean getShowBackBtn() {
    return mShowBackBtn;
  }
  public abstract void setNetworkLogoUrl(@Nullable String NetworkLogoUrl);
  @Nullable
  public String getNetworkLogoUrl() {
    return mNetworkLogoUrl;
  }
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarBinding)DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and does not attach, so the caller must add the root view itself.
    return (ToolbarBinding)DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, null, false, bindingComponent);
  }
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts whatever binding the library returns for R.layout.toolbar, so the view must come from
    // that layout.
    return (ToolbarBinding)bind(bindingComponent, view, R.layout.toolbar);
  }
}
