/*
 * Gives typed access to the views of the fragment_sign_up_more_details layout and carries a
 * MoreDetailsFragmentVM for the layout's expressions. The view fields cover three groups of
 * layouts (lytFirstStep, lytSecondStep and lytThirdStep), plus a RecyclerView, a spinner, text
 * inputs and a toolbar inside a ScrollView. These are filled once by the constructor and never
 * reassigned. Instances come from the static inflate overloads or from bind on an existing tree,
 * and every overload passes the same layout id and the default component when none is given. The
 * view model is written only through the abstract setViewModel and read through getViewModel.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lantevo.base.R;
import com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentSignUpMoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView btnGoToSecondStep;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPostcode;

  @NonNull
  public final ImageView imgLocationCircle;

  @NonNull
  public final ImageView imgLocationIcon;

  /**
   * Despite its name, this field is typed as a RelativeLayout, so code that treats it as an image
   * will not compile.
   */
  @NonNull
  public final RelativeLayout imgThirdStep;

  @NonNull
  public final TextInputLayout lytEmail;

  @NonNull
  public final LinearLayout lytFirstStep;

  @NonNull
  public final LinearLayout lytGoToSecondStep;

  @NonNull
  public final LinearLayout lytSecondStep;

  @NonNull
  public final LinearLayout lytThirdStep;

  /**
   * The binding only exposes this list. Its adapter and layout manager must be set by the caller
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView rcyShows;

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

  /**
   * This field is null until setViewModel is called, and it is changed only through that setter so
   * that observers are told of the change.
   */
  @Bindable
  protected MoreDetailsFragmentVM mViewModel;

  /**
   * Receives views already found in the inflated tree in this exact order. _localFieldCount is the
   * number of observable slots that ViewDataBinding tracks.
   */
  protected FragmentSignUpMoreDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AimTextView btnGoToSecondStep, TextInputEditText edtLastName,
      TextInputEditText edtPostcode, ImageView imgLocationCircle, ImageView imgLocationIcon,
      RelativeLayout imgThirdStep, TextInputLayout lytEmail, LinearLayout lytFirstStep,
      LinearLayout lytGoToSecondStep, LinearLayout lytSecondStep, LinearLayout lytThirdStep,
      RecyclerView rcyShows, AppCompatSpinner spinner, ScrollView srcMoreDetails, Toolbar toolbar,
      AimTextView txtDob, AimTextView txtSignUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToSecondStep = btnGoToSecondStep;
    this.edtLastName = edtLastName;
    this.edtPostcode = edtPostcode;
    this.imgLocationCircle = imgLocationCircle;
    this.imgLocationIcon = imgLocationIcon;
    this.imgThirdStep = imgThirdStep;
    this.lytEmail = lytEmail;
    this.lytFirstStep = lytFirstStep;
    this.lytGoToSecondStep = lytGoToSecondStep;
    this.lytSecondStep = lytSecondStep;
    this.lytThirdStep = lytThirdStep;
    this.rcyShows = rcyShows;
    this.spinner = spinner;
    this.srcMoreDetails = srcMoreDetails;
    this.toolbar = toolbar;
    this.txtDob = txtDob;
    this.txtSignUpTitle = txtSignUpTitle;
  }

  public abstract void setViewModel(@Nullable MoreDetailsFragmentVM viewModel);

  @Nullable
  public MoreDetailsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned root view itself.
    return DataBindingUtil.<FragmentSignUpMoreDetailsBinding>inflate(inflater, R.layout.fragment_sign_up_more_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent leaves the returned root detached, without container layout parameters.
    return DataBindingUtil.<FragmentSignUpMoreDetailsBinding>inflate(inflater, R.layout.fragment_sign_up_more_details, null, false, component);
  }

  public static FragmentSignUpMoreDetailsBinding bind(@NonNull View view) {
    // The default component is used for a view tree that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpMoreDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is valid only when view is the root of this layout, because the layout id selects
    // the binding class.
    return (FragmentSignUpMoreDetailsBinding)bind(component, view, R.layout.fragment_sign_up_more_details);
  }
}
