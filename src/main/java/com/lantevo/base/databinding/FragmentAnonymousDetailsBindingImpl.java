/*
 * Binds the anonymous-details screen to an AnonymousDetailsFragmentVM whose ObservableFields drive
 * a postcode input, its error text, a location-loading spinner, a location-status icon and a
 * button. Each observed field has a slot and a dirty bit; onFieldChange or setViewModel sets the
 * bit under a lock and requests a rebind. executeBindings snapshots the bits, re-reads and
 * re-registers only the affected fields, derives visibility, enabled state, drawable and tint,
 * then applies them. Text typed into edtPostcode flows back into viewModel.postcode, and the
 * button click calls startListening.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * The single OnClickListener forwards clicks here with source id 1.
 */
public class FragmentAnonymousDetailsBindingImpl extends FragmentAnonymousDetailsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lytFirstStep carries no bound values, so it is located by id into index 8; the other
        // eight views come from binding tags at indices 0–7.
        sViewsWithIds.put(R.id.lytFirstStep, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Progress bar shown only while viewModel.loadingLocationVisible is true; mboundView1 gets the
     * opposite visibility in the same pass.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Input layout showing viewModel.postcodeError, but only while postcodeErrorEnabled is true.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    /**
     * Clickable view whose visibility follows buttonVisible and whose click calls startListening.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView7;
    /**
     * Attached to mboundView7 only on a full rebind (bit 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse half of the two-way postcode binding: on each text change it reads edtPostcode
        // and sets that text into viewModel.postcode, doing nothing when the view model or that
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.postcode.get()
            //         is viewModel.postcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostcode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM viewModel = mViewModel;
            // viewModel.postcode != null
            boolean viewModelPostcodeJavaLangObjectNull = false;
            // viewModel.postcode
            androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostcode = viewModel.postcode;
                viewModelPostcodeJavaLangObjectNull = (viewModelPostcode) != (null);
                if (viewModelPostcodeJavaLangObjectNull) {

                    // The set notifies slot 3, so the next pass calls setText with the same text;
                    // TextViewBindingAdapter.setText returns early when the contents are
                    // unchanged, which stops a loop and leaves the cursor in place.
                    viewModelPostcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAnonymousDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAnonymousDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observable slots 0–6, matching the cases in onFieldChange; the root
        // ScrollView at bindings[0] becomes srcMoreDetails.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            );
        this.edtPostcode.setTag(null);
        this.imgLocationCircle.setTag(null);
        this.imgLocationIcon.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.renvolia.framework.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.srcMoreDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x80, replacing the all-ones start value, so the first pass reads every
        // field and wires the text watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in the mask of every field group, so it forces all fields to be
                // re-read, and it is the only bit that triggers listener wiring.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is a variable here; any other id returns false so a generic caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM ViewModel) {
        // Slot 6 observes the view model itself; bit 0x40 is in every group mask, so all fields
        // are re-read and their slots moved to the new view model's field objects.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0–5 are the view model's fields, registered during executeBindings, and slot 6 is
        // the view model; each handler accepts only BR._all, the id ObservableField.set notifies
        // with, and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostcodeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPostcodeErrorEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPostcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingLocationVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLocationSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 recomputes only the error text (mask 0xc5).
     */
    private boolean onChangeViewModelPostcodeError(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the button-visibility group (mask 0xc2).
     */
    private boolean onChangeViewModelButtonVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes both setError and setErrorEnabled (masks 0xc5 and 0xc4).
     */
    private boolean onChangeViewModelPostcodeErrorEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPostcodeErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the postcode and resets the edit text (mask 0xc8).
     */
    private boolean onChangeViewModelPostcode(androidx.databinding.ObservableField<java.lang.String> ViewModelPostcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates the spinner, mboundView1 and the edit text's enabled state together (mask
     * 0xd0).
     */
    private boolean onChangeViewModelLoadingLocationVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingLocationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the circle drawable and the icon tint (mask 0xe0).
     */
    private boolean onChangeViewModelLocationSet(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLocationSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a change during this pass start
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostcodeErrorGet = null;
        java.lang.String viewModelPostcodeGet = null;
        boolean viewModelLoadingLocationVisibleGet = false;
        boolean viewModelButtonVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLocationSet = null;
        boolean viewModelLoadingLocationVisibleGetBooleanFalseViewModelGECBAFDLV = false;
        int viewModelButtonVisibleGetBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPostcodeErrorEnabled = null;
        int viewModelLoadingLocationVisibleGetViewGONEViewVISIBLE = 0;
        int viewModelLoadingLocationVisibleGetViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidDrawableCircleAccountSuccessImgLocationCircleAndroidDrawableCircleAccount = null;
        int imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidColorValidationCorrectImgLocationIconAndroidColorSecondary = 0;
        boolean viewModelPostcodeErrorEnabledGet = false;
        java.lang.String viewModelPostcodeErrorEnabledGetViewModelPostcodeErrorGetJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingLocationVisible = null;
        boolean viewModelLocationSetGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPostcode = null;
        com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPostcodeError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonVisible = null;

        // dirtyFlags is a local copy, so branch bits ORed in below affect only this pass and never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: buttonVisible set to false marks 0x2; this group reads false and maps it to
            // View.GONE for mboundView7, and a null view model or field gives the same GONE.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisible = viewModel.buttonVisible;
                    }
                    updateRegistration(1, viewModelButtonVisible);


                    if (viewModelButtonVisible != null) {
                        // read viewModel.buttonVisible.get()
                        viewModelButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonVisible.get());
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelButtonVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.buttonVisible.get() ? View.VISIBLE : View.GONE
                viewModelButtonVisibleGetBooleanViewVISIBLEViewGONE = ((viewModelButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Also runs for a postcodeError change (0x1), because the error text depends on the
            // enabled flag read here.
            if ((dirtyFlags & 0xc5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postcodeErrorEnabled
                        viewModelPostcodeErrorEnabled = viewModel.postcodeErrorEnabled;
                    }
                    updateRegistration(2, viewModelPostcodeErrorEnabled);


                    if (viewModelPostcodeErrorEnabled != null) {
                        // read viewModel.postcodeErrorEnabled.get()
                        viewModelPostcodeErrorEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostcodeErrorEnabled.get());
                    }
                if((dirtyFlags & 0xc5L) != 0) {
                    // Bit 0x200 records that errors are enabled and gates the postcodeError read
                    // after the batch.
                    if(viewModelPostcodeErrorEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The postcode is a String and is not unboxed, so a null value reaches setText as
            // null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postcode
                        viewModelPostcode = viewModel.postcode;
                    }
                    updateRegistration(3, viewModelPostcode);


                    if (viewModelPostcode != null) {
                        // read viewModel.postcode.get()
                        viewModelPostcodeGet = viewModelPostcode.get();
                    }
            }
            // Example: loadingLocationVisible becomes true, marking 0x10; this group reads true
            // and the pass later disables edtPostcode, sets mboundView1 to GONE and mboundView4 to
            // VISIBLE, while false reverses all three.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLocationVisible
                        viewModelLoadingLocationVisible = viewModel.loadingLocationVisible;
                    }
                    updateRegistration(4, viewModelLoadingLocationVisible);


                    if (viewModelLoadingLocationVisible != null) {
                        // read viewModel.loadingLocationVisible.get()
                        viewModelLoadingLocationVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLocationVisible.get());
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelLoadingLocationVisibleGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read !viewModel.loadingLocationVisible.get()
                viewModelLoadingLocationVisibleGetBooleanFalseViewModelGECBAFDLV = !viewModelLoadingLocationVisibleGet;
                // read viewModel.loadingLocationVisible.get() ? View.GONE : View.VISIBLE
                viewModelLoadingLocationVisibleGetViewGONEViewVISIBLE = ((viewModelLoadingLocationVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loadingLocationVisible.get() ? View.VISIBLE : View.GONE
                viewModelLoadingLocationVisibleGetViewVISIBLEViewGONE = ((viewModelLoadingLocationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A true locationSet picks circle_account_success and the validation_correct color,
            // false picks circle_account and secondary; the resources are loaded through the image
            // views themselves.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationSet
                        viewModelLocationSet = viewModel.locationSet;
                    }
                    updateRegistration(5, viewModelLocationSet);


                    if (viewModelLocationSet != null) {
                        // read viewModel.locationSet.get()
                        viewModelLocationSetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationSet.get());
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelLocationSetGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.locationSet.get() ? @drawable/circle_account_success : @drawable/circle_account
                imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidDrawableCircleAccountSuccessImgLocationCircleAndroidDrawableCircleAccount = ((viewModelLocationSetGet) ? (getDrawableFromResource(imgLocationCircle, R.drawable.circle_account_success)) : (getDrawableFromResource(imgLocationCircle, R.drawable.circle_account)));
                // read viewModel.locationSet.get() ? @color/validation_correct : @color/secondary
                imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidColorValidationCorrectImgLocationIconAndroidColorSecondary = ((viewModelLocationSetGet) ? (getColorFromResource(imgLocationIcon, R.color.validation_correct)) : (getColorFromResource(imgLocationIcon, R.color.secondary)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // postcodeError is read and registered in slot 0 only when bit 0x200 is set, so with
            // errors disabled its string stays null here.
            if (viewModel != null) {
                // read viewModel.postcodeError
                viewModelPostcodeError = viewModel.postcodeError;
            }
            updateRegistration(0, viewModelPostcodeError);


            if (viewModelPostcodeError != null) {
                // read viewModel.postcodeError.get()
                viewModelPostcodeErrorGet = viewModelPostcodeError.get();
            }
        }
        // Example: errorEnabled true with postcodeError "Invalid" gives setError("Invalid");
        // errorEnabled false gives setError(null), clearing any shown message.
        if ((dirtyFlags & 0xc5L) != 0) {

            // read viewModel.postcodeErrorEnabled.get() ? viewModel.postcodeError.get() : null
            viewModelPostcodeErrorEnabledGetViewModelPostcodeErrorGetJavaLangObjectNull = ((viewModelPostcodeErrorEnabledGet) ? (viewModelPostcodeErrorGet) : (null));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.edtPostcode.setEnabled(viewModelLoadingLocationVisibleGetBooleanFalseViewModelGECBAFDLV);
            this.mboundView1.setVisibility(viewModelLoadingLocationVisibleGetViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelLoadingLocationVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostcode, viewModelPostcodeGet);
        }
        // Only a full rebind attaches the text watcher and click listener; both read mViewModel
        // when fired, so a later view model needs no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {

            // Passes only the inverse listener, which the adapter's TextWatcher calls on each text
            // change; the three null callbacks add no other hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostcodeandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLocationCircle, imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidDrawableCircleAccountSuccessImgLocationCircleAndroidDrawableCircleAccount);
            // setImageTintList exists from API 21, so on older devices only the circle drawable
            // changes and the icon tint is not updated.
            if (getBuildSdkInt() >= 21) {
                this.imgLocationIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imageviewViewModelLocationSetGetBooleanViewModelCBJIATDLImgLocationCircleAndroidColorValidationCorrectImgLocationIconAndroidColorSecondary));
            }
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            this.mboundView5.setError(viewModelPostcodeErrorEnabledGetViewModelPostcodeErrorGetJavaLangObjectNull);
        }
        // Mask 0xc4 omits 0x1, so a new error string alone leaves the enabled state as it was.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView5.setErrorEnabled(viewModelPostcodeErrorEnabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView7.setVisibility(viewModelButtonVisibleGetBooleanViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM viewModel = mViewModel;
            // viewModel.startListening()



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Only mCallback7 exists, so sourceId is not checked; mViewModel is copied once so the
            // null test and startListening use the same instance, and a click with no view model
            // does nothing.
            if (viewModelJavaLangObjectNull) {


                viewModel.startListening();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.postcodeError
        flag 1 (0x2L): viewModel.buttonVisible
        flag 2 (0x4L): viewModel.postcodeErrorEnabled
        flag 3 (0x8L): viewModel.postcode
        flag 4 (0x10L): viewModel.loadingLocationVisible
        flag 5 (0x20L): viewModel.locationSet
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.postcodeErrorEnabled.get() is false
        flag 9 (0x200L): viewModel.postcodeErrorEnabled.get() is true
        flag 10 (0x400L): viewModel.loadingLocationVisible.get() is false
        flag 11 (0x800L): viewModel.loadingLocationVisible.get() is true
        flag 12 (0x1000L): viewModel.locationSet.get() is false
        flag 13 (0x2000L): viewModel.locationSet.get() is true
        flag 14 (0x4000L): viewModel.loadingLocationVisible.get() is false
        flag 15 (0x8000L): viewModel.loadingLocationVisible.get() is true
        flag 16 (0x10000L): viewModel.buttonVisible.get() is false
        flag 17 (0x20000L): viewModel.buttonVisible.get() is true
        flag 18 (0x40000L): viewModel.locationSet.get() is false
        flag 19 (0x80000L): viewModel.locationSet.get() is true
    flag mapping end*/
}
