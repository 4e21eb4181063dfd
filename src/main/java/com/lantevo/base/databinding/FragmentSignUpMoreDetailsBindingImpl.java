/*
 * Keeps the views of a multi-step sign-up form and a MoreDetailsFragmentVM view model in step, in
 * both directions. Each ObservableField on the view model gets a registration slot. A change sets
 * that slot's bit in a dirty mask and requests a rebind, and executeBindings then re-reads only
 * the fields whose bits are set and pushes visibility, enabled state, alpha, error text, drawables
 * and text onto the views. Text typed into the edit fields and the spinner selection flow back
 * through inverse listeners that write into the matching fields. Clicks and the newsletter
 * checkbox go through numbered callbacks to view model methods, and with no view model set every
 * read falls back to null or false.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements both callback listener interfaces, so each numbered OnClickListener or
 * OnCheckedChangeListener created in the constructor calls back into _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged with its source id. The views named mboundView plus a number
 * are held only here, and the number is their slot in the array that mapBindings builds from the
 * root.
 */
public class FragmentSignUpMoreDetailsBindingImpl extends FragmentSignUpMoreDetailsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener, com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null is passed to mapBindings as the set of included layouts, so no child bindings are
     * created alongside this one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that need a reference but take part
     * in no expression here. The toolbar lands in slot 49, imgThirdStep in 50 and rcyShows in 51,
     * and the private constructor casts these and hands them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 49);
        sViewsWithIds.put(R.id.imgThirdStep, 50);
        sViewsWithIds.put(R.id.rcyShows, 51);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    /**
     * Confirm-password edit text, whose text is pushed from viewModel.repeatPassword and written
     * back by mboundView11androidTextAttrChanged. The layout mboundView10 shows the
     * repeat-password error and shares password visibility with mboundView8.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView12;
    /**
     * First-name edit text, paired with firstName through setText and
     * mboundView13androidTextAttrChanged. mboundView12 shows its error, and mboundView12 and
     * mboundView14 both follow nameVisible.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView13;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView14;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView16;
    /**
     * Clickable container that opens the date picker through mCallback32, which has source id 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    /**
     * Shows the date of birth only once dob is non-null, and takes the validation error color
     * while dobErrorEnabled is true.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Hint counterpart of mboundView19: VISIBLE while dob is null and GONE once it has a value.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView21;
    /**
     * Plain View used as a divider. Its background becomes a ColorDrawable of either the error
     * color or the secondary color, depending on dobErrorEnabled.
     */
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView23;
    /**
     * Newsletter checkbox, the only compound button here. Its checked state comes in from
     * sendNewsletter and goes out through mCallback33.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    /**
     * Progress bar shown while loadingLocationVisible is true. mboundView32 is its counterpart and
     * is hidden for the same period.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView35;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView36;
    /**
     * Click callbacks are created once in the constructor with fixed source ids and are attached
     * to views only during a full rebind. mCallback39 carries id 8 and belongs to mboundView42,
     * which triggers goToThirdStep.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.RelativeLayout mboundView39;
    @NonNull
    private final android.widget.ImageView mboundView40;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView41;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.widget.LinearLayout mboundView42;
    @NonNull
    private final android.widget.ImageView mboundView43;
    @NonNull
    private final android.widget.ImageView mboundView45;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.widget.ImageView mboundView46;
    @NonNull
    private final android.widget.ProgressBar mboundView47;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView48;
    /**
     * The only checked-change callback, with source id 2. _internalCallbackOnCheckedChanged does
     * not look at the id, because it handles just this one source.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Email edit text, two-way bound to viewModel.email. The email error and visibility are
     * applied to lytEmail, not to this view.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    /**
     * Password edit text, two-way bound to viewModel.password. mboundView8 carries the password
     * error, and mboundView8 and mboundView10 together follow passwordVisible.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Id 9, attached to mboundView48, calls finishSetUp. That view is disabled while
     * loadingStationVisible is true, and a disabled view does not perform the click during that
     * time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edtLastName's text changes. It reads the current text as a String and stores
        // it into viewModel.lastName, and does nothing when either the view model or that field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel != null, then viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;

            // setViewModel accepts null. A text change that arrives while no view model is set is
            // therefore dropped, and the text lives only in the view.
            viewModelLastNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastNameJavaLangObjectNull) {
                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    // ObservableField.set notifies with BR._all, which onChangeViewModelLastName
                    // turns into dirty bit 0x80 and a rebind. That rebind calls setText on
                    // edtLastName, which the adapter skips when the text already matches, so the
                    // round trip stops after one pass.
                    viewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPostcode's text into viewModel.postcode, and that change comes back as bit
     * 0x8000000. edtPostcode is disabled while loadingLocationVisible is true, so the user cannot
     * type into it during that time.
     */
    private androidx.databinding.InverseBindingListener edtPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postcode.get()
            //         is viewModel.postcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostcode);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel != null, then viewModel.postcode != null
            boolean viewModelPostcodeJavaLangObjectNull = false;
            // viewModel.postcode
            androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;

            viewModelPostcodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPostcodeJavaLangObjectNull) {
                viewModelPostcode = viewModel.postcode;

                viewModelPostcodeJavaLangObjectNull = (viewModelPostcode) != (null);
                if (viewModelPostcodeJavaLangObjectNull) {
                    // Whatever text the view holds is stored unchanged. Nothing here trims or
                    // validates it; the error display depends only on postcodeErrorEnabled and
                    // postcodeError.
                    viewModelPostcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors mboundView11's text into viewModel.repeatPassword. Like the other text watchers, it
     * is attached only during a full rebind.
     */
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword.get()
            //         is viewModel.repeatPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel != null, then viewModel.repeatPassword != null
            boolean viewModelRepeatPasswordJavaLangObjectNull = false;
            // viewModel.repeatPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPassword = null;

            viewModelRepeatPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRepeatPasswordJavaLangObjectNull) {
                viewModelRepeatPassword = viewModel.repeatPassword;

                viewModelRepeatPasswordJavaLangObjectNull = (viewModelRepeatPassword) != (null);
                if (viewModelRepeatPasswordJavaLangObjectNull) {
                    viewModelRepeatPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView13's text into viewModel.firstName. The view-model check and the field
     * check are kept in two separate flags, but the outcome matches the other listeners: the text
     * is stored only when both are non-null.
     */
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors mboundView7's text into viewModel.email. The resulting BR._all notification sets
     * dirty bit 0x4, and the next executeBindings re-reads email only in the blocks masked by
     * 0x200004004L.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel != null, then viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {
                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors mboundView9's text into viewModel.password, which comes back as dirty bit
     * 0x40000000. Whether the password layouts are shown depends on passwordVisible, not on
     * anything in this listener.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel != null, then viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when the spinner reports a selection change. The listener is handed to
     * MetroViewUtils.bindSpinnerData on each gender pass, and it writes the String that
     * captureSelectedValue returns into viewModel.selectedGender.
     */
    private androidx.databinding.InverseBindingListener spinnerselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedGender.get()
            //         is viewModel.selectedGender.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.lantevo.base.utils.MetroViewUtils.captureSelectedValue(spinner);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
            // viewModel.selectedGender != null
            boolean viewModelSelectedGenderJavaLangObjectNull = false;
            // viewModel.selectedGender
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectedGender = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSelectedGender = viewModel.selectedGender;

                viewModelSelectedGenderJavaLangObjectNull = (viewModelSelectedGender) != (null);
                if (viewModelSelectedGenderJavaLangObjectNull) {
                    // Whatever comes back is stored, including null. executeBindings later treats
                    // null and a value equal to the gender hint string alike, and hides
                    // mboundView16 with INVISIBLE for both.
                    viewModelSelectedGender.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies txtDob's text back into viewModel.dob. Because dob is also pushed into txtDob, a
     * value set by the view model returns here as the same text, and the rebind it causes ends at
     * setText's equality check.
     */
    private androidx.databinding.InverseBindingListener txtDobandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dob.get()
            //         is viewModel.dob.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDob);
            // localize variables for thread safety
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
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
                    viewModelDob.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two 64-bit words hold the dirty bits. In the first word, bits 0 to 32 stand for the observed
     * fields listed in the flag mapping, and bit 33 (0x200000000) stands for a full rebind. Both
     * words start as all ones, but the constructor's invalidateAll narrows the first to bit 33
     * alone and clears the second before any binding runs. Outside these initializers, every read
     * and write of the words happens under synchronized(this).
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Builds the 52-slot view array (indices 0 to 51) from the inflated root and passes it to the
     * private constructor. Bound views are found by the tags the layout put on them, and the three
     * id-only views are found through sViewsWithIds.
     */
    public FragmentSignUpMoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class the named views by slot, together with 33, the number of observable
     * registration slots. That count must match the 33 cases in onFieldChange and the slot ids 0
     * to 32 passed to updateRegistration. The constructor then caches the unnamed views, clears
     * tags and creates callbacks, and it invalidates last so that the first executeBindings runs
     * every block.
     */
    private FragmentSignUpMoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 33
            , (com.renvolia.framework.view.AimTextView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[49]
            , (com.renvolia.framework.view.AimTextView) bindings[20]
            , (com.renvolia.framework.view.AimTextView) bindings[4]
            );
        // Each bound view's tag was needed only to find it while the array was built, and it is
        // cleared here.
        this.btnGoToSecondStep.setTag(null);
        this.edtLastName.setTag(null);
        this.edtPostcode.setTag(null);
        this.imgLocationCircle.setTag(null);
        this.imgLocationIcon.setTag(null);
        this.lytEmail.setTag(null);
        this.lytFirstStep.setTag(null);
        this.lytGoToSecondStep.setTag(null);
        this.lytSecondStep.setTag(null);
        this.lytThirdStep.setTag(null);
        // Each unnamed view is taken from its fixed slot. The cast must match the view type in the
        // layout, or a ClassCastException is thrown at construction.
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textfield.TextInputLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.renvolia.framework.view.AimTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.renvolia.framework.view.AimTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.renvolia.framework.view.AimTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.renvolia.framework.view.AimTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (android.widget.ProgressBar) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (com.google.android.material.textfield.TextInputLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.RelativeLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.ImageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.renvolia.framework.view.AimTextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (android.widget.ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.ImageView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.ProgressBar) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (com.renvolia.framework.view.AimTextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.spinner.setTag(null);
        this.srcMoreDetails.setTag(null);
        this.txtDob.setTag(null);
        this.txtSignUpTitle.setTag(null);
        // Stores this binding on the root view so that the library can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.lantevo.base.generated.callback.OnClickListener(this, 8);
        mCallback37 = new com.lantevo.base.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.lantevo.base.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback34 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.lantevo.base.generated.callback.OnClickListener(this, 9);
        // Called last, so every field above is set before the rebind it requests. It leaves only
        // the full-rebind bit set, which makes executeBindings run every block and attach the
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty words instead of ORing into them. Bit 33 alone is enough because every
     * field mask in executeBindings contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200000000L;
        }
        synchronized (this) {
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now; the base class decides when the
        // pending pass happens.
        requestRebind();
    }

    /**
     * Returns true while either word holds any bit, that is, after a field change, setViewModel or
     * invalidateAll and before executeBindings takes and clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Entry point for callers that only know the variable id at run time. Only BR.viewModel is
     * accepted, and the object is cast without a check, so anything else passed under that id
     * throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model itself in slot 14, stores it, marks bit 0x4000 and requests a
     * rebind. Because 0x4000 is in every field mask, replacing the view model re-reads and
     * re-registers all of its fields on the next pass. Passing null is allowed: the next pass then
     * shows defaults, for example GONE for most visibilities and alpha 0.3 for the step controls.
     */
    @Override
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM ViewModel) {
        // updateRegistration drops the listener on the previous object in slot 14 before it
        // listens to the new one.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Also tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification by the slot it was registered under, not by the field's
     * type. Slot numbers must stay in line with the updateRegistration calls in executeBindings
     * and with the flag bits, where slot n sets bit 1 << n. Returning true makes the base class
     * request a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreThirdStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFavouritesSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdStepButtonPressed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDobErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDob((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLastNameErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingLocationVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSocial((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPasswordErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelRepeatPasswordErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPreSecondStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelRepeatPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM) object, fieldId);
            case 15 :
                return onChangeViewModelFirstNameErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPostcodeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelSecondStepButtonPressed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelLoadingStationVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelSelectedGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelEmailErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelPostcodeErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelSecondStepEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelEmailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelThirdStepEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewModelPostcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelSendNewsletter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelLocationSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelNameVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeViewModelFirstStepVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, which is the id that ObservableField.set sends; any property-specific
     * id returns false and is ignored. A true result sets bit 0x1, which reruns the
     * preThirdStepVisible block and mboundView42's visibility.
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
     * Bit 0x2 reruns the block that picks mboundView45's circle, mboundView46's tint and
     * mboundView48's finish or skip-finish text.
     */
    private boolean onChangeViewModelFavouritesSet(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFavouritesSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects only the text of mboundView7.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only lytThirdStep's visibility.
     */
    private boolean onChangeViewModelThirdStepButtonPressed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelThirdStepButtonPressed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes three things together: mboundView19's text color, mboundView22's divider
     * color and mboundView23's visibility.
     */
    private boolean onChangeViewModelDobErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDobErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates txtDob's text and the opposing visibilities of the date views and their
     * hint.
     */
    private boolean onChangeViewModelDob(androidx.databinding.ObservableField<java.lang.String> ViewModelDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 sets both the error text and the error-enabled flag on mboundView14. The message
     * string is fixed, and only whether it is present changes.
     */
    private boolean onChangeViewModelLastNameErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLastNameErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns only setText on edtLastName.
     */
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 changes three things at once: edtPostcode's enabled state, the visibility of
     * mboundView32 and the visibility of progress bar mboundView35.
     */
    private boolean onChangeViewModelLoadingLocationVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingLocationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 switches mboundView5's visibility and the title string of txtSignUpTitle.
     */
    private boolean onChangeViewModelSocial(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSocial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the password error text and flag on mboundView8.
     */
    private boolean onChangeViewModelPasswordErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns the repeat-password error text and flag on mboundView10.
     */
    private boolean onChangeViewModelRepeatPasswordErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRepeatPasswordErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only mboundView29's visibility.
     */
    private boolean onChangeViewModelPreSecondStepVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPreSecondStepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns setText on mboundView11.
     */
    private boolean onChangeViewModelRepeatPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for notifications from the view model object itself. Only a whole-object change
     * (BR._all) marks bit 0x4000, and that makes every field block rerun. A notification carrying
     * a single property id is ignored, so a field object replaced on the view model is picked up
     * only after a whole-object change, setViewModel or invalidateAll.
     */
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reruns the first-name error text and flag on mboundView12.
     */
    private boolean onChangeViewModelFirstNameErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFirstNameErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is part of the postcode-error mask 0x200414000L, so a new error text also reruns
     * the postcodeErrorEnabled block.
     */
    private boolean onChangeViewModelPostcodeError(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives only lytSecondStep's visibility.
     */
    private boolean onChangeViewModelSecondStepButtonPressed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondStepButtonPressed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 toggles progress bar mboundView47 and the enabled state of mboundView48
     * together.
     */
    private boolean onChangeViewModelLoadingStationVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingStationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 reruns setText on mboundView13.
     */
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 reruns the gender block. That block re-reads the value, recomputes
     * mboundView16's visibility and passes the value back to bindSpinnerData.
     */
    private boolean onChangeViewModelSelectedGender(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 reruns the email error text and flag on lytEmail.
     */
    private boolean onChangeViewModelEmailErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 drives mboundView36's error flag and, through the postcode-error mask, its
     * error text.
     */
    private boolean onChangeViewModelPostcodeErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPostcodeErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 shows or hides mboundView8 and mboundView10 together.
     */
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 drives seven views: the alpha of btnGoToSecondStep and mboundView30, the
     * enabled state of btnGoToSecondStep, lytGoToSecondStep and mboundView29, mboundView2's
     * circle, mboundView27's visibility and mboundView3's tint.
     */
    private boolean onChangeViewModelSecondStepEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondStepEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 drives only lytEmail's visibility.
     */
    private boolean onChangeViewModelEmailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 drives the enabled state, alpha and visibility of the third-step controls,
     * mboundView38 through mboundView43.
     */
    private boolean onChangeViewModelThirdStepEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelThirdStepEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 reruns setText on edtPostcode.
     */
    private boolean onChangeViewModelPostcode(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 reruns setChecked on the newsletter checkbox.
     */
    private boolean onChangeViewModelSendNewsletter(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendNewsletter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 updates imgLocationCircle's drawable and imgLocationIcon's tint.
     */
    private boolean onChangeViewModelLocationSet(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLocationSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 reruns setText on mboundView9.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 shows or hides mboundView12 and mboundView14 together.
     */
    private boolean onChangeViewModelNameVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 (0x100000000L) lies above the int range, which is why every mask is a long literal.
     * It drives lytFirstStep's visibility.
     */
    private boolean onChangeViewModelFirstStepVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFirstStepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of both dirty words and clears them under the lock, so a field change that
     * arrives mid-pass sets fresh bits and causes another pass instead of being lost. The pass
     * then has two phases. It first computes every value whose inputs are dirty, re-registering
     * each field it reads, and only then writes to the views, each write guarded by the same mask
     * as its inputs. Bits from 34 upward are set only on the local copy and record which branch a
     * value took in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once. Where a block runs with a null view model or field, its
        // defaults (null, false or 0) are what the views receive.
        com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
        float viewModelThirdStepEnabledAlpha = 0;
        boolean viewModelSelectedGenderJavaLangObjectNull = false;
        int viewModelSecondStepEnabledTint = 0;
        int viewModelLocationSetTint = 0;
        android.graphics.drawable.Drawable viewModelFavouritesSetCircle = null;
        java.lang.String viewModelEmailGet = null;
        int viewModelThirdStepButtonPressedVisibility = 0;
        int viewModelDobErrorEnabledTextColor = 0;
        int viewModelDobErrorEnabledVisibility = 0;
        java.lang.String viewModelFavouritesSetFinishText = null;
        int viewModelPreThirdStepVisibleVisibility = 0;
        boolean viewModelLastNameErrorEnabledGet = false;
        java.lang.String viewModelDobGet = null;
        int viewModelDobHintVisibility = 0;
        java.lang.String viewModelLastNameError = null;
        java.lang.String viewModelLastNameGet = null;
        int viewModelLoadingLocationProgressVisibility = 0;
        java.lang.String viewModelSocialTitle = null;
        int viewModelFirstStepVisibility = 0;
        boolean viewModelLoadingLocationNotVisible = false;
        int viewModelThirdStepEnabledVisibility = 0;
        boolean viewModelPasswordErrorEnabledGet = false;
        java.lang.String viewModelPasswordError = null;
        java.lang.String viewModelRepeatPasswordError = null;
        int viewModelPreSecondStepVisibility = 0;
        java.lang.String viewModelRepeatPasswordGet = null;
        boolean viewModelFirstNameErrorEnabledGet = false;
        java.lang.String viewModelFirstNameError = null;
        int viewModelSecondStepButtonPressedVisibility = 0;
        boolean viewModelLoadingStationNotVisible = false;
        java.lang.String viewModelFirstNameGet = null;
        int viewModelLoadingStationProgressVisibility = 0;
        java.lang.String viewModelSelectedGenderGet = null;
        boolean viewModelEmailErrorEnabledGet = false;
        float viewModelSecondStepEnabledAlpha = 0;
        android.graphics.drawable.Drawable viewModelSecondStepEnabledCircle = null;
        int viewModelEmailVisibility = 0;
        int viewModelSecondStepEnabledVisibility = 0;
        int viewModelLoadingLocationContentVisibility = 0;
        java.lang.String viewModelPostcodeGet = null;
        boolean viewModelSendNewsletterGet = false;
        int viewModelSocialVisibility = 0;
        android.graphics.drawable.Drawable viewModelLocationSetCircle = null;
        java.lang.String viewModelPasswordGet = null;
        int viewModelDobErrorEnabledDividerColor = 0;
        int viewModelFavouritesSetTint = 0;
        boolean viewModelSecondStepEnabledGet = false;
        java.lang.String viewModelEmailError = null;
        boolean viewModelRepeatPasswordErrorEnabledGet = false;
        boolean viewModelPostcodeErrorEnabledGet = false;
        int viewModelPasswordVisibility = 0;
        int viewModelNameVisibility = 0;
        int viewModelDobVisibility = 0;
        boolean viewModelThirdStepEnabledGet = false;
        java.lang.String viewModelPostcodeErrorGet = null;
        boolean viewModelSelectedGenderNotHint = false;
        java.lang.String viewModelPostcodeErrorEnabledError = null;
        int viewModelSelectedGenderVisibility = 0;

        // 0x3ffffffffL spans bits 0 to 33, every observed slot plus the full-rebind bit, so this
        // test fails only when nothing the reads depend on is dirty.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

            // Each block's mask is its own slot bit plus 0x4000 (view model replaced) and
            // 0x200000000 (full rebind). Here 0x200004001L = 0x200000000 | 0x4000 | 0x1, so
            // preThirdStepVisible is re-read after its own change, after a new view model or after
            // invalidateAll, and after no other change.
            if ((dirtyFlags & 0x200004001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPreThirdStepVisible = null;
                if (viewModel != null) {
                    viewModelPreThirdStepVisible = viewModel.preThirdStepVisible;
                }
                // After this call, slot 0 observes whichever field object the view model holds
                // now, or nothing when that is null.
                updateRegistration(0, viewModelPreThirdStepVisible);
                // safeUnbox turns a null Boolean into false. A missing view model, a null field
                // and a field holding null therefore all hide mboundView42 with GONE.
                boolean viewModelPreThirdStepVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreThirdStepVisible != null ? viewModelPreThirdStepVisible.get() : null);
                if (viewModelPreThirdStepVisibleGet) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
                viewModelPreThirdStepVisibleVisibility = viewModelPreThirdStepVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200004002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFavouritesSet = null;
                if (viewModel != null) {
                    viewModelFavouritesSet = viewModel.favouritesSet;
                }
                updateRegistration(1, viewModelFavouritesSet);
                boolean viewModelFavouritesSetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavouritesSet != null ? viewModelFavouritesSet.get() : null);
                if (viewModelFavouritesSetGet) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
                // Resources are looked up at bind time from the target views. For example,
                // favouritesSet true gives the success circle, the validation_correct tint and the
                // sign_up_page_finish label, while false or null gives the plain circle, the
                // secondary tint and the skip-finish label.
                viewModelFavouritesSetCircle = getDrawableFromResource(mboundView45, viewModelFavouritesSetGet ? R.drawable.circle_account_success : R.drawable.circle_account);
                viewModelFavouritesSetTint = getColorFromResource(mboundView46, viewModelFavouritesSetGet ? R.color.validation_correct : R.color.secondary);
                viewModelFavouritesSetFinishText = mboundView48.getResources().getString(viewModelFavouritesSetGet ? R.string.sign_up_page_finish : R.string.sign_up_page_skip_finish);
            }
            if ((dirtyFlags & 0x200004004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(2, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x200004008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelThirdStepButtonPressed = null;
                if (viewModel != null) {
                    viewModelThirdStepButtonPressed = viewModel.thirdStepButtonPressed;
                }
                updateRegistration(3, viewModelThirdStepButtonPressed);
                viewModelThirdStepButtonPressedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdStepButtonPressed != null ? viewModelThirdStepButtonPressed.get() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200004010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelDobErrorEnabled = null;
                if (viewModel != null) {
                    viewModelDobErrorEnabled = viewModel.dobErrorEnabled;
                }
                updateRegistration(4, viewModelDobErrorEnabled);
                // With dobErrorEnabled true, mboundView19's text and mboundView22's divider both
                // take validation_error and mboundView23 becomes VISIBLE. False or null gives
                // secondary for both and GONE.
                boolean viewModelDobErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDobErrorEnabled != null ? viewModelDobErrorEnabled.get() : null);
                if (viewModelDobErrorEnabledGet) {
                    dirtyFlags = dirtyFlags | 0x200000000000L | 0x200000000000000L | 0x2000000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000000L | 0x100000000000000L | 0x1000000000000000L;
                }
                viewModelDobErrorEnabledTextColor = getColorFromResource(mboundView19, viewModelDobErrorEnabledGet ? R.color.validation_error : R.color.secondary);
                viewModelDobErrorEnabledVisibility = viewModelDobErrorEnabledGet ? View.VISIBLE : View.GONE;
                viewModelDobErrorEnabledDividerColor = getColorFromResource(mboundView22, viewModelDobErrorEnabledGet ? R.color.validation_error : R.color.secondary);
            }
            if ((dirtyFlags & 0x200004020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDob = null;
                if (viewModel != null) {
                    viewModelDob = viewModel.dob;
                }
                updateRegistration(5, viewModelDob);
                if (viewModelDob != null) {
                    viewModelDobGet = viewModelDob.get();
                }
                // the hint shows while no date is chosen, the date once it is
                viewModelDobHintVisibility = viewModelDobGet == null ? View.VISIBLE : View.GONE;
                viewModelDobVisibility = viewModelDobGet != null ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200004040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLastNameErrorEnabled = null;
                if (viewModel != null) {
                    viewModelLastNameErrorEnabled = viewModel.lastNameErrorEnabled;
                }
                updateRegistration(6, viewModelLastNameErrorEnabled);
                viewModelLastNameErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastNameErrorEnabled != null ? viewModelLastNameErrorEnabled.get() : null);
                // The error string is built only when the error is enabled. Otherwise null is
                // passed to setError, which clears any message on mboundView14.
                viewModelLastNameError = viewModelLastNameErrorEnabledGet ? mboundView14.getResources().getString(R.string.sign_up_page_error_last_name_msg) : null;
            }
            if ((dirtyFlags & 0x200004080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.lastName;
                }
                updateRegistration(7, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x200004100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingLocationVisible = null;
                if (viewModel != null) {
                    viewModelLoadingLocationVisible = viewModel.loadingLocationVisible;
                }
                updateRegistration(8, viewModelLoadingLocationVisible);
                boolean viewModelLoadingLocationVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLocationVisible != null ? viewModelLoadingLocationVisible.get() : null);
                // One boolean drives three opposite states. Loading true gives content GONE,
                // progress VISIBLE and the postcode field disabled, and false gives the reverse.
                viewModelLoadingLocationContentVisibility = viewModelLoadingLocationVisibleGet ? View.GONE : View.VISIBLE;
                viewModelLoadingLocationProgressVisibility = viewModelLoadingLocationVisibleGet ? View.VISIBLE : View.GONE;
                viewModelLoadingLocationNotVisible = !viewModelLoadingLocationVisibleGet;
            }
            if ((dirtyFlags & 0x200004200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSocial = null;
                if (viewModel != null) {
                    viewModelSocial = viewModel.social;
                }
                updateRegistration(9, viewModelSocial);
                boolean viewModelSocialGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSocial != null ? viewModelSocial.get() : null);
                if (viewModelSocialGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
                viewModelSocialVisibility = viewModelSocialGet ? View.VISIBLE : View.GONE;
                // The title switches between the social and the standard sign-up string, and
                // mboundView5 is VISIBLE only in the social case.
                viewModelSocialTitle = txtSignUpTitle.getResources().getString(viewModelSocialGet ? R.string.sign_up_page_create_social : R.string.sign_up_page_create);
            }
            if ((dirtyFlags & 0x200004400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordErrorEnabled = null;
                if (viewModel != null) {
                    viewModelPasswordErrorEnabled = viewModel.passwordErrorEnabled;
                }
                updateRegistration(10, viewModelPasswordErrorEnabled);
                viewModelPasswordErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordErrorEnabled != null ? viewModelPasswordErrorEnabled.get() : null);
                if (viewModelPasswordErrorEnabledGet) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
                viewModelPasswordError = viewModelPasswordErrorEnabledGet ? mboundView8.getResources().getString(R.string.sign_up_page_error_password_msg) : null;
            }
            if ((dirtyFlags & 0x200004800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelRepeatPasswordErrorEnabled = null;
                if (viewModel != null) {
                    viewModelRepeatPasswordErrorEnabled = viewModel.repeatPasswordErrorEnabled;
                }
                updateRegistration(11, viewModelRepeatPasswordErrorEnabled);
                viewModelRepeatPasswordErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeatPasswordErrorEnabled != null ? viewModelRepeatPasswordErrorEnabled.get() : null);
                if (viewModelRepeatPasswordErrorEnabledGet) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
                viewModelRepeatPasswordError = viewModelRepeatPasswordErrorEnabledGet ? mboundView10.getResources().getString(R.string.sign_up_page_error_repeat_password_msg) : null;
            }
            if ((dirtyFlags & 0x200005000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPreSecondStepVisible = null;
                if (viewModel != null) {
                    viewModelPreSecondStepVisible = viewModel.preSecondStepVisible;
                }
                updateRegistration(12, viewModelPreSecondStepVisible);
                viewModelPreSecondStepVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreSecondStepVisible != null ? viewModelPreSecondStepVisible.get() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200006000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPassword = null;
                if (viewModel != null) {
                    viewModelRepeatPassword = viewModel.repeatPassword;
                }
                updateRegistration(13, viewModelRepeatPassword);
                if (viewModelRepeatPassword != null) {
                    viewModelRepeatPasswordGet = viewModelRepeatPassword.get();
                }
            }
            if ((dirtyFlags & 0x20000c000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstNameErrorEnabled = null;
                if (viewModel != null) {
                    viewModelFirstNameErrorEnabled = viewModel.firstNameErrorEnabled;
                }
                updateRegistration(15, viewModelFirstNameErrorEnabled);
                viewModelFirstNameErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstNameErrorEnabled != null ? viewModelFirstNameErrorEnabled.get() : null);
                viewModelFirstNameError = viewModelFirstNameErrorEnabledGet ? mboundView12.getResources().getString(R.string.sign_up_page_error_name_msg) : null;
            }
            if ((dirtyFlags & 0x200024000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondStepButtonPressed = null;
                if (viewModel != null) {
                    viewModelSecondStepButtonPressed = viewModel.secondStepButtonPressed;
                }
                updateRegistration(17, viewModelSecondStepButtonPressed);
                viewModelSecondStepButtonPressedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondStepButtonPressed != null ? viewModelSecondStepButtonPressed.get() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200044000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingStationVisible = null;
                if (viewModel != null) {
                    viewModelLoadingStationVisible = viewModel.loadingStationVisible;
                }
                updateRegistration(18, viewModelLoadingStationVisible);
                boolean viewModelLoadingStationVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStationVisible != null ? viewModelLoadingStationVisible.get() : null);
                // While loadingStationVisible is true, mboundView47 shows and mboundView48 is
                // disabled, so its finishSetUp click does nothing during loading.
                viewModelLoadingStationProgressVisibility = viewModelLoadingStationVisibleGet ? View.VISIBLE : View.GONE;
                viewModelLoadingStationNotVisible = !viewModelLoadingStationVisibleGet;
            }
            if ((dirtyFlags & 0x200084000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.firstName;
                }
                updateRegistration(19, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
            if ((dirtyFlags & 0x200104000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSelectedGender = null;
                if (viewModel != null) {
                    viewModelSelectedGender = viewModel.selectedGender;
                }
                updateRegistration(20, viewModelSelectedGender);
                if (viewModelSelectedGender != null) {
                    viewModelSelectedGenderGet = viewModelSelectedGender.get();
                }
                // Records on the local copy whether a gender value exists: bit 0x2000000000000
                // when it is non-null and 0x1000000000000 when it is null. Only the first bit lets
                // the hint comparison further down run.
                viewModelSelectedGenderJavaLangObjectNull = (viewModelSelectedGenderGet) != (null);
                if (viewModelSelectedGenderJavaLangObjectNull) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x200204000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailErrorEnabled = null;
                if (viewModel != null) {
                    viewModelEmailErrorEnabled = viewModel.emailErrorEnabled;
                }
                updateRegistration(21, viewModelEmailErrorEnabled);
                viewModelEmailErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailErrorEnabled != null ? viewModelEmailErrorEnabled.get() : null);
                if (viewModelEmailErrorEnabledGet) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
                viewModelEmailError = viewModelEmailErrorEnabledGet ? lytEmail.getResources().getString(R.string.sign_up_page_error_email_msg) : null;
            }
            if ((dirtyFlags & 0x200414000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPostcodeErrorEnabled = null;
                if (viewModel != null) {
                    viewModelPostcodeErrorEnabled = viewModel.postcodeErrorEnabled;
                }
                updateRegistration(22, viewModelPostcodeErrorEnabled);
                viewModelPostcodeErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostcodeErrorEnabled != null ? viewModelPostcodeErrorEnabled.get() : null);
                // Bit 0x800000000 is set only in the enabled case, and it gates the read of
                // postcodeError after this section. When the error is disabled, postcodeError is
                // neither read nor registered in this pass.
                if (viewModelPostcodeErrorEnabledGet) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x200804000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordVisible = null;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.passwordVisible;
                }
                updateRegistration(23, viewModelPasswordVisible);
                viewModelPasswordVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x201004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondStepEnabled = null;
                if (viewModel != null) {
                    viewModelSecondStepEnabled = viewModel.secondStepEnabled;
                }
                updateRegistration(24, viewModelSecondStepEnabled);
                viewModelSecondStepEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondStepEnabled != null ? viewModelSecondStepEnabled.get() : null);
                if (viewModelSecondStepEnabledGet) {
                    dirtyFlags = dirtyFlags | 0x20000000000L | 0x80000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000000L | 0x40000000000L;
                }
                // Example: secondStepEnabled false gives alpha 0.3, the plain circle, the
                // secondary tint, mboundView27 GONE and the controls disabled. True gives 1.0, the
                // success circle, validation_correct, VISIBLE and enabled.
                viewModelSecondStepEnabledAlpha = viewModelSecondStepEnabledGet ? 1.0F : 0.3F;
                viewModelSecondStepEnabledCircle = getDrawableFromResource(mboundView2, viewModelSecondStepEnabledGet ? R.drawable.circle_account_success : R.drawable.circle_account);
                viewModelSecondStepEnabledTint = getColorFromResource(mboundView3, viewModelSecondStepEnabledGet ? R.color.validation_correct : R.color.secondary);
                viewModelSecondStepEnabledVisibility = viewModelSecondStepEnabledGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x202004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailVisible = null;
                if (viewModel != null) {
                    viewModelEmailVisible = viewModel.emailVisible;
                }
                updateRegistration(25, viewModelEmailVisible);
                boolean viewModelEmailVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailVisible != null ? viewModelEmailVisible.get() : null);
                if (viewModelEmailVisibleGet) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
                viewModelEmailVisibility = viewModelEmailVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x204004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelThirdStepEnabled = null;
                if (viewModel != null) {
                    viewModelThirdStepEnabled = viewModel.thirdStepEnabled;
                }
                updateRegistration(26, viewModelThirdStepEnabled);
                viewModelThirdStepEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdStepEnabled != null ? viewModelThirdStepEnabled.get() : null);
                if (viewModelThirdStepEnabledGet) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
                // The same 1.0 or 0.3 rule later dims mboundView41 and mboundView43 for the third
                // step.
                viewModelThirdStepEnabledAlpha = viewModelThirdStepEnabledGet ? 1.0F : 0.3F;
                viewModelThirdStepEnabledVisibility = viewModelThirdStepEnabledGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x208004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;
                if (viewModel != null) {
                    viewModelPostcode = viewModel.postcode;
                }
                updateRegistration(27, viewModelPostcode);
                if (viewModelPostcode != null) {
                    viewModelPostcodeGet = viewModelPostcode.get();
                }
            }
            if ((dirtyFlags & 0x210004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendNewsletter = null;
                if (viewModel != null) {
                    viewModelSendNewsletter = viewModel.sendNewsletter;
                }
                updateRegistration(28, viewModelSendNewsletter);
                // A null sendNewsletter is read as unchecked.
                viewModelSendNewsletterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendNewsletter != null ? viewModelSendNewsletter.get() : null);
            }
            if ((dirtyFlags & 0x220004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLocationSet = null;
                if (viewModel != null) {
                    viewModelLocationSet = viewModel.locationSet;
                }
                updateRegistration(29, viewModelLocationSet);
                boolean viewModelLocationSetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationSet != null ? viewModelLocationSet.get() : null);
                // locationSet true tints the location icon validation_correct and shows the
                // success circle. False or null uses secondary and the plain circle.
                viewModelLocationSetTint = getColorFromResource(imgLocationIcon, viewModelLocationSetGet ? R.color.validation_correct : R.color.secondary);
                viewModelLocationSetCircle = getDrawableFromResource(imgLocationCircle, viewModelLocationSetGet ? R.drawable.circle_account_success : R.drawable.circle_account);
            }
            if ((dirtyFlags & 0x240004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(30, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x280004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelNameVisible = null;
                if (viewModel != null) {
                    viewModelNameVisible = viewModel.nameVisible;
                }
                updateRegistration(31, viewModelNameVisible);
                viewModelNameVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameVisible != null ? viewModelNameVisible.get() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstStepVisible = null;
                if (viewModel != null) {
                    viewModelFirstStepVisible = viewModel.firstStepVisible;
                }
                updateRegistration(32, viewModelFirstStepVisible);
                viewModelFirstStepVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstStepVisible != null ? viewModelFirstStepVisible.get() : null) ? View.VISIBLE : View.GONE;
            }
        }
        // the postcode error text is only read while the postcode error is enabled
        if ((dirtyFlags & 0x800000000L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelPostcodeError = null;
            if (viewModel != null) {
                viewModelPostcodeError = viewModel.postcodeError;
            }
            // Slot 16 is re-registered on each pass that takes this branch. A later change to the
            // text then sets bit 0x10000 and, through the shared mask, also reruns the enabled
            // check.
            updateRegistration(16, viewModelPostcodeError);
            if (viewModelPostcodeError != null) {
                viewModelPostcodeErrorGet = viewModelPostcodeError.get();
            }
        }
        // set when a gender is selected; checks it against the hint entry
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            boolean viewModelSelectedGenderIsHint = false;
            if (viewModelSelectedGenderGet != null) {
                // Compares by string content with the hint resource, so a selection holding the
                // hint text counts as no selection. A null value never reaches equals.
                viewModelSelectedGenderIsHint = viewModelSelectedGenderGet.equals(mboundView16.getResources().getString(R.string.sign_up_page_gender_hint));
            }
            viewModelSelectedGenderNotHint = !viewModelSelectedGenderIsHint;
        }
        if ((dirtyFlags & 0x200414000L) != 0) {
            // Example: enabled true with postcodeError holding a message passes that message to
            // mboundView36. Enabled false passes null, whatever postcodeError holds.
            viewModelPostcodeErrorEnabledError = viewModelPostcodeErrorEnabledGet ? viewModelPostcodeErrorGet : null;
        }
        if ((dirtyFlags & 0x200104000L) != 0) {
            // Combines both checks. Null gives INVISIBLE, a value equal to the hint gives
            // INVISIBLE, and any other value gives VISIBLE. INVISIBLE rather than GONE keeps
            // mboundView16's space in the layout.
            viewModelSelectedGenderVisibility = (viewModelSelectedGenderJavaLangObjectNull ? viewModelSelectedGenderNotHint : false) ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x201004000L) != 0) {
            // setAlpha exists only from API 11 and setImageTintList only from API 21, so on older
            // builds these writes are skipped and the step controls are neither dimmed nor tinted.
            if(getBuildSdkInt() >= 11) {
                this.btnGoToSecondStep.setAlpha(viewModelSecondStepEnabledAlpha);
                this.mboundView30.setAlpha(viewModelSecondStepEnabledAlpha);
            }
            // btnGoToSecondStep and mboundView29 both carry goToSecondStep callbacks and both are
            // disabled when secondStepEnabled is false, so neither click reaches the view model
            // then. mboundView26, the third goToSecondStep source, is not disabled here.
            this.btnGoToSecondStep.setEnabled(viewModelSecondStepEnabledGet);
            this.lytGoToSecondStep.setEnabled(viewModelSecondStepEnabledGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelSecondStepEnabledCircle);
            this.mboundView27.setVisibility(viewModelSecondStepEnabledVisibility);
            this.mboundView29.setEnabled(viewModelSecondStepEnabledGet);
            if(getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelSecondStepEnabledTint));
            }
        }
        // Bit 33 alone guards this block, so listeners and text watchers are attached only on the
        // first pass and after invalidateAll, never on ordinary field changes. They are attached
        // before the text and checked-state writes further down in the same pass, so those writes
        // can already trigger the inverse listeners and newsLetterChanged.
        if ((dirtyFlags & 0x200000000L) != 0) {
            this.btnGoToSecondStep.setOnClickListener(mCallback35);
            // setTextWatcher replaces the watcher it added earlier on the same view instead of
            // stacking another, so repeated full rebinds leave one watcher per field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback32);
            // Passing null as the inverse listener means the checkbox state is never written into
            // sendNewsletter here. It reaches the view model only through newsLetterChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView24, mCallback33, (androidx.databinding.InverseBindingListener)null);
            this.mboundView26.setOnClickListener(mCallback34);
            this.mboundView29.setOnClickListener(mCallback36);
            this.mboundView39.setOnClickListener(mCallback37);
            this.mboundView41.setOnClickListener(mCallback38);
            this.mboundView42.setOnClickListener(mCallback39);
            this.mboundView48.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDobandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x200004080L) != 0) {
            // setText leaves the view alone when the text is equal. This keeps the cursor in place
            // while the user types and ends the round trip that the text watcher started.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x200004100L) != 0) {
            // The postcode field can be edited only while no location is loading.
            this.edtPostcode.setEnabled(viewModelLoadingLocationNotVisible);
            this.mboundView32.setVisibility(viewModelLoadingLocationContentVisibility);
            this.mboundView35.setVisibility(viewModelLoadingLocationProgressVisibility);
        }
        if ((dirtyFlags & 0x208004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostcode, viewModelPostcodeGet);
        }
        if ((dirtyFlags & 0x220004000L) != 0) {
            // Writes the circle and tint picked from locationSet. The tint is skipped below API
            // 21.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLocationCircle, viewModelLocationSetCircle);
            if(getBuildSdkInt() >= 21) {
                this.imgLocationIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelLocationSetTint));
            }
        }
        if ((dirtyFlags & 0x202004000L) != 0) {
            this.lytEmail.setVisibility(viewModelEmailVisibility);
        }
        if ((dirtyFlags & 0x200204000L) != 0) {
            // setError and setErrorEnabled are issued together, and the message is null whenever
            // the flag is false, so turning the flag off also drops the old message.
            this.lytEmail.setError(viewModelEmailError);
            this.lytEmail.setErrorEnabled(viewModelEmailErrorEnabledGet);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            this.lytFirstStep.setVisibility(viewModelFirstStepVisibility);
        }
        if ((dirtyFlags & 0x200024000L) != 0) {
            // The second and third steps become visible from the ButtonPressed fields.
            // secondStepEnabled and thirdStepEnabled only dim and disable controls.
            this.lytSecondStep.setVisibility(viewModelSecondStepButtonPressedVisibility);
        }
        if ((dirtyFlags & 0x200004008L) != 0) {
            this.lytThirdStep.setVisibility(viewModelThirdStepButtonPressedVisibility);
        }
        if ((dirtyFlags & 0x200804000L) != 0) {
            // passwordVisible shows or hides both password layouts together.
            this.mboundView10.setVisibility(viewModelPasswordVisibility);
            this.mboundView8.setVisibility(viewModelPasswordVisibility);
        }
        if ((dirtyFlags & 0x200004800L) != 0) {
            this.mboundView10.setError(viewModelRepeatPasswordError);
            this.mboundView10.setErrorEnabled(viewModelRepeatPasswordErrorEnabledGet);
        }
        if ((dirtyFlags & 0x200006000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRepeatPasswordGet);
        }
        if ((dirtyFlags & 0x280004000L) != 0) {
            // nameVisible shows or hides both name layouts together.
            this.mboundView12.setVisibility(viewModelNameVisibility);
            this.mboundView14.setVisibility(viewModelNameVisibility);
        }
        if ((dirtyFlags & 0x20000c000L) != 0) {
            this.mboundView12.setError(viewModelFirstNameError);
            this.mboundView12.setErrorEnabled(viewModelFirstNameErrorEnabledGet);
        }
        if ((dirtyFlags & 0x200084000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x200004040L) != 0) {
            this.mboundView14.setError(viewModelLastNameError);
            this.mboundView14.setErrorEnabled(viewModelLastNameErrorEnabledGet);
        }
        if ((dirtyFlags & 0x200104000L) != 0) {
            this.mboundView16.setVisibility(viewModelSelectedGenderVisibility);
            // Unlike the text watchers, the spinner's inverse listener is passed on every pass of
            // this block, together with the value to select.
            com.lantevo.base.utils.MetroViewUtils.bindSpinnerData(this.spinner, viewModelSelectedGenderGet, spinnerselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x200004010L) != 0) {
            this.mboundView19.setTextColor(viewModelDobErrorEnabledTextColor);
            // The chosen color is wrapped in a ColorDrawable for the divider's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDobErrorEnabledDividerColor));
            this.mboundView23.setVisibility(viewModelDobErrorEnabledVisibility);
        }
        if ((dirtyFlags & 0x200004020L) != 0) {
            // txtDob and mboundView19 share one visibility, and mboundView21 always takes the
            // opposite one.
            this.mboundView19.setVisibility(viewModelDobVisibility);
            this.mboundView21.setVisibility(viewModelDobHintVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDob, viewModelDobGet);
            this.txtDob.setVisibility(viewModelDobVisibility);
        }
        if ((dirtyFlags & 0x210004000L) != 0) {
            // The adapter's setChecked touches the box only when its state differs, and a real
            // change fires mCallback33. A sendNewsletter update pushed from the view model
            // therefore also calls newsLetterChanged with the new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView24, viewModelSendNewsletterGet);
        }
        if ((dirtyFlags & 0x200005000L) != 0) {
            this.mboundView29.setVisibility(viewModelPreSecondStepVisibility);
        }
        if ((dirtyFlags & 0x200414000L) != 0) {
            // Error text and error flag use different masks here. The text also depends on
            // postcodeError (0x10000) and the flag does not, so a new message alone updates only
            // setError.
            this.mboundView36.setError(viewModelPostcodeErrorEnabledError);
        }
        if ((dirtyFlags & 0x200404000L) != 0) {
            this.mboundView36.setErrorEnabled(viewModelPostcodeErrorEnabledGet);
        }
        if ((dirtyFlags & 0x204004000L) != 0) {
            // thirdStepEnabled false disables mboundView41 and mboundView42, which both carry
            // goToThirdStep callbacks. mboundView39, the third such source, stays clickable.
            this.mboundView38.setEnabled(viewModelThirdStepEnabledGet);
            this.mboundView40.setVisibility(viewModelThirdStepEnabledVisibility);
            this.mboundView41.setEnabled(viewModelThirdStepEnabledGet);
            this.mboundView42.setEnabled(viewModelThirdStepEnabledGet);
            if(getBuildSdkInt() >= 11) {
                this.mboundView41.setAlpha(viewModelThirdStepEnabledAlpha);
                this.mboundView43.setAlpha(viewModelThirdStepEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x200004001L) != 0) {
            // preThirdStepVisible can hide mboundView42 entirely, on top of the enabled state set
            // just above.
            this.mboundView42.setVisibility(viewModelPreThirdStepVisibleVisibility);
        }
        if ((dirtyFlags & 0x200004002L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView45, viewModelFavouritesSetCircle);
            // Sets mboundView48 to the finish or skip-finish string picked from favouritesSet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, viewModelFavouritesSetFinishText);
            if(getBuildSdkInt() >= 21) {
                this.mboundView46.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelFavouritesSetTint));
            }
        }
        if ((dirtyFlags & 0x200044000L) != 0) {
            this.mboundView47.setVisibility(viewModelLoadingStationProgressVisibility);
            this.mboundView48.setEnabled(viewModelLoadingStationNotVisible);
        }
        if ((dirtyFlags & 0x200004200L) != 0) {
            this.mboundView5.setVisibility(viewModelSocialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSignUpTitle, viewModelSocialTitle);
        }
        if ((dirtyFlags & 0x200004004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x200004400L) != 0) {
            this.mboundView8.setError(viewModelPasswordError);
            this.mboundView8.setErrorEnabled(viewModelPasswordErrorEnabledGet);
        }
        if ((dirtyFlags & 0x240004000L) != 0) {
            // Pushes the password text back into mboundView9 after each password change. Because
            // of the equality check in setText, a value the user just typed is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
        // Routes every click by the source id fixed in the constructor and ignores which view was
        // clicked. Each branch does nothing when no view model is set, and an id outside 1 to 9
        // matches no case.
        switch(sourceId) {
            // Id 1, from mboundView18.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDatePickerDialog();
                }
                break;
            }
            // Ids 8, 7 and 6, from mboundView42, mboundView41 and mboundView39, all run
            // goToThirdStep and differ only in their source view.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToThirdStep();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToThirdStep();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToThirdStep();
                }
                break;
            }
            // Ids 5, 4 and 3, from mboundView29, btnGoToSecondStep and mboundView26, all run
            // goToSecondStep.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.goToSecondStep();
                }
                break;
            }
            // Id 9, from mboundView48, which is disabled while loadingStationVisible is true.
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.finishSetUp();
                }
                break;
            }
        }
    }
    /**
     * Handles the single checked-change source, id 2, without looking at the id, and passes the
     * new checked state to newsLetterChanged. setChecked in executeBindings can also fire it, so
     * newsLetterChanged sees changes that started in the view model as well as user taps. With no
     * view model the change is dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.newsLetterChanged(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.preThirdStepVisible
        flag 1 (0x2L): viewModel.favouritesSet
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.thirdStepButtonPressed
        flag 4 (0x10L): viewModel.dobErrorEnabled
        flag 5 (0x20L): viewModel.dob
        flag 6 (0x40L): viewModel.lastNameErrorEnabled
        flag 7 (0x80L): viewModel.lastName
        flag 8 (0x100L): viewModel.loadingLocationVisible
        flag 9 (0x200L): viewModel.social
        flag 10 (0x400L): viewModel.passwordErrorEnabled
        flag 11 (0x800L): viewModel.repeatPasswordErrorEnabled
        flag 12 (0x1000L): viewModel.preSecondStepVisible
        flag 13 (0x2000L): viewModel.repeatPassword
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): viewModel.firstNameErrorEnabled
        flag 16 (0x10000L): viewModel.postcodeError
        flag 17 (0x20000L): viewModel.secondStepButtonPressed
        flag 18 (0x40000L): viewModel.loadingStationVisible
        flag 19 (0x80000L): viewModel.firstName
        flag 20 (0x100000L): viewModel.selectedGender
        flag 21 (0x200000L): viewModel.emailErrorEnabled
        flag 22 (0x400000L): viewModel.postcodeErrorEnabled
        flag 23 (0x800000L): viewModel.passwordVisible
        flag 24 (0x1000000L): viewModel.secondStepEnabled
        flag 25 (0x2000000L): viewModel.emailVisible
        flag 26 (0x4000000L): viewModel.thirdStepEnabled
        flag 27 (0x8000000L): viewModel.postcode
        flag 28 (0x10000000L): viewModel.sendNewsletter
        flag 29 (0x20000000L): viewModel.locationSet
        flag 30 (0x40000000L): viewModel.password
        flag 31 (0x80000000L): viewModel.nameVisible
        flag 32 (0x100000000L): viewModel.firstStepVisible
        flag 33 (0x200000000L): null
    flag mapping end*/
}
