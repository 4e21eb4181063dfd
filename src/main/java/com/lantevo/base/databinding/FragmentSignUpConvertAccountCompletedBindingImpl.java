/*
 * Binds the sign-up-completed screen to its two inputs. Setters record which input changed as a
 * bit in mDirtyFlags and ask for a rebind, and executeBindings later reads and clears those bits
 * under the same lock and touches only the views whose inputs changed. The validateEmail flag
 * drives the visibility of one text view. The view model drives no view directly: a single click
 * callback on another text view reads the current view model at click time and calls
 * startHomeActivity on it. The view model is also registered as observable slot 0, so a change to
 * all its properties marks it dirty.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class FragmentSignUpConvertAccountCompletedBindingImpl extends FragmentSignUpConvertAccountCompletedBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are mapped here: the logo and title go to slots 3 and 4 of the
        // five-slot array, and slots 0 to 2 are filled by the bound views found in the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtSignUpCompleteTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public FragmentSignUpConvertAccountCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the five views by slot, and the private
        // constructor then picks them out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpConvertAccountCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setViewModel uses it for the view model through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.view.AimTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers after lookup, so they are not left on
        // views the app may tag itself.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set the click listener and the visibility even when no variable
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only the full-rebind bit 0x4, and executeBindings
                // treats that bit as "refresh everything". Bit 0x1 marks the view model and 0x2
                // marks validateEmail.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.validateEmail == variableId) {
            // The value is unboxed to a primitive, so passing null for validateEmail throws a
            // NullPointerException.
            setValidateEmail((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM) variable);
        }
        else {
            // An unknown id returns false so that the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValidateEmail(boolean ValidateEmail) {
        this.mValidateEmail = ValidateEmail;
        synchronized(this) {
            // The bit is ORed in so that earlier pending changes survive until the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.validateEmail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM ViewModel) {
        // Moves the change listener from the old model to the new one before the field changes, so
        // updates from a replaced model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through and
                // returns false.
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM ViewModel, int fieldId) {
        // Only a notification for all properties marks the model dirty. A change to a single
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean validateEmail = mValidateEmail;
        com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM viewModel = mViewModel;
        int viewModelViewInt = 0;

        // Mask 0x6 covers a validateEmail change (0x2) or a full rebind (0x4). For example, if
        // only setViewModel ran, dirtyFlags is 0x1 and no view is touched here.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(validateEmail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the title is hidden, keeping its space, unless the email needs validating
            viewModelViewInt = validateEmail ? 0 : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(viewModelViewInt);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback103);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no model is set, the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.startHomeActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
