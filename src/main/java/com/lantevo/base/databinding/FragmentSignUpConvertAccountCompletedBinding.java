/*
 * Gives typed access to the logo and title views of the fragment_sign_up_convert_account_completed
 * layout and holds two bindable inputs: a validateEmail flag and a
 * ConvertAccountCompletedFragmentVM. Both inputs are written only through abstract setters.
 * FragmentSignUpConvertAccountCompletedBindingImpl implements those setters by marking dirty bits
 * and scheduling a rebind, while the getters here just return the stored fields. Instances come
 * from the inflate and bind overloads, which are all keyed on the same layout id.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentSignUpConvertAccountCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtSignUpCompleteTitle;

  /**
   * This flag is false until setValidateEmail is called, and the layout uses it to choose whether
   * one text view is visible.
   */
  @Bindable
  protected boolean mValidateEmail;

  @Bindable
  protected ConvertAccountCompletedFragmentVM mViewModel;

  protected FragmentSignUpConvertAccountCompletedBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView imgLogo, AimTextView txtSignUpCompleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtSignUpCompleteTitle = txtSignUpCompleteTitle;
  }

  /**
   * The setter is abstract so that the concrete binding can record the change and refresh only the
   * views that depend on it.
   */
  public abstract void setValidateEmail(boolean validateEmail);

  public boolean getValidateEmail() {
    return mValidateEmail;
  }

  public abstract void setViewModel(@Nullable ConvertAccountCompletedFragmentVM viewModel);

  @Nullable
  public ConvertAccountCompletedFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpConvertAccountCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpConvertAccountCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSignUpConvertAccountCompletedBinding>inflate(inflater, R.layout.fragment_sign_up_convert_account_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpConvertAccountCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpConvertAccountCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned root is detached and has no container layout parameters.
    return DataBindingUtil.<FragmentSignUpConvertAccountCompletedBinding>inflate(inflater, R.layout.fragment_sign_up_convert_account_completed, null, false, component);
  }

  public static FragmentSignUpConvertAccountCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpConvertAccountCompletedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is valid only for a view inflated from this layout.
    return (FragmentSignUpConvertAccountCompletedBinding)bind(component, view, R.layout.fragment_sign_up_convert_account_completed);
  }
}
