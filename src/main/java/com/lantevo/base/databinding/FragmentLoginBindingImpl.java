/*
 * Connects the login layout to its view model through dirty bits. setViewModel and changes to
 * observed fields set bits, requestRebind schedules executeBindings, and executeBindings uses the
 * bits to push only the affected values into the views. Bit 0x1 follows viewModel.password, 0x2
 * follows viewModel.loginEnabled, 0x4 follows the view model reference and 0x8 means a full
 * rebind. Typed password text flows back through an inverse listener, and three clickable texts
 * reach the view model through numbered click callbacks.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Binds the password field two ways with viewModel.password, enables the login button from
 * viewModel.loginEnabled and routes three clicks to view-model methods.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view listed here at the given slot. Slots 5 and 6 hold the logo
        // and title, which the constructor hands to the base class, while slots 0 to 4 take the
        // tagged views stored below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.txtLoginTitle, 6);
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
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    /**
     * Click callbacks numbered 1 to 3 in the constructor; the number picks the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Edits typed into the password field are written back to viewModel.password. If the view
     * model or its field is null, the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM viewModel = mViewModel;


            if (viewModel != null) {


                viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {

                    // Setting the field notifies its observers, which include this binding once
                    // slot 0 is registered, so bit 0x1 is set and a rebind follows.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots: the five bound views plus the two id'd views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 watches viewModel.password, 1 viewModel.loginEnabled and 2 the
        // view model itself.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[6]
            );
        // Clearing each view's tag drops the marker mapBindings used to find it, and setRootTag
        // then lets the binding be looked up later from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        // Starts with bit 0x8, so the first executeBindings reads every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in, because 0x8 alone selects every
                // mask in executeBindings and other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until executeBindings takes the bits; the
            // field's starting value of all ones also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM ViewModel) {
        // Moving slot 2 to the new object drops the observer on the old view model, so a replaced
        // model no longer marks this binding dirty; a null argument only unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xd and 0xe masks, so the next pass re-reads password and
            // loginEnabled from the new model and re-registers slots 0 and 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration; an unknown slot returns false,
        // so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Only whole-object notices (BR._all), which an ObservableField sends when set, mark the
        // bit; other property ids are ignored. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM ViewModel, int fieldId) {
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
            // Copying and clearing under the lock means a change that lands while the views are
            // being updated sets a fresh bit and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        boolean viewModelLoginEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoginEnabled = null;

        // 0xf is the union of all four bits. The nested masks split it: 0xd covers password, view
        // model or full rebind, and 0xe covers loginEnabled, view model or full rebind. For
        // example, a password edit alone sets 0x1, which matches 0xd but not 0xe, so only the text
        // is refreshed and the button is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Registered even when null, which removes the observer from a previous
                    // model's field.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        viewModelLoginEnabled = viewModel.loginEnabled;
                    }
                    updateRegistration(1, viewModelLoginEnabled);


                    // loginEnabled stays unset until the password first changes, and a null
                    // value unboxes to false, so login starts disabled.
                    if (viewModelLoginEnabled != null) {
                        // read viewModel.loginEnabled.get()
                        viewModelLoginEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnabled.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text content is unchanged,
            // so the value the inverse listener just wrote back does not loop into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPasswordGet);
        }
        // Bit 0x8 is set only by invalidateAll and the all-ones start value, so the text watcher
        // and click listeners are attached on a full rebind and not on every pass.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The sign-in text is both the click target for callback 1 and the view that
            // loginEnabled enables; a disabled view does not deliver the click.
            this.mboundView2.setEnabled(viewModelLoginEnabledGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.signInEmail();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.forgottenPassword();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.loginEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
