/*
 * Ties the account details screen's layout to its data: the binding keeps direct references to six
 * views from activity_account_details and declares bindable state (texts, error flags, update
 * validity, loading, activity and handler). A subclass implements the abstract setters to store
 * each value and push it into the views. The static inflate overloads build the binding by
 * inflating that layout through DataBindingUtil, and the bind overloads attach it to a view that
 * is already inflated. Overloads taking no component use DataBindingUtil.getDefaultComponent().
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lantevo.base.R;
import com.lantevo.base.activities.AccountDetailsActivity;
import com.lantevo.base.handlers.AccountDetailsHandler;
import com.renvolia.framework.view.AimTextView;

public abstract class ActivityAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtPostcode;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar tlbAccountDetails;

  @NonNull
  public final AimTextView txtDob;

  /**
   * The bindable fields are protected so a subclass's setters can write them; each getter below
   * only reads its field back.
   */
  @Bindable
  protected AccountDetailsActivity mActivity;

  @Bindable
  protected String mSelectedGender;

  @Bindable
  protected String mFullName;

  @Bindable
  protected String mDob;

  @Bindable
  protected String mPostcode;

  @Bindable
  protected boolean mDobErrorEnabled;

  @Bindable
  protected boolean mFullNameErrorEnabled;

  @Bindable
  protected boolean mPostcodeErrorEnabled;

  @Bindable
  protected boolean mUpdateValid;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected AccountDetailsHandler mHandler;

  /**
   * The view references are assigned once and never change; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, which owns the root view and the observation
   * of local fields.
   */
  protected ActivityAccountDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtFullName, TextInputEditText edtPostcode, ProgressBar prgLoading,
      AppCompatSpinner spinner, Toolbar tlbAccountDetails, AimTextView txtDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFullName = edtFullName;
    this.edtPostcode = edtPostcode;
    this.prgLoading = prgLoading;
    this.spinner = spinner;
    this.tlbAccountDetails = tlbAccountDetails;
    this.txtDob = txtDob;
  }

  /**
   * Each setter is abstract and left to a subclass, so a getter reflects a value only after its
   * setter has stored it.
   */
  public abstract void setActivity(@Nullable AccountDetailsActivity activity);

  @Nullable
  public AccountDetailsActivity getActivity() {
    return mActivity;
  }

  public abstract void setSelectedGender(@Nullable String selectedGender);

  @Nullable
  public String getSelectedGender() {
    return mSelectedGender;
  }

  public abstract void setFullName(@Nullable String fullName);

  @Nullable
  public String getFullName() {
    return mFullName;
  }

  public abstract void setDob(@Nullable String dob);

  @Nullable
  public String getDob() {
    return mDob;
  }

  public abstract void setPostcode(@Nullable String postcode);

  @Nullable
  public String getPostcode() {
    return mPostcode;
  }

  public abstract void setDobErrorEnabled(boolean dobErrorEnabled);

  /**
   * Boolean state starts as false, the Java field default, until its setter runs; the error flags
   * and the update validity therefore start cleared and loading starts off.
   */
  public boolean getDobErrorEnabled() {
    return mDobErrorEnabled;
  }

  public abstract void setFullNameErrorEnabled(boolean fullNameErrorEnabled);

  public boolean getFullNameErrorEnabled() {
    return mFullNameErrorEnabled;
  }

  public abstract void setPostcodeErrorEnabled(boolean postcodeErrorEnabled);

  public boolean getPostcodeErrorEnabled() {
    return mPostcodeErrorEnabled;
  }

  public abstract void setUpdateValid(boolean updateValid);

  public boolean getUpdateValid() {
    return mUpdateValid;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setHandler(@Nullable AccountDetailsHandler handler);

  @Nullable
  public AccountDetailsHandler getHandler() {
    return mHandler;
  }

  /**
   * This overload delegates with the default component; with attachToRoot true the inflated layout
   * is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class tied to
    // R.layout.activity_account_details.
    return (ActivityAccountDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_details, root, attachToRoot, component);
  }

  /**
   * These overloads inflate with a null parent and attachToRoot false, so the caller must place
   * binding.getRoot() into a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityAccountDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_details, null, false, component);
  }

  public static ActivityAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding's static bind resolves the binding for an already inflated view against this
    // layout id, so the view should come from activity_account_details.
    return (ActivityAccountDetailsBinding)bind(component, view, R.layout.activity_account_details);
  }
}
