/*
 * Implements the toolbar binding with dirty bits: 0x2 for the back-button flag, 0x4 for the logo
 * URL and 0x8 for a full refresh. Setters store a value, set a bit and request a rebind.
 * executeBindings then takes the bits under the lock and updates only the back button's visibility
 * or the logo image, as needed. The activity variable is stored, but it is never marked dirty and
 * never read when binding.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so mapBindings needs no id table.
        sViewsWithIds = null;
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root toolbar at 0, the back button at 1 and the logo at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the marker tags that mapBindings used to find each view.
        this.btnBack.setTag(null);
        this.imgLogo.setTag(null);
        this.tlbMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, so a full refresh sets the back
                // button's visibility and reloads the logo.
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
        // An unknown id changes nothing and returns false.
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.MainActivity) variable);
        }
        else if (BR.showBackBtn == variableId) {
            setShowBackBtn((boolean) variable);
        }
        else if (BR.networkLogoUrl == variableId) {
            setNetworkLogoUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.MainActivity Activity) {
        // Stores only: no dirty bit, no notification and no rebind, and executeBindings never
        // reads this field.
        this.mActivity = Activity;
    }
    public void setShowBackBtn(boolean ShowBackBtn) {
        this.mShowBackBtn = ShowBackBtn;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the back button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBackBtn);
        super.requestRebind();
    }
    public void setNetworkLogoUrl(@Nullable java.lang.String NetworkLogoUrl) {
        this.mNetworkLogoUrl = NetworkLogoUrl;
        synchronized(this) {
            // Bit 0x4 limits the next pass to the logo load.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.networkLogoUrl);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits that a concurrent setter sets for the next pass.
            mDirtyFlags = 0;
        }
        boolean showBackBtn = mShowBackBtn;
        java.lang.String networkLogoUrl = mNetworkLogoUrl;
        int showBackBtnViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 or 0x8, so visibility is recomputed when showBackBtn changes or on a full
        // refresh; for example, false gives GONE, and the button then takes no space.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(showBackBtn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (showBackBtn)?(View.VISIBLE):(View.GONE)
                showBackBtnViewVISIBLEViewGONE = ((showBackBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnBack.setVisibility(showBackBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 or 0x8; a null URL is passed to logoImageWithGlide as it is.
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.imgLogo, networkLogoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
