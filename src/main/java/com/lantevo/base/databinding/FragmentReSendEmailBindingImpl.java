/*
 * Binds the re-send email layout, a LinearLayout root with three views below it. One AimTextView
 * is kept here for its click; the image and the title are passed to the base class. The view model
 * is the one observed object: setViewModel registers it in local field 0, sets bit 0 and requests
 * a rebind. executeBindings attaches the click listener on a full invalidate. A click reaches
 * _internalCallbackOnClick, which reads mViewModel at that moment. setTitleReSendEmail only stores
 * its value.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Binds the re-send email layout. Its one button calls viewModel.close(); the title text is fixed
 * in the layout, so titleReSendEmail is only stored.
 */
public class FragmentReSendEmailBindingImpl extends FragmentReSendEmailBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 2 and 3. Slot 0 is the root and slot 1 the clickable text view,
        // which are found by their layout tags, making 4 slots in all.
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.txtResendEmailTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentReSendEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must match the highest slot plus one, or the casts in the private constructor
        // would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReSendEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // The click callback is created before this call, so the first pass has a non-null
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate bit, and bit 0x1L is the view model.
                mDirtyFlags = 0x2L;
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
        // Two variable ids are accepted; any other returns false.
        if (BR.titleReSendEmail == variableId) {
            setTitleReSendEmail((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleReSendEmail(@Nullable java.lang.String TitleReSendEmail) {
        // No expression reads the title, so it is stored without a rebind.
        this.mTitleReSendEmail = TitleReSendEmail;
    }
    public void setViewModel(@Nullable com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM ViewModel) {
        // Moves the observation in local field 0 from the old view model to the new one, or to
        // nothing when null, so a notifyChange on the new model reaches onFieldChange with slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a full-invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a change to one property
        // returns false because no expression reads any property.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads mViewModel at click time, so it is set once on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x1L and 0x1L & 0x2L is 0, so the
            // listener already attached is left in place.
            this.mboundView1.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no view model is set, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
