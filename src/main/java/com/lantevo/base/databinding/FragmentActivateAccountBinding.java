/*
 * Holds state only: the constructor fixes the three view references a subclass passes in, and the
 * two protected bindable fields have abstract setters and no getters, so a subclass writes and
 * reads them directly. No inflate or bind factory is declared here.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM;
import com.renvolia.framework.view.AimTextView;

/**
 * Binding for the activate-account layout: the logo, the title and the go-back text, with a title
 * string and a view model as variables.
 */
public abstract class FragmentActivateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtActivateAccountTitle;

  @NonNull
  public final AimTextView txtGoBack;

  @Bindable
  protected String mTitleActivateAccount;

  /**
   * setViewModel is the only declared way to set this field from outside the class hierarchy.
   */
  @Bindable
  protected ActivateAccountFragmentVM mViewModel;

  protected FragmentActivateAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, AimTextView txtActivateAccountTitle,
      AimTextView txtGoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtActivateAccountTitle = txtActivateAccountTitle;
    this.txtGoBack = txtGoBack;
  }

  public abstract void setTitleActivateAccount(@Nullable String titleActivateAccount);

  public abstract void setViewModel(@Nullable ActivateAccountFragmentVM viewModel);
}
