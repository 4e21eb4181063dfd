/*
 * Declares the typed views and bindable view model of the anonymous-details layout and offers
 * static inflate and bind entry points. Each entry point passes the layout id
 * fragment_anonymous_details to DataBindingUtil or ViewDataBinding.bind and casts the result, so a
 * concrete subclass supplies setViewModel and the binding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lantevo.base.R;
import com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM;

public abstract class FragmentAnonymousDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtPostcode;

  @NonNull
  public final ImageView imgLocationCircle;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final LinearLayout lytFirstStep;

  @NonNull
  public final ScrollView srcMoreDetails;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until a
   * view model is set.
   */
  @Bindable
  protected AnonymousDetailsFragmentVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners in.
   */
  protected FragmentAnonymousDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtPostcode, ImageView imgLocationCircle, ImageView imgLocationIcon,
      LinearLayout lytFirstStep, ScrollView srcMoreDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPostcode = edtPostcode;
    this.imgLocationCircle = imgLocationCircle;
    this.imgLocationIcon = imgLocationIcon;
    this.lytFirstStep = lytFirstStep;
    this.srcMoreDetails = srcMoreDetails;
  }

  public abstract void setViewModel(@Nullable AnonymousDetailsFragmentVM viewModel);

  @Nullable
  public AnonymousDetailsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // parent supplies layout params for the inflated root even when attachToParent is false; when
    // true the root is also added to parent.
    return (FragmentAnonymousDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_anonymous_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return (FragmentAnonymousDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_anonymous_details, null, false, component);
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnonymousDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAnonymousDetailsBinding)bind(component, view, R.layout.fragment_anonymous_details);
  }
}
