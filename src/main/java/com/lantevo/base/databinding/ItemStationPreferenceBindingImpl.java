/*
 * Binds one station row. Each of the four setters stores a value, sets its own dirty bit and
 * requests a rebind. executeBindings then shows the station name, picks the name colour and the
 * image view's visibility from the selected flag, and attaches the click listener to the root.
 * mDirtyFlags is shared between the setters and executeBindings and is only touched under the
 * object's lock. A tap on the root goes through the OnClickListener callback into
 * _internalCallbackOnClick, which reads the listener, item and position when the tap arrives.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements the callback Listener so that its one OnClickListener can send root taps back to this
 * object.
 */
public class ItemStationPreferenceBindingImpl extends ItemStationPreferenceBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lytStation goes to slot 3; the constructor's casts place the other three views.
        sViewsWithIds.put(R.id.lytStation, 3);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;

    public ItemStationPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the name text, 2 the image view and 3
        // lytStation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is passed as lytLiveStation, so the click listener set on
        // lytLiveStation covers the whole row.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.renvolia.framework.view.AimTextView) bindings[1]
        );
        this.lytLiveStation.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtStationName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // The callback built just above uses source id 1, which is ignored on a tap. invalidateAll
        // then queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside all three masks that executeBindings tests (0x14, 0x18 and 0x10),
            // so the first pass sets visibility, colour, text and the listener. Assigning replaces
            // any pending bits, including the all-ones start value.
            mDirtyFlags = 0x10L;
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
        if (BR.stationPosition == variableId) {
            // The (int) and (boolean) casts unbox, so a null position or selected value throws
            // NullPointerException. Unknown ids return false.
            setStationPosition((int) variable);
        } else if (BR.stationItemClickListener == variableId) {
            setStationItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        } else if (BR.stationSelected == variableId) {
            setStationSelected((boolean) variable);
        } else if (BR.stationItem == variableId) {
            setStationItem((com.lantevo.base.models.StationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStationPosition(int stationPosition) {
        this.mStationPosition = stationPosition;
        synchronized (this) {
            // Bit 0x1 is in no tested mask, so a new position updates no view; it takes effect on
            // the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationPosition);
        super.requestRebind();
    }

    @Override
    public void setStationItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener) {
        this.mStationItemClickListener = stationItemClickListener;
        synchronized (this) {
            // Bit 0x2 is also in no tested mask, because the listener is read at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stationItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setStationSelected(boolean stationSelected) {
        this.mStationSelected = stationSelected;
        synchronized (this) {
            // Bit 0x4 is in mask 0x14, which refreshes the visibility and the colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stationSelected);
        super.requestRebind();
    }

    @Override
    public void setStationItem(@Nullable com.lantevo.base.models.StationItem stationItem) {
        this.mStationItem = stationItem;
        synchronized (this) {
            // Bit 0x8 is in mask 0x18, which refreshes only the name text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stationItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears in one locked step, so a setter called during binding marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stationPosition
        int stationPosition = mStationPosition;
        // stationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        // stationSelected
        boolean stationSelected = mStationSelected;
        // stationItem
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        // stationItem.name
        java.lang.String stationItemName = null;
        // stationSelected ? View.VISIBLE : View.INVISIBLE
        int stationSelectedViewVISIBLEViewINVISIBLE = 0;
        // stationSelected ? @color/primary : @color/secondary
        int stationSelectedColorPrimaryColorSecondary = 0;

        // Mask 0x14 is 0x4 (selected changed) or 0x10 (full pass). For example, selected true
        // gives View.VISIBLE and the primary colour. Selected false gives View.INVISIBLE, which
        // hides the image but keeps its space, and the secondary colour. Both colours are resolved
        // through txtStationName's context.
        if ((dirtyFlags & 0x14L) != 0) {
            if (stationSelected) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            // read stationSelected ? View.VISIBLE : View.INVISIBLE
            stationSelectedViewVISIBLEViewINVISIBLE = ((stationSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read stationSelected ? @color/primary : @color/secondary
            stationSelectedColorPrimaryColorSecondary = ((stationSelected) ? (getColorFromResource(txtStationName, R.color.primary)) : (getColorFromResource(txtStationName, R.color.secondary)));
        }

        // Mask 0x18 is 0x8 (item set) or 0x10. A null item leaves the name null, and it is still
        // pushed, which clears the text.
        if ((dirtyFlags & 0x18L) != 0) {

            if (stationItem != null) {
                // read stationItem.name
                stationItemName = stationItem.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full pass attaches the listener, because the callback object does not
            // change after construction.
            this.lytLiveStation.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setVisibility(stationSelectedViewVISIBLEViewINVISIBLE);
            this.txtStationName.setTextColor(stationSelectedColorPrimaryColorSecondary);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStationName, stationItemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        // stationItem
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        // stationPosition
        int stationPosition = mStationPosition;
        // stationItemClickListener != null
        boolean stationItemClickListenerJavaLangObjectNull = false;



        // With a null listener a tap does nothing. Otherwise the listener gets the position and
        // item as stored at tap time, which can differ from what the row last showed.
        stationItemClickListenerJavaLangObjectNull = (stationItemClickListener) != (null);
        if (stationItemClickListenerJavaLangObjectNull) {


            stationItemClickListener.onItemSelectedListener(stationPosition, stationItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationPosition
        flag 1 (0x2L): stationItemClickListener
        flag 2 (0x4L): stationSelected
        flag 3 (0x8L): stationItem
        flag 4 (0x10L): null
        flag 5 (0x20L): stationSelected ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): stationSelected ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): stationSelected ? @color/primary : @color/secondary
        flag 8 (0x100L): stationSelected ? @color/primary : @color/secondary
    flag mapping end*/
}
