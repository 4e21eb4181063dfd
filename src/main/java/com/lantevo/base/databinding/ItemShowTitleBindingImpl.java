/*
 * Binds a show-title row. The row background comes from MetroModelUtils.getOnBoardingBackground
 * using the item's selected flag and colour position, the text shows the item name, and a tap on
 * the row reports the position and item to the click listener. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits and refreshes
 * background and text only when the item changed or on a full pass. The click callback is attached
 * on a full pass and reads the current fields when tapped.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;

public class ItemShowTitleBindingImpl extends ItemShowTitleBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills just two slots: the root layout and its
        // text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Bits: 0x2 item, 0x4 position, 0x8 click listener, 0x10 full rebind; the constructor's
     * invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemShowTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both the 0x12 item check and the listener check in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.showItem == variableId) {
            setShowItem((com.lantevo.base.models.ShowItem) variable);
        }
        else if (BR.showPosition == variableId) {
            // The cast unboxes, so a null or non-Integer value throws.
            setShowPosition((int) variable);
        }
        else if (BR.showItemClickListener == variableId) {
            setShowItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setShowItem(@Nullable com.lantevo.base.models.ShowItem ShowItem) {
        this.mShowItem = ShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    /**
     * No view depends on the position; the click callback reads it at tap time.
     */
    public void setShowPosition(int ShowPosition) {
        this.mShowPosition = ShowPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPosition);
        super.requestRebind();
    }
    public void setShowItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener ShowItemClickListener) {
        this.mShowItemClickListener = ShowItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showItemClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the setters' lock, so a concurrent setter's bit is kept
        // either in this snapshot or for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        int showPosition = mShowPosition;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        java.lang.String showItemName = null;
        boolean showItemSelected = false;
        int showItemColourPosition = 0;
        android.graphics.drawable.Drawable com_lantevo_base_utils_MetroModelUtils_getOnBoardingBackgroundShowItemSelectedShowItemColourPosition = null;

        // Example: on the first full pass with no item set, the name stays null and
        // getOnBoardingBackground is called with false and 0, so the row still receives a
        // background.
        if ((dirtyFlags & 0x12L) != 0) {
            if(showItem!= null) {
                // read showItem.name
                showItemName = showItem.name;
                // read showItem.selected
                showItemSelected = showItem.selected;
                // read showItem.colourPosition
                showItemColourPosition = showItem.colourPosition;
            }


            // read com.lantevo.base.utils.MetroModelUtils.getOnBoardingBackground(showItem.selected, showItem.colourPosition)
            com_lantevo_base_utils_MetroModelUtils_getOnBoardingBackgroundShowItemSelectedShowItemColourPosition = com.lantevo.base.utils.MetroModelUtils.getOnBoardingBackground(showItemSelected, showItemColourPosition);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com_lantevo_base_utils_MetroModelUtils_getOnBoardingBackgroundShowItemSelectedShowItemColourPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, showItemName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full pass; the callback reads mShowItem, mShowPosition and
            // mShowItemClickListener at tap time, so later setters need no reattachment.
            this.mboundView0.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // showItem
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        // showItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        // showItemClickListener != null
        boolean showItemClickListenerJavaLangObjectNull = false;
        // showPosition
        int showPosition = mShowPosition;



        // showItemClickListener != null
        showItemClickListenerJavaLangObjectNull = (showItemClickListener) != (null);
        // A null listener drops the tap; otherwise it receives the current position and item,
        // which may be null.
        if (showItemClickListenerJavaLangObjectNull) {


            showItemClickListener.onItemSelectedListener(showPosition, showItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable change ever arrives.
        return false;
    }
}
