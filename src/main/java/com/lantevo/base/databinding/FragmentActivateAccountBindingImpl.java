/*
 * Binds the activate-account screen to an ActivateAccountFragmentVM and a title string. Setters
 * and observable-change callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits and pushes only the affected values into
 * the views. The resend view's enabled state follows viewModel.reSendEmailEnabled and
 * txtActivateAccountTitle shows titleActivateAccount. Two click listeners route through
 * _internalCallbackOnClick by source id to reSendEmail or startHomeActivity.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentActivateAccountBindingImpl extends FragmentActivateAccountBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imgLogo has no bound values, so it is found by id and stored at index 4 of the bindings
        // array; indices 0–3 are the views mapped from the layout's binding tags.
        sViewsWithIds.put(R.id.imgLogo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentActivateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentActivateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for reSendEmailEnabled and slot 1 for the view model;
        // bindings[1] becomes txtActivateAccountTitle and bindings[3] txtGoBack.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[1]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtActivateAccountTitle.setTag(null);
        this.txtGoBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 select the resend and go-back cases in _internalCallbackOnClick; the
        // listeners exist before invalidateAll so the first pass can attach them.
        mCallback10 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so it forces a full rebind,
                // and it is the only bit that attaches the click listeners.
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
        // Returns false for any id other than the two variables this layout declares, so a generic
        // caller can tell the value was not applied.
        if (BR.titleActivateAccount == variableId) {
            setTitleActivateAccount((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleActivateAccount(@Nullable java.lang.String TitleActivateAccount) {
        // The title is a plain String, so nothing is registered; bit 0x4 makes the next pass
        // reapply only the title text (mask 0xc).
        this.mTitleActivateAccount = TitleActivateAccount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleActivateAccount);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM ViewModel) {
        // Moves the slot-1 listener to the new view model; bit 0x2 then makes executeBindings
        // re-read reSendEmailEnabled and re-register slot 0 on it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReSendEmailEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReSendEmailEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReSendEmailEnabled, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the bit; other property
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivateAccount = mTitleActivateAccount;
        com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM viewModel = mViewModel;
        boolean viewModelReSendEmailEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelReSendEmailEnabled = null;

        // 0xb covers a full rebind, a new view model and a reSendEmailEnabled change; a title-only
        // change (0x4) skips this read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.reSendEmailEnabled
                    viewModelReSendEmailEnabled = viewModel.reSendEmailEnabled;
                }
                // Registers slot 0 on the current field, passing null when there is no view model,
                // so later set calls on the field mark bit 0x1.
                updateRegistration(0, viewModelReSendEmailEnabled);


                // safeUnbox turns a null Boolean into false, so the resend view is disabled when
                // the view model, its field or the value is missing.
                if (viewModelReSendEmailEnabled != null) {
                    // read viewModel.reSendEmailEnabled.get()
                    viewModelReSendEmailEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReSendEmailEnabled.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setEnabled(viewModelReSendEmailEnabledGet);
        }
        // Only invalidateAll sets 0x8, so listeners are attached once; they read mViewModel at
        // click time and need no reattaching when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
            this.txtGoBack.setOnClickListener(mCallback11);
        }
        // Example: setTitleActivateAccount alone leaves dirtyFlags at 0x4, which passes 0xc but
        // not 0xb, so only the title text is set.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtActivateAccountTitle, titleActivateAccount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM viewModel = mViewModel;



                // mViewModel is read once into a local so the null check and the call use the same
                // instance even if setViewModel runs meanwhile; with no view model the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reSendEmail();
                }
                break;
            }
            // Source id 2 is mCallback11 on txtGoBack and calls startHomeActivity under the same
            // null guard.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM viewModel = mViewModel;
                // viewModel.startHomeActivity()



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startHomeActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reSendEmailEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): titleActivateAccount
        flag 3 (0x8L): null
    flag mapping end*/
}
