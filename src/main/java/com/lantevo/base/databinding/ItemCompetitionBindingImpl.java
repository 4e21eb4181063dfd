/*
 * Concrete competition-row binding that tracks pending work in a bit mask, mDirtyFlags. Each
 * setter stores its value, sets its own bit, notifies property observers and requests a rebind.
 * executeBindings then takes the mask and pushes the changed item fields into the views.
 * invalidateAll sets the bit that refreshes the item views and also wires the root click listener.
 * A click on the root layout goes through mCallback107 into _internalCallbackOnClick, which reads
 * the listener, position and item at click time and forwards them.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.utils.MetroViewUtils;

/**
 * Implementing the Listener interface is what lets mCallback107 call back into
 * _internalCallbackOnClick.
 */
public class ItemCompetitionBindingImpl extends ItemCompetitionBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts or id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The sub-heading text view; it has no public field, so only this class writes to it.
     */
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    /**
     * mapBindings gathers the four bound views into an array: 0 is the root LinearLayout, 1 the
     * image, 2 the title and 3 the sub-heading.
     */
    public ItemCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            );
        // Clears the tags on the located views once they are captured.
        this.imgCompetition.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtCompetitionTitle.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback107 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to fill every view and attach the click listener.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask with 0x8. Both tests in executeBindings match it (0x8 &
     * 0xa = 0x8), so the item views refresh and the listener is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, that is, a rebind has been requested but executeBindings has
     * not yet cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for unknown ids so callers can try other bindings. Passing null for
     * competitionPosition throws NullPointerException on unboxing, and a wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.competitionPosition == variableId) {
            setCompetitionPosition((int) variable);
        }
        else if (BR.competitionItem == variableId) {
            setCompetitionItem((com.lantevo.base.models.CompetitionItem) variable);
        }
        else if (BR.competitionItemClickListener == variableId) {
            setCompetitionItemClickListener((MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no test in executeBindings checks alone. A position change therefore
     * redraws nothing; the click handler reads the field directly.
     */
    @Override
    public void setCompetitionPosition(int CompetitionPosition) {
        this.mCompetitionPosition = CompetitionPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.competitionPosition);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of the 0xa test, so the next pass rewrites the image and both texts.
     */
    @Override
    public void setCompetitionItem(@Nullable com.lantevo.base.models.CompetitionItem CompetitionItem) {
        this.mCompetitionItem = CompetitionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competitionItem);
        super.requestRebind();
    }
    /**
     * Bit 0x4 triggers no view update; the listener is read only when a click happens.
     */
    @Override
    public void setCompetitionItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener CompetitionItemClickListener) {
        this.mCompetitionItemClickListener = CompetitionItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.competitionItemClickListener);
        super.requestRebind();
    }

    /**
     * There are no observable local fields, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock, so a setter racing with this pass sets bits
     * for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int CompetitionPosition = mCompetitionPosition;
        com.lantevo.base.models.CompetitionItem CompetitionItem = mCompetitionItem;
        MetroViewUtils.RecyclerAdapterItemSelectedListener CompetitionItemClickListener = mCompetitionItemClickListener;

        // These stay null when the item is null, and null is then passed on, which blanks both
        // texts.
        java.lang.String CompetitionItemSubHeading = null;
        java.lang.String CompetitionItemPreviewImageUrl = null;
        java.lang.String CompetitionItemHeading = null;

        // 0xa combines the item bit 0x2 and the full-invalidate bit 0x8. For example, after only
        // setCompetitionItem the mask is 0x2, 0x2 & 0xa is non-zero, and the fields are read.
        if ((dirtyFlags & 0xaL) != 0) {
                if (CompetitionItem != null) {
                    // read CompetitionItem.subHeading
                    CompetitionItemSubHeading = CompetitionItem.subHeading;
                    // read CompetitionItem.previewImageUrl
                    CompetitionItemPreviewImageUrl = CompetitionItem.previewImageUrl;
                    // read CompetitionItem.heading
                    CompetitionItemHeading = CompetitionItem.heading;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Hands the preview URL, possibly null, to MetroViewUtils.roundedTopImageWithGlide.
            com.lantevo.base.utils.MetroViewUtils.roundedTopImageWithGlide(this.imgCompetition, CompetitionItemPreviewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, CompetitionItemSubHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompetitionTitle, CompetitionItemHeading);
        }
        // Only invalidateAll sets 0x8, so the root click listener is attached then and not again
        // on ordinary setter changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // CompetitionItemClickListener
        MetroViewUtils.RecyclerAdapterItemSelectedListener CompetitionItemClickListener = mCompetitionItemClickListener;
        // CompetitionPosition
        int CompetitionPosition = mCompetitionPosition;
        // CompetitionItem
        com.lantevo.base.models.CompetitionItem CompetitionItem = mCompetitionItem;
        // CompetitionItemClickListener != null
        boolean CompetitionItemClickListenerJavaLangObjectNull = false;



        // With no listener set, a click is silently ignored.
        CompetitionItemClickListenerJavaLangObjectNull = (CompetitionItemClickListener) != (null);
        if (CompetitionItemClickListenerJavaLangObjectNull) {




            // Passes the position and item current at click time, not the ones from the last
            // executeBindings.
            CompetitionItemClickListener.onItemSelectedListener(CompetitionPosition, CompetitionItem);
        }
    }
}
