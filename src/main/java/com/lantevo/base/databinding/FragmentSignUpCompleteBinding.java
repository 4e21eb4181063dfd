/*
 * Base type for the sign-up complete layout binding. It holds the logo image and the title text
 * view that the concrete subclass maps, and the view model variable. Setting the view model is
 * left to the subclass, which also wires the one click.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.auth.viewmodel.fragment.SignUpCompleteFragmentVM;
import com.renvolia.framework.view.AimTextView;

/**
 * Binding for the sign-up complete layout: the logo and the title, with the view model as its
 * variable.
 */
public abstract class FragmentSignUpCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtSignUpCompleteTitle;

  /**
   * Written by the subclass's setViewModel and read by its click handler at click time.
   */
  @Bindable
  protected SignUpCompleteFragmentVM mViewModel;

  protected FragmentSignUpCompleteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, AimTextView txtSignUpCompleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtSignUpCompleteTitle = txtSignUpCompleteTitle;
  }

  /**
   * The implementation also registers the model in local field 0 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpCompleteFragmentVM viewModel);
}
