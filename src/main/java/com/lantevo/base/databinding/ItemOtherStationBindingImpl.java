/*
 * Concrete binding for a station row. It shows the station's name, second line and artwork,
 * toggles a pair of selection indicator images, and reports clicks on the whole row. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits, derives display values only for the groups whose bits are set, and then
 * applies them to the views. The click callback is attached on a full rebind and reads the current
 * position, item and listener when the row is tapped, so changing those values needs no view
 * update.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ItemOtherStationBindingImpl extends ItemOtherStationBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go in slots 6 to 9 of the bindings array. Slots 0 to 5 hold the root
        // and the tagged views; for example, imgEpisode is in slot 3.
        sViewsWithIds.put(R.id.nextItem, 6);
        sViewsWithIds.put(R.id.lytPlay, 7);
        sViewsWithIds.put(R.id.lytImgEpisode, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemOtherStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, five tagged views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOtherStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no variable is observable, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags on the tagged views once mapBindings has located them.
        this.imgEpisode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit and lies within every mask that executeBindings
                // tests (0x14, 0x18 and 0x10), so all views refresh on the next pass.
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
        // An unknown id leaves all state unchanged, and the method returns false.
        if (BR.stationPosition == variableId) {
            setStationPosition((int) variable);
        }
        else if (BR.stationItemClickListener == variableId) {
            setStationItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.stationItem == variableId) {
            setStationItem((com.lantevo.base.models.StationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationPosition(int StationPosition) {
        this.mStationPosition = StationPosition;
        synchronized(this) {
            // Bit 0x1 is in none of the masks that executeBindings tests, because the position is
            // read from the field when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationPosition);
        super.requestRebind();
    }
    public void setStationItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener StationItemClickListener) {
        this.mStationItemClickListener = StationItemClickListener;
        synchronized(this) {
            // Bit 0x2 likewise updates no view, since the click callback reads the listener at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stationItemClickListener);
        super.requestRebind();
    }
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x4 selects the 0x14 group, which recomputes both indicator visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public void setStationItem(@Nullable com.lantevo.base.models.StationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            // Bit 0x8 selects the 0x18 group, which rebinds the artwork and both text lines.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stationItem);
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
            // Copying and clearing the flags under the lock lets a setter that runs during this
            // pass set a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int stationPosition = mStationPosition;
        // stationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        // isSelected
        boolean isSelected = mIsSelected;
        int notSelectedVisibility = 0;
        int selectedVisibility = 0;
        // stationItem
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        boolean notSelected = false;
        java.lang.String stationItemName = null;
        java.lang.String stationItemSecondLineStation = null;
        java.lang.String stationItemArtWork = null;

        // Runs for a selection change or a full rebind. Example: isSelected true gives
        // selectedVisibility VISIBLE and notSelectedVisibility INVISIBLE, so exactly one of the
        // two indicator images shows. INVISIBLE keeps the hidden image's space in the layout, so
        // the row does not shift.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isSelected) {
                        // Bits above 0x10 record the branch taken in the local copy only;
                        // mDirtyFlags is not touched here.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isSelected ? View.VISIBLE : View.INVISIBLE
            selectedVisibility = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read !isSelected
            notSelected = !isSelected;
            if((dirtyFlags & 0x14L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read !isSelected ? View.VISIBLE : View.INVISIBLE
            notSelectedVisibility = ((notSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs for a new station item or a full rebind. Both MetroModelUtils calls receive the
        // item even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            // read MetroModelUtils.getOtherStationSecondLine(stationItem)
            stationItemSecondLineStation = com.lantevo.base.utils.MetroModelUtils.getOtherStationSecondLine(stationItem);
            // read MetroModelUtils.getOtherStationArtWork(stationItem)
            stationItemArtWork = com.lantevo.base.utils.MetroModelUtils.getOtherStationArtWork(stationItem);
            // read stationItem != null
            boolean stationItemJavaLangObjectNull = false;



            stationItemJavaLangObjectNull = (stationItem) != (null);
            // Without an item the name stays null, so mboundView4 is given null text.
            if (stationItemJavaLangObjectNull) {


                // read stationItem.name
                stationItemName = stationItem.name;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The artwork URL comes from MetroModelUtils, and no fallback string is passed.
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithFallbackWithGlide(this.imgEpisode, stationItemArtWork, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stationItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stationItemSecondLineStation);
        }
        // The click listener is set on the root only on a full rebind, because mCallback30 never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback30);
        }
        // Applies the visibilities computed in the 0x14 block above. Both images are updated
        // together, so they never disagree.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(notSelectedVisibility);
            this.mboundView2.setVisibility(selectedVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        // stationItem
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        // stationItemClickListener != null
        boolean stationItemClickListenerJavaLangObjectNull = false;
        // stationPosition
        int stationPosition = mStationPosition;



        // With no listener set, a tap on the row does nothing.
        stationItemClickListenerJavaLangObjectNull = (stationItemClickListener) != (null);
        if (stationItemClickListenerJavaLangObjectNull) {




            // Passes the position and item held at tap time, so a row reused for another station
            // reports the most recently set values.
            stationItemClickListener.onItemSelectedListener(stationPosition, stationItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
