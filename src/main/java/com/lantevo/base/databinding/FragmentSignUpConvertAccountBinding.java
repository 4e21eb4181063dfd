/*
 * Gives typed access to the views of the fragment_sign_up_convert_account layout and carries a
 * ConvertAccountFragmentVM for the layout's binding expressions. Callers get an instance from one
 * of the static inflate overloads, or from bind on a view tree that is already inflated. Every
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id, and
 * uses the default binding component when none is passed. The view model can be read through
 * getViewModel, but it is written only through the abstract setViewModel, which the concrete
 * binding implements.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lantevo.base.R;
import com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentSignUpConvertAccountBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnGoToSecondStep;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtPostcode;

  @NonNull
  public final ImageView imgLocationCircle;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final TextInputLayout lytEmail;

  @NonNull
  public final LinearLayout lytFirstStep;

  @NonNull
  public final LinearLayout lytGoToSecondStep;

  @NonNull
  public final LinearLayout lytSecondStep;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final ScrollView srcMoreDetails;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AimTextView txtDob;

  @NonNull
  public final AimTextView txtSignUpTitle;

  @Bindable
  protected ConvertAccountFragmentVM mViewModel;

  /**
   * Receives views that the concrete binding has already found in the inflated tree, in this
   * parameter order. _localFieldCount tells ViewDataBinding how many observable slots to track for
   * changes.
   */
  protected FragmentSignUpConvertAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnGoToSecondStep, TextInputEditText edtFullName,
      TextInputEditText edtPostcode, ImageView imgLocationCircle, ImageView imgLocationIcon,
      TextInputLayout lytEmail, LinearLayout lytFirstStep, LinearLayout lytGoToSecondStep,
      LinearLayout lytSecondStep, AppCompatSpinner spinner, ScrollView srcMoreDetails,
      Toolbar toolbar, AimTextView txtDob, AimTextView txtSignUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToSecondStep = btnGoToSecondStep;
    this.edtFullName = edtFullName;
    this.edtPostcode = edtPostcode;
    this.imgLocationCircle = imgLocationCircle;
    this.imgLocationIcon = imgLocationIcon;
    this.lytEmail = lytEmail;
    this.lytFirstStep = lytFirstStep;
    this.lytGoToSecondStep = lytGoToSecondStep;
    this.lytSecondStep = lytSecondStep;
    this.spinner = spinner;
    this.srcMoreDetails = srcMoreDetails;
    this.toolbar = toolbar;
    this.txtDob = txtDob;
    this.txtSignUpTitle = txtSignUpTitle;
  }

  public abstract void setViewModel(@Nullable ConvertAccountFragmentVM viewModel);

  @Nullable
  public ConvertAccountFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpConvertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which gives the same result as passing
    // DataBindingUtil.getDefaultComponent() directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpConvertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates the layout with root as the parent. With attachToRoot false, root only supplies
    // layout parameters and the caller adds the view later, which is how a fragment's onCreateView
    // is expected to work.
    return DataBindingUtil.<FragmentSignUpConvertAccountBinding>inflate(inflater, R.layout.fragment_sign_up_convert_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpConvertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpConvertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false means the returned root view is unattached and gets no layout
    // parameters from any container.
    return DataBindingUtil.<FragmentSignUpConvertAccountBinding>inflate(inflater, R.layout.fragment_sign_up_convert_account, null, false, component);
  }

  public static FragmentSignUpConvertAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpConvertAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on view being the root of this same layout, because the layout id decides
    // which binding class is created for it.
    return (FragmentSignUpConvertAccountBinding)bind(component, view, R.layout.fragment_sign_up_convert_account);
  }
}
