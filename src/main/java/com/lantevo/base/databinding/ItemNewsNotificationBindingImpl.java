/*
 * Concrete binding for the news notification row: it keeps the switch in step with the checked
 * flag and forwards user toggles to the listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the parts whose bits are set. The listener itself is never handed to a view; instead, the
 * switch gets one fixed callback object, which reads the current listener at toggle time. All
 * reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ItemNewsNotificationBindingImpl extends ItemNewsNotificationBinding implements com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the header's view id to slot 2 of the bindings array that mapBindings fills. The
        // root and the switch take slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytShowNotificationHeader, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;

    public ItemNewsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views from the inflated tree into an array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because neither variable is an observable object, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the bound views once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.swcNewEpisodes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 1);
        // Marks a full rebind so the first executeBindings sets both the checked state and the
        // switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: bit 0x4 alone already makes
                // executeBindings update every view, so any pending variable bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Returns false for a variable id this layout does not declare, leaving all state
        // untouched.
        if (BR.showFavouritedListener == variableId) {
            setShowFavouritedListener((com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowFavouritedListener(@Nullable com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener ShowFavouritedListener) {
        this.mShowFavouritedListener = ShowFavouritedListener;
        synchronized(this) {
            // Bit 0x1 is tested by no branch in executeBindings. The rebind it requests changes no
            // view, because the toggle callback reads mShowFavouritedListener itself when the
            // switch changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showFavouritedListener);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            // Bit 0x2 falls within the 0x6 mask, so the next rebind pushes the new value to the
            // switch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showFavouritedListener
        com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener showFavouritedListener = mShowFavouritedListener;
        // isChecked
        boolean isChecked = mIsChecked;

        // Example: after only setIsChecked, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so this
        // branch runs while the listener step below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNewEpisodes, isChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is installed only on a full rebind. Because no inverse listener is
            // passed, toggles are not written back into mIsChecked; they only reach the callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNewEpisodes, mCallback8, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener showFavouritedListener = mShowFavouritedListener;
        // showFavouritedListener != null
        boolean showFavouritedListenerJavaLangObjectNull = false;



        // With no listener set, a toggle still changes the switch but notifies nobody.
        showFavouritedListenerJavaLangObjectNull = (showFavouritedListener) != (null);
        if (showFavouritedListenerJavaLangObjectNull) {


            // Passes only the new checked state; the source id and the button are ignored.
            showFavouritedListener.onLocalNewsSelectedListener(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
