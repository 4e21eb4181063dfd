/*
 * Binds the convert-account sign-up screen's views to a ConvertAccountFragmentVM. It copies the
 * view model's observable fields into text, visibility, enabled state, alpha, tints, drawables and
 * error messages, and it copies user edits back into those fields. Each watched ObservableField,
 * and the view model itself, has a local slot id from 0 to 23 and a matching bit in mDirtyFlags.
 * onFieldChange sets that bit, and executeBindings later takes and clears the bits under a lock,
 * then re-applies only the view updates whose masks they hit. Bit 0x1000000 means "everything":
 * invalidateAll sets it, and only a pass carrying it attaches the click, checked-change and text
 * listeners, whose numbered callbacks come back through _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements the OnClickListener.Listener and OnCheckedChangeListener.Listener interfaces from the
 * callback package, so the small wrapper listeners built in the constructor can call back into
 * this binding with a source number. The view model lives in mViewModel and may be null at any
 * time. Every path that touches it, whether rebinding, inverse text listeners or click callbacks,
 * first copies it into a local and checks it for null.
 */
public class FragmentSignUpConvertAccountBindingImpl extends FragmentSignUpConvertAccountBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener, com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to attach.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, mapped to fixed slots in the bindings
     * array, so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar lands in slot 40 and the title text in slot 41. Both are handed to the base
        // class, and neither is touched again in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 40);
        sViewsWithIds.put(R.id.txtSignUpTitle, 41);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    /**
     * Views without an id can only be reached through the bindings array, so each mboundView
     * number is that view's slot index. Example: mboundView12 is slot 12, the view that
     * executeBindings shows only when a gender other than the hint is selected.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView15;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView17;
    /**
     * mboundView18 is a bare View whose background colour executeBindings sets to validation_error
     * or secondary, following dobErrorEnabled.
     */
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView20 is the checkbox whose checked state comes from sendNewsletter and whose changes
     * go out through callback 2 to newsLetterChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView31 is shown while loadingLocationVisible is true, and mboundView28 is shown in the
     * opposite case, so exactly one of the two is visible after each pass that touches them.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView31;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.RelativeLayout mboundView35;
    @NonNull
    private final android.widget.ImageView mboundView36;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.ImageView mboundView39;
    /**
     * mboundView5, mboundView7 and mboundView9 are the email, password and repeat-password inputs,
     * each with its own inverse listener below. mboundView6 and mboundView8 are the layouts that
     * show the password and repeat-password errors.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    /**
     * Each mCallback wraps this binding with a source id from 1 to 8: mCallback86 is 1,
     * mCallback87 is 2, and so on up to mCallback93, which is 8. The id is the only thing the
     * dispatch methods use to tell the views apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtFullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for edtFullName. It runs when the text changes, reads the current text
        // as a String, and stores it into viewModel.fullName, so typing flows back into the view
        // model. setTextWatcher attaches it only during the first binding pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName.get()
            //         is viewModel.fullName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFullName);
            // localize variables for thread safety
            // viewModel.fullName
            androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fullName != null
            boolean viewModelFullNameJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;



            // The null checks make an edit that arrives with no view model, or with no fullName
            // field, be dropped without error rather than throw.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read fresh on every change. If a new view model has been set since
                // the last pass, the text therefore goes to the new model's field.
                viewModelFullName = viewModel.fullName;

                viewModelFullNameJavaLangObjectNull = (viewModelFullName) != (null);
                if (viewModelFullNameJavaLangObjectNull) {




                    // When the stored reference changes, ObservableField.set notifies its
                    // listeners. The registration made in executeBindings then routes that
                    // notification to onChangeViewModelFullName, which sets bit 0x400000 and leads
                    // to a rebind that writes the value back into edtFullName.
                    viewModelFullName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for edtPostcode into viewModel.postcode. While
        // loadingLocationVisible is true, edtPostcode is disabled, so the user cannot type into it
        // during that time.
        @Override
        public void onChange() {
            // Inverse of viewModel.postcode.get()
            //         is viewModel.postcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostcode);
            // localize variables for thread safety
            // viewModel.postcode
            androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.postcode != null
            boolean viewModelPostcodeJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostcode = viewModel.postcode;

                viewModelPostcodeJavaLangObjectNull = (viewModelPostcode) != (null);
                if (viewModelPostcodeJavaLangObjectNull) {




                    // Storing the postcode sets bit 0x40000 through onChangeViewModelPostcode.
                    // That bit's block re-reads the value and passes it to setText on edtPostcode.
                    viewModelPostcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for mboundView5 into viewModel.email. Email errors are shown on
        // lytEmail from emailErrorEnabled, not by anything this listener does.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Storing the email sets bit 0x2, which reruns the email block in
                    // executeBindings for mboundView5.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for mboundView7 into viewModel.password. Its error text appears
        // on mboundView6 and is driven only by passwordErrorEnabled.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Storing the password sets bit 0x200000, which reruns the password block and
                    // its setText on mboundView7.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for mboundView9 into viewModel.repeatPassword. Its error text
        // appears on mboundView8, driven by repeatPasswordErrorEnabled.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword.get()
            //         is viewModel.repeatPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
            // viewModel.repeatPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repeatPassword != null
            boolean viewModelRepeatPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatPassword = viewModel.repeatPassword;

                viewModelRepeatPasswordJavaLangObjectNull = (viewModelRepeatPassword) != (null);
                if (viewModelRepeatPasswordJavaLangObjectNull) {




                    // Storing the value sets bit 0x200 through onChangeViewModelRepeatPassword,
                    // which reruns the repeat-password setText.
                    viewModelRepeatPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener spinnerselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for the gender spinner. The value comes from
        // MetroViewUtils.captureSelectedValue instead of a text read, and it is stored in
        // viewModel.selectedGender. executeBindings hands this listener to
        // MetroViewUtils.bindSpinnerData rather than to setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedGender.get()
            //         is viewModel.selectedGender.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.lantevo.base.utils.MetroViewUtils.captureSelectedValue(spinner);
            // localize variables for thread safety
            // viewModel.selectedGender
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectedGender = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedGender != null
            boolean viewModelSelectedGenderJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedGender = viewModel.selectedGender;

                viewModelSelectedGenderJavaLangObjectNull = (viewModelSelectedGender) != (null);
                if (viewModelSelectedGenderJavaLangObjectNull) {




                    // Storing the selection sets bit 0x4000, which reruns the gender block. A null
                    // value or the hint string keeps mboundView12 INVISIBLE, and any other value
                    // makes it VISIBLE.
                    viewModelSelectedGender.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtDobandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same round trip for txtDob into viewModel.dob. txtDob is only visible while dob
        // is non-null, and the placeholder mboundView17 covers the null case.
        @Override
        public void onChange() {
            // Inverse of viewModel.dob.get()
            //         is viewModel.dob.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDob);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
            // viewModel.dob != null
            boolean viewModelDobJavaLangObjectNull = false;
            // viewModel.dob
            androidx.databinding.ObservableField<java.lang.String> viewModelDob = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDob = viewModel.dob;

                viewModelDobJavaLangObjectNull = (viewModelDob) != (null);
                if (viewModelDobJavaLangObjectNull) {




                    // Storing the date sets bit 0x8, which reruns the dob block that sets txtDob's
                    // text and swaps visibility between txtDob, mboundView15 and mboundView17.
                    viewModelDob.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * First 64 dirty bits. Bits 0 to 23 follow the local slot ids, bit 24 (0x1000000) means a full
     * rebind, and higher bits are only ever set on the local copy inside executeBindings to record
     * which branch a boolean took. The all-ones start value is overwritten by the invalidateAll
     * call at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. hasPendingBindings checks it, and invalidateAll and executeBindings reset
     * it to zero.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 42 views (slots 0 to 41). It
     * locates bound views by their layout tags and the two id-only views through sViewsWithIds,
     * then passes the array to the private constructor.
     */
    public FragmentSignUpConvertAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpConvertAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 24 is the number of observable slot ids (0 to 23), matching the cases in
        // onFieldChange and the low 24 dirty bits. The remaining arguments are the views the base
        // class exposes as named fields, each taken from its slot in the array.
        super(bindingComponent, root, 24
            , (com.renvolia.framework.view.AimTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[40]
            , (com.renvolia.framework.view.AimTextView) bindings[16]
            , (com.renvolia.framework.view.AimTextView) bindings[41]
            );
        // Once mapBindings has located a view, the tag that marked it in the layout is no longer
        // needed and is cleared. Every bound view below is handled the same way.
        this.btnGoToSecondStep.setTag(null);
        this.edtFullName.setTag(null);
        this.edtPostcode.setTag(null);
        this.imgLocationCircle.setTag(null);
        this.imgLocationIcon.setTag(null);
        this.lytEmail.setTag(null);
        this.lytFirstStep.setTag(null);
        this.lytGoToSecondStep.setTag(null);
        this.lytSecondStep.setTag(null);
        // Each cast assumes the view at that slot has this type, so a layout change that moves or
        // retypes a view makes the cast throw ClassCastException here.
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.renvolia.framework.view.AimTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.renvolia.framework.view.AimTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.renvolia.framework.view.AimTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.renvolia.framework.view.AimTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.google.android.material.textfield.TextInputLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.RelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.renvolia.framework.view.AimTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.spinner.setTag(null);
        this.srcMoreDetails.setTag(null);
        this.txtDob.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback92 = new com.lantevo.base.generated.callback.OnClickListener(this, 7);
        mCallback93 = new com.lantevo.base.generated.callback.OnClickListener(this, 8);
        mCallback90 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        mCallback91 = new com.lantevo.base.generated.callback.OnClickListener(this, 6);
        mCallback89 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        // This is the only checked-change wrapper. Id 2 reaches _internalCallbackOnCheckedChanged,
        // which is why the click switch has no case 2.
        mCallback87 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback86 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        // Called last, after every view field and callback exists, because the first
        // executeBindings pass that this schedules attaches those callbacks and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the dirty words instead of OR-ing into them. Bit 0x1000000 is in the
                // mask of every field block in executeBindings, and those blocks set their branch
                // bits again as they run, so a full pass recomputes everything no matter what was
                // pending.
                mDirtyFlags = 0x1000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The flags are set before requestRebind is called, so the rebind it schedules sees the
        // full-rebind bit.
        requestRebind();
    }

    /**
     * Reports pending work when either dirty word is non-zero. The reads take the same lock that
     * guards the writes in onFieldChange, setViewModel and invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable id is accepted, and that case always returns true. Any other id
     * returns false and changes nothing, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM ViewModel) {
        // Moves the slot-10 listener registration from the previous view model to this one, or
        // drops it when null is passed. After that, whole-object notifications from the new model
        // reach onChangeViewModel.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every field block's mask, so the next pass reads each
            // ObservableField from the new model and re-registers its slot. Example: the email
            // block mask 0x1000402 AND 0x400 is non-zero, so mboundView5 gets the new model's
            // email.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        // Asks the base class to schedule a pass. Until that pass runs, the views still show the
        // previous model's values.
        super.requestRebind();
    }

    /**
     * Called for a change on any registered observable. It dispatches by slot id to a handler that
     * marks one dirty bit and returns true when a rebind is needed, and the casts rely on each
     * slot having been registered with the matching field type in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreThirdStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDobErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDob((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingLocationVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFullNameErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRepeatPasswordErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPreSecondStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRepeatPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                // Slot 10 is the view model object itself rather than one of its fields,
                // registered in setViewModel.
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM) object, fieldId);
            case 11 :
                return onChangeViewModelPostcodeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSecondStepButtonPressed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelLastStepEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelSelectedGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEmailErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPostcodeErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelSecondStepEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelPostcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelSendNewsletter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelLocationSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelFirstStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot id reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Every slot handler follows the same rule: only a whole-object notification (fieldId equal to
     * BR._all, which ObservableField.set sends) sets the slot's bit, while a notification for any
     * other property id is ignored and returns false. Here slot 0, preThirdStepVisible, sets bit
     * 0x1.
     */
    private boolean onChangeViewModelPreThirdStepVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPreThirdStepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2. Example: viewModel.email.set with a new String reaches here, and the
     * next pass runs the block with mask 0x1000402 to update mboundView5.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDobErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDob(androidx.databinding.ObservableField<java.lang.String> ViewModelDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLocationVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingLocationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFullNameErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatPasswordErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRepeatPasswordErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreSecondStepVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPreSecondStepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the view model mark bit 0x400. A per-property
     * notification does not trigger a rebind through this path.
     */
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds only the postcode error block, whose mask 0x1010c00 includes it. A new error
     * text is therefore picked up even when postcodeErrorEnabled itself has not changed.
     */
    private boolean onChangeViewModelPostcodeError(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives whether lytSecondStep is shown.
     */
    private boolean onChangeViewModelSecondStepButtonPressed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondStepButtonPressed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastStepEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLastStepEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGender(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostcodeErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPostcodeErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives the largest single block in executeBindings: the enabled state, alpha,
     * circle drawable, tint and badge visibility of the second-step controls.
     */
    private boolean onChangeViewModelSecondStepEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondStepEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostcode(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendNewsletter(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendNewsletter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSet(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLocationSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000, the last slot bit, drives the visibility of lytFirstStep.
     */
    private boolean onChangeViewModelFirstStepVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFirstStepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a binding pass in two phases. It first computes every needed value from the view model,
     * registering each field it reads and recording branch bits on a local copy of the flags. It
     * then pushes those values into the views, block by block, using the same masks. A block only
     * runs when its slot bit, the view-model bit 0x400 or the full-rebind bit 0x1000000 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes and zeroes both dirty words in one locked step. A change that arrives during the
        // pass then sets fresh bits and leads to another pass instead of being lost or cleared by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
        // viewModel.preThirdStepVisible.get() ? View.VISIBLE : View.GONE
        int viewModelPreThirdStepVisibleVisibility = 0;
        // viewModel.email.get()
        java.lang.String viewModelEmailGet = null;
        // viewModel.dobErrorEnabled.get() ? View.VISIBLE : View.GONE
        int viewModelDobErrorEnabledVisibility = 0;
        // viewModel.dobErrorEnabled.get() ? @color/validation_error : @color/secondary (label)
        int viewModelDobErrorEnabledLabelColor = 0;
        // viewModel.dobErrorEnabled.get() ? @color/validation_error : @color/secondary (underline)
        int viewModelDobErrorEnabledUnderlineColor = 0;
        // viewModel.dob.get()
        java.lang.String viewModelDobGet = null;
        // viewModel.dob.get() == null ? View.VISIBLE : View.GONE
        int viewModelDobGetNullVisibility = 0;
        // viewModel.dob.get() != null ? View.VISIBLE : View.GONE
        int viewModelDobGetNotNullVisibility = 0;
        // viewModel.loadingLocationVisible.get() ? View.GONE : View.VISIBLE
        int viewModelLoadingLocationVisibleGoneVisibility = 0;
        // viewModel.loadingLocationVisible.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingLocationVisibleVisibility = 0;
        // !viewModel.loadingLocationVisible.get()
        boolean viewModelLoadingLocationVisibleGetEmpty = false;
        // viewModel.fullNameErrorEnabled.get()
        boolean viewModelFullNameErrorEnabledGet = false;
        // viewModel.fullNameErrorEnabled.get() ? @string/sign_up_page_error_full_name_msg : null
        java.lang.String viewModelFullNameErrorEnabledError = null;
        // viewModel.passwordErrorEnabled.get()
        boolean viewModelPasswordErrorEnabledGet = false;
        // viewModel.passwordErrorEnabled.get() ? @string/sign_up_page_error_password_msg : null
        java.lang.String viewModelPasswordErrorEnabledError = null;
        // viewModel.repeatPasswordErrorEnabled.get()
        boolean viewModelRepeatPasswordErrorEnabledGet = false;
        // viewModel.repeatPasswordErrorEnabled.get() ? @string/sign_up_page_error_repeat_password_msg : null
        java.lang.String viewModelRepeatPasswordErrorEnabledError = null;
        // viewModel.preSecondStepVisible.get() ? View.VISIBLE : View.GONE
        int viewModelPreSecondStepVisibleVisibility = 0;
        // viewModel.repeatPassword.get()
        java.lang.String viewModelRepeatPasswordGet = null;
        // viewModel.secondStepButtonPressed.get() ? View.VISIBLE : View.GONE
        int viewModelSecondStepButtonPressedVisibility = 0;
        // viewModel.lastStepEnabled.get()
        boolean viewModelLastStepEnabledGet = false;
        // viewModel.lastStepEnabled.get() ? View.VISIBLE : View.GONE
        int viewModelLastStepEnabledVisibility = 0;
        // viewModel.lastStepEnabled.get() ? 1F : 0.3F
        float viewModelLastStepEnabledGet1F03F = 0.0F;
        // viewModel.selectedGender.get()
        java.lang.String viewModelSelectedGenderGet = null;
        // viewModel.selectedGender.get() != null
        boolean viewModelSelectedGenderJavaLangObjectNull = false;
        // viewModel.emailErrorEnabled.get()
        boolean viewModelEmailErrorEnabledGet = false;
        // viewModel.emailErrorEnabled.get() ? @string/sign_up_page_error_email_msg : null
        java.lang.String viewModelEmailErrorEnabledError = null;
        // viewModel.postcodeErrorEnabled.get()
        boolean viewModelPostcodeErrorEnabledGet = false;
        // viewModel.secondStepEnabled.get()
        boolean viewModelSecondStepEnabledGet = false;
        // viewModel.secondStepEnabled.get() ? 1F : 0.3F
        float viewModelSecondStepEnabledGet1F03F = 0.0F;
        // viewModel.secondStepEnabled.get() ? @drawable/circle_account_success : @drawable/circle_account
        android.graphics.drawable.Drawable viewModelSecondStepEnabledCircle = null;
        // viewModel.secondStepEnabled.get() ? @color/validation_correct : @color/secondary
        int viewModelSecondStepEnabledColor = 0;
        // viewModel.secondStepEnabled.get() ? View.VISIBLE : View.GONE
        int viewModelSecondStepEnabledVisibility = 0;
        // viewModel.postcode.get()
        java.lang.String viewModelPostcodeGet = null;
        // viewModel.sendNewsletter.get()
        boolean viewModelSendNewsletterGet = false;
        // viewModel.locationSet.get() ? @color/validation_correct : @color/secondary
        int viewModelLocationSetColor = 0;
        // viewModel.locationSet.get() ? @drawable/circle_account_success : @drawable/circle_account
        android.graphics.drawable.Drawable viewModelLocationSetCircle = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.fullName.get()
        java.lang.String viewModelFullNameGet = null;
        // viewModel.firstStepVisible.get() ? View.VISIBLE : View.GONE
        int viewModelFirstStepVisibleVisibility = 0;

        // The mask 0x1ffffff covers bits 0 to 24, so this skips all value computation when only
        // branch bits remain. Because branch bits are never stored in mDirtyFlags, that case
        // cannot occur from outside this method.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // Each block below uses the mask 0x1000000 | 0x400 | its own slot bit. Here the slot
            // bit is 0x1, so the block reruns on a full rebind, a new view model, or a change to
            // preThirdStepVisible.
            if ((dirtyFlags & 0x1000401L) != 0) {
                // Stays null when there is no view model. updateRegistration then receives null
                // and drops any old listener in slot 0.
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPreThirdStepVisible = null;
                if (viewModel != null) {
                    // read viewModel.preThirdStepVisible
                    viewModelPreThirdStepVisible = viewModel.preThirdStepVisible;
                }
                // Registers this binding for changes on the field it just read, so a later set on
                // it calls onFieldChange with slot 0. The same step is repeated for each slot
                // below.
                updateRegistration(0, viewModelPreThirdStepVisible);
                // safeUnbox turns a missing field or a null Boolean into false. With no view
                // model, every boolean-driven view therefore takes its false state: GONE, disabled
                // or 0.3 alpha.
                boolean viewModelPreThirdStepVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreThirdStepVisible != null ? viewModelPreThirdStepVisible.get() : null);
                // These high bits record which branch was taken for later conditional reads. For
                // this field, nothing later in the pass tests them.
                if (viewModelPreThirdStepVisibleGet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                // Example: true gives View.VISIBLE for mboundView38, and false or null gives
                // View.GONE.
                viewModelPreThirdStepVisibleVisibility = ((viewModelPreThirdStepVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Email text. The string is read only when the field exists, and it stays null
            // otherwise, which setText treats as empty text.
            if ((dirtyFlags & 0x1000402L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }

            // Slot 2, dobErrorEnabled, drives three values from one boolean: the underline colour
            // of mboundView18, the visibility of mboundView19, and the label colour of
            // mboundView15.
            if ((dirtyFlags & 0x1000404L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelDobErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.dobErrorEnabled
                    viewModelDobErrorEnabled = viewModel.dobErrorEnabled;
                }
                updateRegistration(2, viewModelDobErrorEnabled);
                boolean viewModelDobErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDobErrorEnabled != null ? viewModelDobErrorEnabled.get() : null);
                // The branch bits set here are not tested later in this method.
                if (viewModelDobErrorEnabledGet) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                // Resolves the colour through mboundView18's resources. Example: true gives
                // validation_error, and false or no view model gives secondary.
                viewModelDobErrorEnabledUnderlineColor = getColorFromResource(this.mboundView18, (viewModelDobErrorEnabledGet) ? (R.color.validation_error) : (R.color.secondary));
                viewModelDobErrorEnabledVisibility = ((viewModelDobErrorEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The same two colours again, resolved through mboundView15. The choice is made
                // before the lookup, so only one resource is read.
                viewModelDobErrorEnabledLabelColor = ((viewModelDobErrorEnabledGet) ? (getColorFromResource(mboundView15, R.color.validation_error)) : (getColorFromResource(mboundView15, R.color.secondary)));
            }

            // Slot 3, dob, decides which of the date views is shown: the entered date or the
            // placeholder.
            if ((dirtyFlags & 0x1000408L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDob = null;
                if (viewModel != null) {
                    // read viewModel.dob
                    viewModelDob = viewModel.dob;
                }
                updateRegistration(3, viewModelDob);
                if (viewModelDob != null) {
                    // read viewModel.dob.get()
                    viewModelDobGet = viewModelDob.get();
                }
                // The non-null test is computed once and reused for two of the visibilities.
                boolean viewModelDobGetJavaLangObjectNull = (viewModelDobGet) != (null);
                if (viewModelDobGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
                // The two visibilities are exact opposites. Example: a null dob shows the
                // placeholder mboundView17 and hides txtDob and mboundView15, while any non-null
                // string, even an empty one, does the reverse.
                viewModelDobGetNullVisibility = ((viewModelDobGet) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                viewModelDobGetNotNullVisibility = (viewModelDobGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // Slot 4, loadingLocationVisible, drives the progress indicator, the view it replaces,
            // and whether edtPostcode can be edited.
            if ((dirtyFlags & 0x1000410L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingLocationVisible = null;
                if (viewModel != null) {
                    // read viewModel.loadingLocationVisible
                    viewModelLoadingLocationVisible = viewModel.loadingLocationVisible;
                }
                updateRegistration(4, viewModelLoadingLocationVisible);
                java.lang.Boolean viewModelLoadingLocationVisibleGet1 = null;
                if (viewModelLoadingLocationVisible != null) {
                    // read viewModel.loadingLocationVisible.get()
                    viewModelLoadingLocationVisibleGet1 = viewModelLoadingLocationVisible.get();
                }
                // A null Boolean unboxes to false, which means not loading: the progress bar is
                // GONE, mboundView28 is VISIBLE and edtPostcode is enabled.
                boolean viewModelLoadingLocationVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLocationVisibleGet1);
                if (viewModelLoadingLocationVisibleGet) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                        // 0x8000000000000000L is the sign bit of the long, used here as one more
                        // branch marker. Nothing later in the pass reads it.
                        dirtyFlags |= 0x8000000000000000L;
                }
                viewModelLoadingLocationVisibleGoneVisibility = ((viewModelLoadingLocationVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelLoadingLocationVisibleVisibility = ((viewModelLoadingLocationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.loadingLocationVisible.get()
                viewModelLoadingLocationVisibleGetEmpty = !viewModelLoadingLocationVisibleGet;
            }

            // Slot 5. The error text is looked up only when the error is enabled, and it stays
            // null otherwise.
            if ((dirtyFlags & 0x1000420L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFullNameErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.fullNameErrorEnabled
                    viewModelFullNameErrorEnabled = viewModel.fullNameErrorEnabled;
                }
                updateRegistration(5, viewModelFullNameErrorEnabled);
                viewModelFullNameErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFullNameErrorEnabled != null ? viewModelFullNameErrorEnabled.get() : null);
                if (viewModelFullNameErrorEnabledGet) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
                // The string resource comes through mboundView10's resources. A null here clears
                // the message when setError is applied later.
                viewModelFullNameErrorEnabledError = ((viewModelFullNameErrorEnabledGet) ? (mboundView10.getResources().getString(R.string.sign_up_page_error_full_name_msg)) : (null));
            }

            // Slot 6 follows the same pattern for the password layout mboundView6.
            if ((dirtyFlags & 0x1000440L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.passwordErrorEnabled
                    viewModelPasswordErrorEnabled = viewModel.passwordErrorEnabled;
                }
                updateRegistration(6, viewModelPasswordErrorEnabled);
                viewModelPasswordErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordErrorEnabled != null ? viewModelPasswordErrorEnabled.get() : null);
                if (viewModelPasswordErrorEnabledGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                viewModelPasswordErrorEnabledError = ((viewModelPasswordErrorEnabledGet) ? (mboundView6.getResources().getString(R.string.sign_up_page_error_password_msg)) : (null));
            }

            // Slot 7 follows the same pattern for the repeat-password layout mboundView8.
            if ((dirtyFlags & 0x1000480L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelRepeatPasswordErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.repeatPasswordErrorEnabled
                    viewModelRepeatPasswordErrorEnabled = viewModel.repeatPasswordErrorEnabled;
                }
                updateRegistration(7, viewModelRepeatPasswordErrorEnabled);
                viewModelRepeatPasswordErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeatPasswordErrorEnabled != null ? viewModelRepeatPasswordErrorEnabled.get() : null);
                if (viewModelRepeatPasswordErrorEnabledGet) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
                viewModelRepeatPasswordErrorEnabledError = ((viewModelRepeatPasswordErrorEnabledGet) ? (mboundView8.getResources().getString(R.string.sign_up_page_error_repeat_password_msg)) : (null));
            }

            // Slot 8 controls only the visibility of mboundView25. Its enabled state comes from
            // secondStepEnabled in a separate block.
            if ((dirtyFlags & 0x1000500L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPreSecondStepVisible = null;
                if (viewModel != null) {
                    // read viewModel.preSecondStepVisible
                    viewModelPreSecondStepVisible = viewModel.preSecondStepVisible;
                }
                updateRegistration(8, viewModelPreSecondStepVisible);
                boolean viewModelPreSecondStepVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreSecondStepVisible != null ? viewModelPreSecondStepVisible.get() : null);
                if (viewModelPreSecondStepVisibleGet) {
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000000L;
                }
                viewModelPreSecondStepVisibleVisibility = ((viewModelPreSecondStepVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Slot 9, the repeat-password text, is read the same way as email.
            if ((dirtyFlags & 0x1000600L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPassword = null;
                if (viewModel != null) {
                    // read viewModel.repeatPassword
                    viewModelRepeatPassword = viewModel.repeatPassword;
                }
                updateRegistration(9, viewModelRepeatPassword);
                if (viewModelRepeatPassword != null) {
                    // read viewModel.repeatPassword.get()
                    viewModelRepeatPasswordGet = viewModelRepeatPassword.get();
                }
            }

            // Slot 12. Its value decides the visibility of lytSecondStep, not of the second-step
            // button.
            if ((dirtyFlags & 0x1001400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondStepButtonPressed = null;
                if (viewModel != null) {
                    // read viewModel.secondStepButtonPressed
                    viewModelSecondStepButtonPressed = viewModel.secondStepButtonPressed;
                }
                updateRegistration(12, viewModelSecondStepButtonPressed);
                // Unboxing and the choice of visibility happen in one expression: null or false
                // gives GONE.
                viewModelSecondStepButtonPressedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondStepButtonPressed != null ? viewModelSecondStepButtonPressed.get() : null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // Slot 13, lastStepEnabled, feeds the enabled state of mboundView34, mboundView37 and
            // mboundView38, the visibility of mboundView36, and an alpha.
            if ((dirtyFlags & 0x1002400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLastStepEnabled = null;
                if (viewModel != null) {
                    // read viewModel.lastStepEnabled
                    viewModelLastStepEnabled = viewModel.lastStepEnabled;
                }
                updateRegistration(13, viewModelLastStepEnabled);
                viewModelLastStepEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastStepEnabled != null ? viewModelLastStepEnabled.get() : null);
                viewModelLastStepEnabledVisibility = ((viewModelLastStepEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: true gives full opacity 1F, and false or null gives 0.3F for
                // mboundView37 and mboundView39.
                viewModelLastStepEnabledGet1F03F = ((viewModelLastStepEnabledGet) ? (1F) : (0.3F));
            }

            // Slot 14 reads the gender value. The comparison with the hint is deferred to a later
            // step and is made only when the value is non-null.
            if ((dirtyFlags & 0x1004400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSelectedGender = null;
                if (viewModel != null) {
                    // read viewModel.selectedGender
                    viewModelSelectedGender = viewModel.selectedGender;
                }
                updateRegistration(14, viewModelSelectedGender);
                if (viewModelSelectedGender != null) {
                    // read viewModel.selectedGender.get()
                    viewModelSelectedGenderGet = viewModelSelectedGender.get();
                }
                // The non-null case sets bit 0x4000000000. That bit is what later allows the hint
                // comparison to run.
                viewModelSelectedGenderJavaLangObjectNull = (viewModelSelectedGenderGet) != (null);
                if (viewModelSelectedGenderJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

            // Slot 15 follows the same error pattern, but the message is resolved through
            // lytEmail's resources.
            if ((dirtyFlags & 0x1008400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.emailErrorEnabled
                    viewModelEmailErrorEnabled = viewModel.emailErrorEnabled;
                }
                updateRegistration(15, viewModelEmailErrorEnabled);
                viewModelEmailErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailErrorEnabled != null ? viewModelEmailErrorEnabled.get() : null);
                if (viewModelEmailErrorEnabledGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                viewModelEmailErrorEnabledError = ((viewModelEmailErrorEnabledGet) ? (lytEmail.getResources().getString(R.string.sign_up_page_error_email_msg)) : (null));
            }

            // The mask includes 0x800 as well as slot 16, so a change to either
            // postcodeErrorEnabled or postcodeError reruns this block.
            if ((dirtyFlags & 0x1010c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPostcodeErrorEnabled = null;
                if (viewModel != null) {
                    // read viewModel.postcodeErrorEnabled
                    viewModelPostcodeErrorEnabled = viewModel.postcodeErrorEnabled;
                }
                updateRegistration(16, viewModelPostcodeErrorEnabled);
                // This value is used twice: in the error-text choice made after this section, and
                // directly by setErrorEnabled on mboundView32.
                viewModelPostcodeErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostcodeErrorEnabled != null ? viewModelPostcodeErrorEnabled.get() : null);
                // the postcode error text is only read while the error is enabled
                if (viewModelPostcodeErrorEnabledGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            // Slot 17, secondStepEnabled. Five results are computed from it here, and all of them
            // are applied together in the first view-update block.
            if ((dirtyFlags & 0x1020400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondStepEnabled = null;
                if (viewModel != null) {
                    // read viewModel.secondStepEnabled
                    viewModelSecondStepEnabled = viewModel.secondStepEnabled;
                }
                updateRegistration(17, viewModelSecondStepEnabled);
                viewModelSecondStepEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondStepEnabled != null ? viewModelSecondStepEnabled.get() : null);
                if (viewModelSecondStepEnabledGet) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                }
                // Example: false gives 0.3F, so btnGoToSecondStep and mboundView26 are dimmed
                // while they are also disabled.
                viewModelSecondStepEnabledGet1F03F = ((viewModelSecondStepEnabledGet) ? (1F) : (0.3F));
                // The drawable is loaded through mboundView2's resources, with
                // circle_account_success for true and circle_account for false.
                viewModelSecondStepEnabledCircle = ((viewModelSecondStepEnabledGet) ? (getDrawableFromResource(mboundView2, R.drawable.circle_account_success)) : (getDrawableFromResource(mboundView2, R.drawable.circle_account)));
                // The tint for mboundView3 is validation_correct when the step is enabled and
                // secondary otherwise.
                viewModelSecondStepEnabledColor = getColorFromResource(this.mboundView3, (viewModelSecondStepEnabledGet) ? (R.color.validation_correct) : (R.color.secondary));
                viewModelSecondStepEnabledVisibility = ((viewModelSecondStepEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Slot 18, the postcode text, is read in the same way as the other text fields.
            if ((dirtyFlags & 0x1040400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;
                if (viewModel != null) {
                    // read viewModel.postcode
                    viewModelPostcode = viewModel.postcode;
                }
                updateRegistration(18, viewModelPostcode);
                if (viewModelPostcode != null) {
                    // read viewModel.postcode.get()
                    viewModelPostcodeGet = viewModelPostcode.get();
                }
            }

            // Slot 19. The checkbox reads its checked state from here, and it reports user changes
            // through newsLetterChanged rather than by writing this field.
            if ((dirtyFlags & 0x1080400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendNewsletter = null;
                if (viewModel != null) {
                    // read viewModel.sendNewsletter
                    viewModelSendNewsletter = viewModel.sendNewsletter;
                }
                updateRegistration(19, viewModelSendNewsletter);
                viewModelSendNewsletterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendNewsletter != null ? viewModelSendNewsletter.get() : null);
            }

            // Slot 20, locationSet, swaps the location circle drawable and the icon tint together,
            // using the same pair of resources as the second-step indicator.
            if ((dirtyFlags & 0x1100400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLocationSet = null;
                if (viewModel != null) {
                    // read viewModel.locationSet
                    viewModelLocationSet = viewModel.locationSet;
                }
                updateRegistration(20, viewModelLocationSet);
                boolean viewModelLocationSetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationSet != null ? viewModelLocationSet.get() : null);
                if (viewModelLocationSetGet) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
                // The tint colour is resolved through imgLocationIcon's resources and, later on,
                // applied only on API 21 and above.
                viewModelLocationSetColor = getColorFromResource(this.imgLocationIcon, (viewModelLocationSetGet) ? (R.color.validation_correct) : (R.color.secondary));
                viewModelLocationSetCircle = getDrawableFromResource(this.imgLocationCircle, (viewModelLocationSetGet) ? (R.drawable.circle_account_success) : (R.drawable.circle_account));
            }

            // Slot 21, the password text, is read the same way as email.
            if ((dirtyFlags & 0x1200400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(21, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }

            // Slot 22, the full-name text, is read the same way as email.
            if ((dirtyFlags & 0x1400400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.fullName;
                }
                updateRegistration(22, viewModelFullName);
                if (viewModelFullName != null) {
                    // read viewModel.fullName.get()
                    viewModelFullNameGet = viewModelFullName.get();
                }
            }

            // Slot 23 controls only the visibility of lytFirstStep.
            if ((dirtyFlags & 0x1800400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstStepVisible = null;
                if (viewModel != null) {
                    // read viewModel.firstStepVisible
                    viewModelFirstStepVisible = viewModel.firstStepVisible;
                }
                updateRegistration(23, viewModelFirstStepVisible);
                boolean viewModelFirstStepVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstStepVisible != null ? viewModelFirstStepVisible.get() : null);
                if (viewModelFirstStepVisibleGet) {
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000000L;
                }
                viewModelFirstStepVisibleVisibility = ((viewModelFirstStepVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // viewModel.postcodeError.get()
        java.lang.String viewModelPostcodeErrorGet = null;
        // This block runs only when the postcode error block found the error enabled and set this
        // bit. While the error is disabled, postcodeError is not read at all in this pass.
        if ((dirtyFlags & 0x4000000L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelPostcodeError = null;
            if (viewModel != null) {
                // read viewModel.postcodeError
                viewModelPostcodeError = viewModel.postcodeError;
            }
            // Slot 11 is registered here instead of in the main section. A later set on
            // postcodeError marks bit 0x800 and reruns the postcode error block.
            updateRegistration(11, viewModelPostcodeError);
            if (viewModelPostcodeError != null) {
                // read viewModel.postcodeError.get()
                viewModelPostcodeErrorGet = viewModelPostcodeError.get();
            }
        }
        // viewModel.selectedGender.get() is not the gender hint
        boolean viewModelSelectedGenderNotHint = false;
        // This bit is set only when the selected gender was non-null, so equals is never called on
        // null.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            boolean viewModelSelectedGenderGetEquals = false;
            if (viewModelSelectedGenderGet != null) {
                // Compares the selection with the hint string loaded through mboundView12's
                // resources. An exact match counts as no choice having been made.
                viewModelSelectedGenderGetEquals = viewModelSelectedGenderGet.equals(mboundView12.getResources().getString(R.string.sign_up_page_gender_hint));
            }
            viewModelSelectedGenderNotHint = !viewModelSelectedGenderGetEquals;
        }
        // viewModel.postcodeErrorEnabled.get() ? viewModel.postcodeError.get() : null
        java.lang.String viewModelPostcodeErrorEnabledError = null;
        // Reuses the postcode error block's mask so the text and the enabled flag come from the
        // same pass. Example: with the error enabled and postcodeError then set, bit 0x800 reruns
        // this step with the new text; with the error disabled the result is null.
        if ((dirtyFlags & 0x1010c00L) != 0) {
            viewModelPostcodeErrorEnabledError = ((viewModelPostcodeErrorEnabledGet) ? (viewModelPostcodeErrorGet) : (null));
        }
        // selected gender set and not the hint ? View.VISIBLE : View.INVISIBLE
        int viewModelSelectedGenderVisibility = 0;
        if ((dirtyFlags & 0x1004400L) != 0) {
            // A null selection counts as not chosen, regardless of what the comparison step
            // produced.
            if (!viewModelSelectedGenderJavaLangObjectNull) {
                viewModelSelectedGenderNotHint = false;
            }
            if (viewModelSelectedGenderNotHint) {
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
            }
            // INVISIBLE rather than GONE keeps mboundView12's space in the layout. Example: null
            // or the hint gives INVISIBLE, and any other value gives VISIBLE.
            viewModelSelectedGenderVisibility = ((viewModelSelectedGenderNotHint) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1020400L) != 0) {
            // View.setAlpha exists from API 11. On older versions the second-step controls change
            // only their enabled state, not their opacity.
            if (getBuildSdkInt() >= 11) {
                this.btnGoToSecondStep.setAlpha(viewModelSecondStepEnabledGet1F03F);
                this.mboundView26.setAlpha(viewModelSecondStepEnabledGet1F03F);
            }

            // A disabled view does not deliver clicks. While secondStepEnabled is false, callbacks
            // 4 and 5 (btnGoToSecondStep and mboundView25) therefore do not call goToSecondStep.
            this.btnGoToSecondStep.setEnabled(viewModelSecondStepEnabledGet);
            this.lytGoToSecondStep.setEnabled(viewModelSecondStepEnabledGet);
            // Sets the indicator drawable through the data binding ImageView adapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelSecondStepEnabledCircle);
            this.mboundView23.setVisibility(viewModelSecondStepEnabledVisibility);
            this.mboundView25.setEnabled(viewModelSecondStepEnabledGet);

            // setImageTintList exists from API 21. On older versions mboundView3 keeps whatever
            // tint the layout gave it.
            if (getBuildSdkInt() >= 21) {

                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelSecondStepEnabledColor));
            }
        }
        // This block runs only on a full rebind, which happens at least once because the
        // constructor calls invalidateAll. The listeners are attached once and stay attached
        // across view-model swaps, because each of them reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x1000000L) != 0) {

            // Wiring for the click sources: id 4 on btnGoToSecondStep, id 1 on mboundView14, id 3
            // on mboundView22, id 5 on mboundView25, id 6 on mboundView35, id 7 on mboundView37
            // and id 8 on mboundView38.
            this.btnGoToSecondStep.setOnClickListener(mCallback89);
            // Only the after-change inverse listener is passed and the other three hooks are null,
            // so each edit runs the matching onChange that writes into the view model. The same
            // call is repeated for each text field below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostcodeandroidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback86);
            // The inverse listener is null, so the checkbox never writes sendNewsletter directly.
            // Its only path out is callback 2 to newsLetterChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView20, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback87, (androidx.databinding.InverseBindingListener)null);
            this.mboundView22.setOnClickListener(mCallback88);
            this.mboundView25.setOnClickListener(mCallback90);
            this.mboundView35.setOnClickListener(mCallback91);
            this.mboundView37.setOnClickListener(mCallback92);
            this.mboundView38.setOnClickListener(mCallback93);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDobandroidTextAttrChanged);
        }
        // Pushes the full-name text. Typing also reaches this point, after the inverse listener
        // has set the field.
        if ((dirtyFlags & 0x1400400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFullName, viewModelFullNameGet);
        }
        // While loading, edtPostcode is disabled, mboundView28 is hidden and the progress bar
        // mboundView31 is shown. When not loading, each of these is reversed.
        if ((dirtyFlags & 0x1000410L) != 0) {

            this.edtPostcode.setEnabled(viewModelLoadingLocationVisibleGetEmpty);
            this.mboundView28.setVisibility(viewModelLoadingLocationVisibleGoneVisibility);
            this.mboundView31.setVisibility(viewModelLoadingLocationVisibleVisibility);
        }
        // Pushes the postcode text, including any value the view model sets on its own, such as
        // one found from a location.
        if ((dirtyFlags & 0x1040400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostcode, viewModelPostcodeGet);
        }
        // Applies the drawable on every API level, but the icon tint only from API 21.
        if ((dirtyFlags & 0x1100400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLocationCircle, viewModelLocationSetCircle);
            if (getBuildSdkInt() >= 21) {

                this.imgLocationIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelLocationSetColor));
            }
        }
        // The message is set before the enabled flag. When the flag is false, lytEmail is
        // therefore left with a null message and errors switched off.
        if ((dirtyFlags & 0x1008400L) != 0) {

            this.lytEmail.setError(viewModelEmailErrorEnabledError);
            this.lytEmail.setErrorEnabled(viewModelEmailErrorEnabledGet);
        }
        // Visibility of the first-step layout.
        if ((dirtyFlags & 0x1800400L) != 0) {

            this.lytFirstStep.setVisibility(viewModelFirstStepVisibleVisibility);
        }
        // lytSecondStep follows secondStepButtonPressed, not secondStepEnabled.
        if ((dirtyFlags & 0x1001400L) != 0) {

            this.lytSecondStep.setVisibility(viewModelSecondStepButtonPressedVisibility);
        }
        // The same message-then-flag order as email, applied to the full-name layout.
        if ((dirtyFlags & 0x1000420L) != 0) {

            this.mboundView10.setError(viewModelFullNameErrorEnabledError);
            this.mboundView10.setErrorEnabled(viewModelFullNameErrorEnabledGet);
        }
        // Both gender updates share the gender block's mask: the hint-driven visibility of
        // mboundView12, and the spinner binding, which receives the current value together with
        // the inverse listener.
        if ((dirtyFlags & 0x1004400L) != 0) {

            this.mboundView12.setVisibility(viewModelSelectedGenderVisibility);
            // Passes the current selection, which may be null, along with the listener that writes
            // changes back into selectedGender.
            com.lantevo.base.utils.MetroViewUtils.bindSpinnerData(this.spinner, viewModelSelectedGenderGet, spinnerselectedValueAttrChanged);
        }
        // dobErrorEnabled changes only colours and mboundView19's visibility. The visibility of
        // mboundView15 is set separately in the next block.
        if ((dirtyFlags & 0x1000404L) != 0) {

            this.mboundView15.setTextColor(viewModelDobErrorEnabledLabelColor);
            // The computed colour becomes a ColorDrawable background, so mboundView18 is drawn as
            // a solid coloured line.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDobErrorEnabledUnderlineColor));
            this.mboundView19.setVisibility(viewModelDobErrorEnabledVisibility);
        }
        // mboundView15 and txtDob share the non-null visibility, and the placeholder mboundView17
        // takes the opposite value.
        if ((dirtyFlags & 0x1000408L) != 0) {

            this.mboundView15.setVisibility(viewModelDobGetNotNullVisibility);
            this.mboundView17.setVisibility(viewModelDobGetNullVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDob, viewModelDobGet);
            this.txtDob.setVisibility(viewModelDobGetNotNullVisibility);
        }
        // Sets the checked state through the adapter. Because setChecked fires the checked-change
        // listener when the state changes, newsLetterChanged can also run here when the view model
        // changes sendNewsletter itself.
        if ((dirtyFlags & 0x1080400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView20, viewModelSendNewsletterGet);
        }
        // Sets only visibility here. The enabled state of mboundView25 comes from the
        // secondStepEnabled block.
        if ((dirtyFlags & 0x1000500L) != 0) {

            this.mboundView25.setVisibility(viewModelPreSecondStepVisibleVisibility);
        }
        // The message block uses the wider mask that includes 0x800, so a change to postcodeError
        // alone updates the text.
        if ((dirtyFlags & 0x1010c00L) != 0) {

            this.mboundView32.setError(viewModelPostcodeErrorEnabledError);
        }
        // The enabled flag uses a narrower mask without 0x800, because a change to the error text
        // alone cannot change whether the error is enabled.
        if ((dirtyFlags & 0x1010400L) != 0) {

            this.mboundView32.setErrorEnabled(viewModelPostcodeErrorEnabledGet);
        }
        // lastStepEnabled gates three of the four last-step views. When it is false, mboundView37
        // and mboundView38 stop delivering callbacks 7 and 8.
        if ((dirtyFlags & 0x1002400L) != 0) {

            this.mboundView34.setEnabled(viewModelLastStepEnabledGet);
            this.mboundView36.setVisibility(viewModelLastStepEnabledVisibility);
            this.mboundView37.setEnabled(viewModelLastStepEnabledGet);
            this.mboundView38.setEnabled(viewModelLastStepEnabledGet);
            // The same API 11 guard for setAlpha as for the second-step controls.
            if (getBuildSdkInt() >= 11) {
                this.mboundView37.setAlpha(viewModelLastStepEnabledGet1F03F);
                this.mboundView39.setAlpha(viewModelLastStepEnabledGet1F03F);
            }
        }
        // mboundView38's visibility follows preThirdStepVisible, while its enabled state follows
        // lastStepEnabled.
        if ((dirtyFlags & 0x1000401L) != 0) {

            this.mboundView38.setVisibility(viewModelPreThirdStepVisibleVisibility);
        }
        // Pushes the email text into mboundView5.
        if ((dirtyFlags & 0x1000402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEmailGet);
        }
        // The same message-then-flag order, applied to the password layout mboundView6.
        if ((dirtyFlags & 0x1000440L) != 0) {

            this.mboundView6.setError(viewModelPasswordErrorEnabledError);
            this.mboundView6.setErrorEnabled(viewModelPasswordErrorEnabledGet);
        }
        // Pushes the password text into mboundView7.
        if ((dirtyFlags & 0x1200400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPasswordGet);
        }
        // The same message-then-flag order, applied to the repeat-password layout mboundView8.
        if ((dirtyFlags & 0x1000480L) != 0) {

            this.mboundView8.setError(viewModelRepeatPasswordErrorEnabledError);
            this.mboundView8.setErrorEnabled(viewModelRepeatPasswordErrorEnabledGet);
        }
        // Pushes the repeat-password text into mboundView9. This is the last view update of the
        // pass.
        if ((dirtyFlags & 0x1000600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRepeatPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches a click by the source id given to its wrapper in the constructor. Id 2 never
        // arrives here, and any id with no case does nothing. Each case re-checks the view-model
        // local, so a click with no view model set is ignored.
        switch(sourceId) {
            // Id 1 comes from mboundView14 and opens the date picker through the view model.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDatePickerDialog();
                }
                break;
            }
            // Id 3 comes from mboundView22. It has no enabled binding, so it can call
            // goToSecondStep even while secondStepEnabled is false.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            // Id 4 comes from btnGoToSecondStep and is delivered only while that button is
            // enabled.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            // Id 5 comes from mboundView25, which is enabled and shown by secondStepEnabled and
            // preSecondStepVisible respectively.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            // Id 6 comes from mboundView35. It has no enabled binding, unlike ids 7 and 8.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToLastStep();
                }
                break;
            }
            // Id 7 comes from mboundView37, which is enabled only while lastStepEnabled is true.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToLastStep();
                }
                break;
            }
            // Id 8 comes from mboundView38, which is shown by preThirdStepVisible and enabled by
            // lastStepEnabled.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToLastStep();
                }
                break;
            }
        }
    }
    /**
     * Only the checkbox mboundView20 uses a checked-change wrapper (id 2), so sourceId is not
     * examined. The new state is forwarded whether the user or setChecked changed it.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only the new checked state is passed on. sendNewsletter reaches the checkbox in the
            // other direction, through setChecked in executeBindings.
            viewModel.newsLetterChanged(callbackArg_1);
        }
    }
}
