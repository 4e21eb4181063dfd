/*
 * Binds the reset-password layout: a LinearLayout root, the email field, two clickable text views,
 * and the logo and title passed to the base class. The four dirty bits are email (0x1),
 * resetEnabled (0x2), the view model (0x4) and full invalidate (0x8). executeBindings uses masks
 * over these bits to decide which of the email text, the enabled state and the one-time listeners
 * to refresh. Typed text flows back through mboundView1androidTextAttrChanged, and clicks reach
 * _internalCallbackOnClick by source id.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Binds the email field two ways with viewModel.email, enables the send button from
 * viewModel.resetEnabled and routes two clicks to view-model methods.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5; slots 0 to 3 are the root, the email field and the two text views, found
        // by layout tags.
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.txtResetPasswordTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Edits typed into the email field are written back to viewModel.email. If the view
     * model or its field is null, the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM viewModel = mViewModel;


            // mViewModel is read when the edit happens, so after setViewModel the edits go to the
            // new model.
            if (viewModel != null) {


                viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {

                    // ObservableField.set notifies this binding through local field 0, which sets
                    // bit 0 and leads a pass to call setText with the same string;
                    // TextViewBindingAdapter.setText compares with the current text and leaves
                    // equal text unchanged.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the email field and the two clickable views (0 to 3), then the logo
        // and title (4 and 5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 watches viewModel.email, 1 viewModel.resetEnabled and 2 the
        // view model itself.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the two cases of the switch in _internalCallbackOnClick.
        mCallback18 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit is set, but the masks 0xd and 0xe both include it,
                // so the first pass reads every value.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM ViewModel) {
        // Slot 2 holds the view model; slots 0 and 1 are taken by its email and resetEnabled
        // fields during executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so the next pass registers and reads the new model's
            // email and resetEnabled fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers here must agree with the updateRegistration calls, because each
                // object is cast by its slot.
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelResetEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set on the email field lands here and
        // marks bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResetEnabled, int fieldId) {
        // Marks bit 1, which reaches the setEnabled step through the 0xe mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM ViewModel, int fieldId) {
        // Property-level changes on the view model are ignored; only a whole-object change marks
        // bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a copy and clearing under the lock keeps any flag raised during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM viewModel = mViewModel;
        java.lang.String viewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        boolean viewModelResetEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelResetEnabled = null;

        // 0xf covers all four bits; with none set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. Example: typing sets only 0x1, and 0x1 & 0xd is 0x1, so the
            // email is re-read; 0x1 & 0xe is 0, so resetEnabled is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Registration runs even with null, which drops the observation of the
                    // previous model's email field.
                    updateRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // 0xe is bits 1, 2 and 3: resetEnabled changed, the model was replaced, or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetEnabled
                        viewModelResetEnabled = viewModel.resetEnabled;
                    }
                    // As with the email, a null here stops observing the previous field in slot 1.
                    updateRegistration(1, viewModelResetEnabled);


                    // A null resetEnabled unboxes to false, so sending starts disabled until
                    // the email is validated.
                    if (viewModelResetEnabled != null) {
                        // read viewModel.resetEnabled.get()
                        viewModelResetEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResetEnabled.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or email field writes null text to the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached once, on a full invalidate; after each text change it calls
            // mboundView1androidTextAttrChanged, which writes the text to viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // Both click listeners are attached once, on the same full-invalidate pass.
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView2 is the view whose click sends the reset email, so while it is disabled
            // it receives no clicks.
            this.mboundView2.setEnabled(viewModelResetEnabledGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped.
        switch(sourceId) {
            // Source id 1 belongs to mCallback17 on mboundView2.
            case 1: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendPasswordResetEmail();
                }
                break;
            }
            // Source id 2 belongs to mCallback18 on mboundView3.
            case 2: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.resetEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
