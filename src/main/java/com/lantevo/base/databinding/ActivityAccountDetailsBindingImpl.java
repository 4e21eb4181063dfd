/*
 * Binds the account details layout to form values (full name, postcode, gender, date of birth), to
 * loading, validity and per-field error switches, and to an activity that receives clicks. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. Bit 0x800 stands for a full refresh and is the only path that attaches the text
 * watchers and the two click listeners. Text typed into the name, postcode and date views, and
 * spinner selections, flow back through the InverseBindingListener fields into the same setters,
 * while clicks come back through _internalCallbackOnClick.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implementing the Listener interface lets both click listeners built in the constructor call back
 * into _internalCallbackOnClick with their own source id.
 */
public class ActivityAccountDetailsBindingImpl extends ActivityAccountDetailsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar carries no binding expression, so its id is listed here so that mapBindings
        // still places it in slot 15 of the bindings array.
        sViewsWithIds.put(R.id.tlbAccountDetails, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is that view's slot in the bindings array filled by
     * mapBindings, as the constructor's casts show.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView13;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView6;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtFullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fullName
            //         is setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFullName);
            // localize variables for thread safety
            // fullName
            java.lang.String fullName = mFullName;

            // Going through the setter sets bit 0x2 and requests a rebind, so executeBindings runs
            // setText on edtFullName again with the value just read.
            setFullName(((java.lang.String) (callbackArg_0)));
        }
    };
    private androidx.databinding.InverseBindingListener edtPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of postcode
            //         is setPostcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostcode);
            // localize variables for thread safety
            // postcode
            java.lang.String postcode = mPostcode;

            // Sets bit 0x1, so the next pass rebinds edtPostcode with this value.
            setPostcode(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Reads the spinner's current choice through MetroViewUtils.captureSelectedValue and stores it
     * through setSelectedGender. That sets bit 0x4, which re-runs the visibility check for
     * mboundView1.
     */
    private androidx.databinding.InverseBindingListener spinnerselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of selectedGender
            //         is setSelectedGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.lantevo.base.utils.MetroViewUtils.captureSelectedValue(spinner);
            // localize variables for thread safety
            // selectedGender
            java.lang.String selectedGender = mSelectedGender;

            // The stored value then decides mboundView1's visibility on the next pass: a non-null
            // value that differs from the gender hint string shows it.
            setSelectedGender(((java.lang.String) (callbackArg_0)));
        }
    };
    private androidx.databinding.InverseBindingListener txtDobandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dob
            //         is setDob((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDob);
            // localize variables for thread safety
            // dob
            java.lang.String dob = mDob;

            // Sets bit 0x80, so the next pass recomputes the visibility of mboundView6,
            // mboundView8 and txtDob from whether dob is null.
            setDob(((java.lang.String) (callbackArg_0)));
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest being the toolbar's slot 15 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.renvolia.framework.view.AimTextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find each view leaves those views without a
        // binding tag after setup.
        this.edtFullName.setTag(null);
        this.edtPostcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.view.AimTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.renvolia.framework.view.AimTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.renvolia.framework.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.renvolia.framework.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.prgLoading.setTag(null);
        this.spinner.setTag(null);
        this.txtDob.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 opens
        // the date picker and 2 submits the update.
        mCallback69 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings pass runs every branch, including the one that
        // attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. Every mask
                // tested in executeBindings contains 0x800, so this one bit forces a complete
                // refresh.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id from BR to its typed setter and returns false for ids this
        // layout does not use. For example, BR.loading with Boolean.TRUE calls setLoading(true).
        boolean variableSet = true;
        if (BR.postcode == variableId) {
            setPostcode((java.lang.String) variable);
        }
        else if (BR.fullName == variableId) {
            setFullName((java.lang.String) variable);
        }
        else if (BR.selectedGender == variableId) {
            setSelectedGender((java.lang.String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.AccountDetailsActivity) variable);
        }
        else if (BR.fullNameErrorEnabled == variableId) {
            // Unboxing a null here throws NullPointerException, and a value of the wrong type
            // throws ClassCastException, for every boolean variable in this chain.
            setFullNameErrorEnabled((boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.lantevo.base.handlers.AccountDetailsHandler) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (BR.dob == variableId) {
            setDob((java.lang.String) variable);
        }
        else if (BR.dobErrorEnabled == variableId) {
            setDobErrorEnabled((boolean) variable);
        }
        else if (BR.updateValid == variableId) {
            setUpdateValid((boolean) variable);
        }
        else if (BR.postcodeErrorEnabled == variableId) {
            setPostcodeErrorEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostcode(@Nullable java.lang.String Postcode) {
        // Each setter follows the same order: store the field, OR its own bit under the lock,
        // notify observers of the property, then request a rebind. Bits run from 0x1 for postcode
        // through 0x400 for postcodeErrorEnabled.
        this.mPostcode = Postcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postcode);
        super.requestRebind();
    }
    @Override
    public void setFullName(@Nullable java.lang.String FullName) {
        this.mFullName = FullName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fullName);
        super.requestRebind();
    }
    @Override
    public void setSelectedGender(@Nullable java.lang.String SelectedGender) {
        this.mSelectedGender = SelectedGender;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedGender);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.AccountDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x8; mActivity is read only when a click
            // arrives, so a new activity takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setFullNameErrorEnabled(boolean FullNameErrorEnabled) {
        this.mFullNameErrorEnabled = FullNameErrorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullNameErrorEnabled);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.lantevo.base.handlers.AccountDetailsHandler Handler) {
        // Only stores the field: it sets no dirty bit and triggers no notify or rebind.
        this.mHandler = Handler;
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setDob(@Nullable java.lang.String Dob) {
        this.mDob = Dob;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dob);
        super.requestRebind();
    }
    @Override
    public void setDobErrorEnabled(boolean DobErrorEnabled) {
        this.mDobErrorEnabled = DobErrorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dobErrorEnabled);
        super.requestRebind();
    }
    @Override
    public void setUpdateValid(boolean UpdateValid) {
        this.mUpdateValid = UpdateValid;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.updateValid);
        super.requestRebind();
    }
    @Override
    public void setPostcodeErrorEnabled(boolean PostcodeErrorEnabled) {
        this.mPostcodeErrorEnabled = PostcodeErrorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.postcodeErrorEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // postcode
        java.lang.String postcode = mPostcode;
        // fullName
        java.lang.String fullName = mFullName;
        // selectedGender
        java.lang.String selectedGender = mSelectedGender;
        // fullNameErrorEnabled
        boolean fullNameErrorEnabled = mFullNameErrorEnabled;
        // loading
        boolean loading = mLoading;
        // dob
        java.lang.String dob = mDob;
        // dobErrorEnabled
        boolean dobErrorEnabled = mDobErrorEnabled;
        // updateValid
        boolean updateValid = mUpdateValid;
        // postcodeErrorEnabled
        boolean postcodeErrorEnabled = mPostcodeErrorEnabled;
        // selectedGender != null
        boolean selectedGenderJavaLangObjectNull = false;
        // selectedGender.equals(@string/sign_up_page_gender_hint)
        boolean selectedGenderEqualsSignUpPageGenderHint = false;
        // !selectedGender.equals(@string/sign_up_page_gender_hint)
        boolean selectedGenderNotSignUpPageGenderHint = false;
        // selectedGender != null && !selectedGender.equals(@string/sign_up_page_gender_hint)
        boolean selectedGenderShown = false;
        // selectedGenderShown ? View.VISIBLE : View.INVISIBLE
        int selectedGenderViewVISIBLEViewINVISIBLE = 0;
        // fullNameErrorEnabled ? @string/sign_up_page_error_full_name_msg : null
        java.lang.String fullNameErrorEnabledR_0_sign_up_page_error_full_name_msg = null;
        // androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled = false;
        // loading ? View.VISIBLE : View.INVISIBLE
        int loadingViewVISIBLEViewINVISIBLE = 0;
        // dob == null
        boolean dobJavaLangObjectNull = false;
        // dob != null
        boolean dobJavaLangObjectNotNull = false;
        // dob == null ? View.VISIBLE : View.GONE
        int dobJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // dob != null ? View.VISIBLE : View.GONE
        int dobViewVISIBLEViewGONE = 0;
        // androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled
        boolean androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled = false;
        // dobErrorEnabled ? View.VISIBLE : View.GONE
        int dobErrorEnabledViewVISIBLEViewGONE = 0;
        // dobErrorEnabled ? @color/validation_error : @color/secondary (mboundView9)
        int dobErrorEnabledValidationErrorSecondary = 0;
        // dobErrorEnabled ? @color/validation_error : @color/secondary (mboundView6)
        int dobErrorEnabledValidationErrorSecondary1 = 0;
        // androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled
        boolean androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled = false;
        // postcodeErrorEnabled ? @string/sign_up_page_error_postcode_msg : null
        java.lang.String postcodeErrorEnabledR_0_sign_up_page_error_postcode_msg1 = null;

        // Runs when selectedGender changed (0x4) or on a full refresh (0x800).
        if ((dirtyFlags & 0x804L) != 0) {



                // selectedGender != null
                selectedGenderJavaLangObjectNull = (selectedGender) != (null);
            if((dirtyFlags & 0x804L) != 0) {
                if(selectedGenderJavaLangObjectNull) {
                        // Bit 0x8000 gates the equals check further down, so the hint comparison
                        // only happens when selectedGender is non-null.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // safeUnbox on a primitive boolean just returns it. When the flag is on, mboundView3 gets
        // the full-name error text from resources, otherwise null.
        if ((dirtyFlags & 0x810L) != 0) {



                // androidx.databinding.ViewDataBinding.safeUnbox(fullNameErrorEnabled)
                androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled = androidx.databinding.ViewDataBinding.safeUnbox(fullNameErrorEnabled);
            if((dirtyFlags & 0x810L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // fullNameErrorEnabled ? @string/sign_up_page_error_full_name_msg : null
                fullNameErrorEnabledR_0_sign_up_page_error_full_name_msg = ((androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled) ? (mboundView3.getResources().getString(R.string.sign_up_page_error_full_name_msg)) : (null));
        }
        if ((dirtyFlags & 0x840L) != 0) {
            if((dirtyFlags & 0x840L) != 0) {
                // These bits only mark which branch was taken; the visibility value below is what
                // gets applied.
                if(loading) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // loading ? View.VISIBLE : View.INVISIBLE
            loadingViewVISIBLEViewINVISIBLE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Both null tests are taken from the same snapshot of dob, so the two visibilities below
        // are always opposite. A null dob yields VISIBLE for mboundView8 and GONE for the other
        // view.
        if ((dirtyFlags & 0x880L) != 0) {



                // dob == null
                dobJavaLangObjectNull = (dob) == (null);
                // dob != null
                dobJavaLangObjectNotNull = (dob) != (null);
            if((dirtyFlags & 0x880L) != 0) {
                if(dobJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                if ((dirtyFlags & 0x880L) != 0) {
                    if (dobJavaLangObjectNotNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            // dob == null ? View.VISIBLE : View.GONE
            dobJavaLangObjectNullViewVISIBLEViewGONE = ((dobJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // dob != null ? View.VISIBLE : View.GONE
            dobViewVISIBLEViewGONE = ((dobJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One switch drives three outputs: mboundView10's visibility, mboundView9's background
        // colour and mboundView6's text colour. validation_error is used when the switch is on and
        // secondary when it is off.
        if ((dirtyFlags & 0x900L) != 0) {



                // androidx.databinding.ViewDataBinding.safeUnbox(dobErrorEnabled)
                androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled = androidx.databinding.ViewDataBinding.safeUnbox(dobErrorEnabled);
            if((dirtyFlags & 0x900L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // dobErrorEnabled ? View.VISIBLE : View.GONE
            dobErrorEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // dobErrorEnabled ? @color/validation_error : @color/secondary
            dobErrorEnabledValidationErrorSecondary = ((androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled) ? (getColorFromResource(mboundView9, R.color.validation_error)) : (getColorFromResource(mboundView9, R.color.secondary)));
            // dobErrorEnabled ? @color/validation_error : @color/secondary
            dobErrorEnabledValidationErrorSecondary1 = ((androidxDatabindingViewDataBindingSafeUnboxDobErrorEnabled) ? (getColorFromResource(mboundView6, R.color.validation_error)) : (getColorFromResource(mboundView6, R.color.secondary)));
        }
        // Same pattern as the full-name error, applied to mboundView11 with the postcode error
        // message.
        if ((dirtyFlags & 0xc00L) != 0) {



                // androidx.databinding.ViewDataBinding.safeUnbox(postcodeErrorEnabled)
                androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled = androidx.databinding.ViewDataBinding.safeUnbox(postcodeErrorEnabled);
            if((dirtyFlags & 0xc00L) != 0) {
                if(androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // postcodeErrorEnabled ? @string/sign_up_page_error_postcode_msg : null
                postcodeErrorEnabledR_0_sign_up_page_error_postcode_msg1 = ((androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled) ? (mboundView11.getResources().getString(R.string.sign_up_page_error_postcode_msg)) : (null));
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            // The null guard is needed because bit 0x8000 only guarantees selectedGender was
            // non-null at the earlier check of this same local.
            if (selectedGender != null) {
                // selectedGender.equals(@string/sign_up_page_gender_hint)
                selectedGenderEqualsSignUpPageGenderHint = selectedGender.equals(mboundView1.getResources().getString(R.string.sign_up_page_gender_hint));
            }
            // !selectedGender.equals(@string/sign_up_page_gender_hint)
            selectedGenderNotSignUpPageGenderHint = !selectedGenderEqualsSignUpPageGenderHint;
        }

        // Worked example: selectedGender null gives false, so mboundView1 becomes INVISIBLE. A
        // value equal to the gender hint string also gives false. Any other non-null value gives
        // true and VISIBLE.
        if ((dirtyFlags & 0x804L) != 0) {
            // selectedGender != null && !selectedGender.equals(@string/sign_up_page_gender_hint)
            selectedGenderShown = ((selectedGenderJavaLangObjectNull) ? (selectedGenderNotSignUpPageGenderHint) : (false));
            if((dirtyFlags & 0x804L) != 0) {
                if(selectedGenderShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // selectedGenderShown ? View.VISIBLE : View.INVISIBLE
            selectedGenderViewVISIBLEViewINVISIBLE = ((selectedGenderShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // batch finished
        if ((dirtyFlags & 0x802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFullName, fullName);
        }
        // Listeners are attached only on a full refresh, so they are set once after construction
        // and again only after another invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostcodeandroidTextAttrChanged);
            // mboundView13 submits the update (callback id 2) and mboundView5 opens the date
            // picker (callback id 1).
            this.mboundView13.setOnClickListener(mCallback69);
            this.mboundView5.setOnClickListener(mCallback68);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDobandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostcode, postcode);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(selectedGenderViewVISIBLEViewINVISIBLE);
            // Runs on every gender change as well as on a full refresh, passing the inverse
            // listener together with the current value.
            com.lantevo.base.utils.MetroViewUtils.bindSpinnerData(this.spinner, selectedGender, spinnerselectedValueAttrChanged);
        }
        // Applies the three outputs derived from dobErrorEnabled; the colour int is wrapped in a
        // drawable before being set as mboundView9's background.
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(dobErrorEnabledViewVISIBLEViewGONE);
            this.mboundView6.setTextColor(dobErrorEnabledValidationErrorSecondary1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(dobErrorEnabledValidationErrorSecondary));
        }
        // The error text is set before errorEnabled, so turning the flag off passes a null message
        // and then disables the error.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.mboundView11.setError(postcodeErrorEnabledR_0_sign_up_page_error_postcode_msg1);
            this.mboundView11.setErrorEnabled(androidXDatabindingViewDatabindingSafeUnboxPostcodeErrorEnabled);
        }
        // The button tied to updateDetails is enabled only while updateValid is true.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1

            this.mboundView13.setEnabled(updateValid);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // api target 1

            this.mboundView3.setError(fullNameErrorEnabledR_0_sign_up_page_error_full_name_msg);
            this.mboundView3.setErrorEnabled(androidxDatabindingViewDataBindingSafeUnboxFullNameErrorEnabled);
        }
        // Example: with dob set to a non-null value, txtDob shows the text and is VISIBLE
        // alongside mboundView6, while mboundView8 is GONE.
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(dobViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(dobJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDob, dob);
            this.txtDob.setVisibility(dobViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // api target 1

            this.prgLoading.setVisibility(loadingViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mActivity != null
        boolean mActivityJavaLangObjectNull = false;
        // mActivity
        com.lantevo.base.activities.AccountDetailsActivity mActivity = this.mActivity;



        // Reads mActivity at click time, so a click that arrives before setActivity, or after it
        // is cleared to null, does nothing.
        switch(sourceId) {
            case 1: {
                // mActivity != null
                mActivityJavaLangObjectNull = (mActivity) != (null);
                // mActivity != null
                if (mActivityJavaLangObjectNull) {

                    // Reached from mboundView5 through mCallback68.
                    mActivity.openDatePickerDialog();
                }
                break;
            }
            case 2: {
                // mActivity != null
                mActivityJavaLangObjectNull = (mActivity) != (null);
                // mActivity != null
                if (mActivityJavaLangObjectNull) {

                    // Reached from mboundView13 through mCallback69, which is disabled while
                    // updateValid is false.
                    mActivity.updateDetails();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Both callbacks are created once in the constructor and attached to their views only in the
     * 0x800 branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
}
