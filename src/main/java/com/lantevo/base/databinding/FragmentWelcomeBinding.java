/*
 * Abstract binding for the welcome layout. It holds the named views, which a subclass passes into
 * the constructor, and the bindable view model field. The static inflate and bind factories all go
 * through DataBindingUtil with R.layout.fragment_welcome, and use
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is abstract, so
 * the concrete class decides how a new view model reaches the views.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM;

public abstract class FragmentWelcomeBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout btnWrap;
  @NonNull
  public final View divider;
  @NonNull
  public final com.renvolia.framework.view.AimEditText edtEmail;
  @NonNull
  public final ImageView imgLogo;
  @NonNull
  public final ImageView imgSignInEmail;
  @NonNull
  public final LinearLayout lytRemovingSocial;
  @NonNull
  public final LinearLayout lytTerms;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtConvertSecondLine;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtPrivacy;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtSignUpTitle;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtSkip;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtSubTitle;
  @NonNull
  public final com.renvolia.framework.view.AimTextView txtTerms;
  @Bindable
  protected WelcomeFragmentVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * fill the public final fields in the same order.
   */
  protected FragmentWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnWrap, View divider, com.renvolia.framework.view.AimEditText edtEmail,
      ImageView imgLogo, ImageView imgSignInEmail, LinearLayout lytRemovingSocial,
      LinearLayout lytTerms, com.renvolia.framework.view.AimTextView txtConvertSecondLine,
      com.renvolia.framework.view.AimTextView txtPrivacy,
      com.renvolia.framework.view.AimTextView txtSignUpTitle,
      com.renvolia.framework.view.AimTextView txtSkip,
      com.renvolia.framework.view.AimTextView txtSubTitle,
      com.renvolia.framework.view.AimTextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWrap = btnWrap;
    this.divider = divider;
    this.edtEmail = edtEmail;
    this.imgLogo = imgLogo;
    this.imgSignInEmail = imgSignInEmail;
    this.lytRemovingSocial = lytRemovingSocial;
    this.lytTerms = lytTerms;
    this.txtConvertSecondLine = txtConvertSecondLine;
    this.txtPrivacy = txtPrivacy;
    this.txtSignUpTitle = txtSignUpTitle;
    this.txtSkip = txtSkip;
    this.txtSubTitle = txtSubTitle;
    this.txtTerms = txtTerms;
  }

  public abstract void setViewModel(@Nullable WelcomeFragmentVM viewModel);

  @Nullable
  public WelcomeFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater's
    // rules.
    return DataBindingUtil.<FragmentWelcomeBinding>inflate(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent, layout parameters from a container are not applied.
    return DataBindingUtil.<FragmentWelcomeBinding>inflate(inflater, R.layout.fragment_welcome, null, false, component);
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this abstract type; the object returned is a concrete subclass.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
