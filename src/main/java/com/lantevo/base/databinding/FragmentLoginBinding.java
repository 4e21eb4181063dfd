/*
 * Abstract base of the login-screen binding. It keeps the logo and title views, which are found by
 * id, and the bound LoginFragmentVM. Its subclass implements setViewModel, which stores the model
 * and schedules the rebind.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM;
import com.renvolia.framework.view.AimTextView;

/**
 * Binding for the login layout: the logo and the title, with the view model as its variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtLoginTitle;

  @Bindable
  protected LoginFragmentVM mViewModel;

  /**
   * The two views arrive already located by the subclass, and _localFieldCount is how many
   * observable slots that subclass watches.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, AimTextView txtLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtLoginTitle = txtLoginTitle;
  }

  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);
}
