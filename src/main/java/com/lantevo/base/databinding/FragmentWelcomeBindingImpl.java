/*
 * Binds the welcome layout to a WelcomeFragmentVM. The view model's email ObservableField is shown
 * in edtEmail, and the user's edits are written back through an inverse listener. Five click
 * callbacks, with source ids 1 to 5, reach _internalCallbackOnClick, which calls the matching
 * view-model method. Bits in mDirtyFlags record what changed: 0x1 for the email field, 0x2 for the
 * view model and 0x4 for a full rebind. executeBindings takes and clears these bits, points the
 * email observation at the current field, and on a full pass also attaches the listeners and sets
 * the HTML texts.
 */
package com.lantevo.base.databinding;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgLogo, 7);
        sViewsWithIds.put(R.id.txtSignUpTitle, 8);
        sViewsWithIds.put(R.id.txtSubTitle, 9);
        sViewsWithIds.put(R.id.btnWrap, 10);
        sViewsWithIds.put(R.id.imgSignInEmail, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.lytTerms, 13);
        sViewsWithIds.put(R.id.lytRemovingSocial, 14);
        sViewsWithIds.put(R.id.txtConvertSecondLine, 15);
    }

    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final com.renvolia.framework.view.AimTextView signInView;
    @NonNull
    private final com.renvolia.framework.view.AimTextView convertAccountView;
    /**
     * Each callback carries the source id that the switch in _internalCallbackOnClick matches.
     */
    @Nullable
    private final android.view.View.OnClickListener mTermsCallback;
    @Nullable
    private final android.view.View.OnClickListener mPrivacyCallback;
    @Nullable
    private final android.view.View.OnClickListener mSignInCallback;
    @Nullable
    private final android.view.View.OnClickListener mConvertAccountCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;
    // holder for activated property values
    private long mDirtyFlags = -1L;
    /**
     * Called from the text watcher installed on edtEmail. It copies the current text into
     * viewModel.email, and does nothing if the view model or its email field is null.
     */
    private androidx.databinding.InverseBindingListener edtEmailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailNotNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailNotNull = viewModelEmail != null;
                if (viewModelEmailNotNull) {

                    // Setting the field notifies observers, including this binding through slot 0.
                    // That sets bit 0x1 and schedules a pass that writes the text back into
                    // edtEmail.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable slots: slot 0 for the email field and slot 1 for the view model.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[12]
                , (com.renvolia.framework.view.AimEditText) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (com.renvolia.framework.view.AimTextView) bindings[15]
                , (com.renvolia.framework.view.AimTextView) bindings[4]
                , (com.renvolia.framework.view.AimTextView) bindings[8]
                , (com.renvolia.framework.view.AimTextView) bindings[6]
                , (com.renvolia.framework.view.AimTextView) bindings[9]
                , (com.renvolia.framework.view.AimTextView) bindings[3]
        );
        // edtEmail was already assigned by the base constructor from slot 1.
        this.edtEmail.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.signInView = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.signInView.setTag(null);
        this.convertAccountView = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.convertAccountView.setTag(null);
        this.txtPrivacy.setTag(null);
        this.txtSkip.setTag(null);
        this.txtTerms.setTag(null);
        setRootTag(root);
        // listeners
        mTermsCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mPrivacyCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mSignInCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mConvertAccountCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCloseCallback = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings and requests new ones.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is non-zero under both mask 0x7 and mask 0x4, so the next pass runs every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM ViewModel) {
        // Moves slot 1's observation to the new view model; passing null leaves nothing observed
        // in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateRegistration: 0 for the email field, 1
                // for the view model.
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Only whole-object notifications (BR._all) count, and ObservableField.set sends that id.
        // Other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM ViewModel, int fieldId) {
        // Only notifyChange on the whole view model marks bit 0x2; notifications for single
        // properties are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps changes made during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;
        // viewModel.email.get()
        java.lang.String viewModelEmailGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.email
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

        // Mask 0x7 matches any of the three bits. For example, setViewModel(null) gives 0x2, so
        // viewModelEmail stays null, slot 0 is cleared and edtEmail gets null text.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;
            }
            // Points slot 0 at whichever email field the current view model holds, or clears it
            // when there is none.
            updateRegistration(0, viewModelEmail);


            if (viewModelEmail != null) {

                viewModelEmailGet = viewModelEmail.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is installed; the three plain text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtEmailInverseListener);
            this.signInView.setOnClickListener(mSignInCallback);
            this.convertAccountView.setOnClickListener(mConvertAccountCallback);
            // The string resources are parsed as HTML, so their markup shows as styled text. This
            // runs only on a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrivacy, Html.fromHtml(this.txtPrivacy.getResources().getString(R.string.sign_up_page_privacy)));
            this.txtPrivacy.setOnClickListener(mPrivacyCallback);
            this.txtSkip.setOnClickListener(mCloseCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTerms, Html.fromHtml(this.txtTerms.getResources().getString(R.string.sign_up_page_terms)));
            this.txtTerms.setOnClickListener(mTermsCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Switches on the source id fixed when each callback was created. Each case reads
        // mViewModel into a local and skips the call if it is null.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.terms();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.privacy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.signInWithEmail();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.convertAccount();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
        }
    }
}
