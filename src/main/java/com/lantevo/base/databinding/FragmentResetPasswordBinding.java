/*
 * Base type for the reset-password layout binding. It holds the logo image and the title text view
 * that the concrete subclass maps, and the view model variable. Setting the view model is left to
 * the subclass, which also drives the email field, the send button and the clicks.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM;
import com.renvolia.framework.view.AimTextView;

/**
 * Binding for the reset-password layout: the logo and the title, with the view model as its
 * variable.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtResetPasswordTitle;

  /**
   * Written by the subclass's setViewModel and read by its bindings, its click handler and its
   * inverse text listener.
   */
  @Bindable
  protected ResetPasswordFragmentVM mViewModel;

  protected FragmentResetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, AimTextView txtResetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtResetPasswordTitle = txtResetPasswordTitle;
  }

  /**
   * The implementation registers the model for change events as well as storing it.
   */
  public abstract void setViewModel(@Nullable ResetPasswordFragmentVM viewModel);
}
