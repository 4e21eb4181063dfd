/*
 * Declares the typed binding for the fragment_re_send_email layout, which exposes a logo ImageView
 * and an AimTextView title and holds two bindable variables: a title string and a
 * ReSendEmailFragmentVM view model. The setters are abstract and the getters return the stored
 * fields. The static inflate and bind overloads resolve to DataBindingUtil or the base-class bind
 * with this layout id, using the default DataBindingComponent when none is given.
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
import com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM;
import com.renvolia.framework.view.AimTextView;

public abstract class FragmentReSendEmailBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor from the views the subclass maps.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AimTextView txtResendEmailTitle;

  /**
   * The title string and the view model stay null until their setters run, and the getters return
   * exactly what was last stored.
   */
  @Bindable
  protected String mTitleReSendEmail;

  @Bindable
  protected ReSendEmailFragmentVM mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the two views are stored in the
   * same order as the parameters.
   */
  protected FragmentReSendEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, AimTextView txtResendEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtResendEmailTitle = txtResendEmailTitle;
  }

  public abstract void setTitleReSendEmail(@Nullable String titleReSendEmail);

  @Nullable
  public String getTitleReSendEmail() {
    return mTitleReSendEmail;
  }

  public abstract void setViewModel(@Nullable ReSendEmailFragmentVM viewModel);

  @Nullable
  public ReSendEmailFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root, which must then be non-null.
    return (FragmentReSendEmailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_re_send_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach; the caller adds the root view itself.
    return (FragmentReSendEmailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_re_send_email, null, false, component);
  }

  public static FragmentReSendEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReSendEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind result for this layout id is cast to this binding type.
    return (FragmentReSendEmailBinding)bind(component, view, R.layout.fragment_re_send_email);
  }
}
