/*
 * Data binding for the "more stations" listen tooltip, which connects a root LinearLayout, an
 * AimTextView and an ImageButton to three variables: tooltipVisible, appName and fragment. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the bits and clears them, and updates only the views whose inputs changed. Clicks on
 * the root and on the button reach _internalCallbackOnClick as source ids 1 and 2. That method
 * forwards each click to the fragment only if one is set.
 */
package com.lantevo.base.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class TooltipListenMoreStationsBindingImpl extends TooltipListenMoreStationsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    /**
     * Both of these are null, so mapBindings gets no included layouts and no id-mapped views. The
     * three views are filled from binding positions 0 to 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public TooltipListenMoreStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 3 is the size of the bindings array, one slot for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TooltipListenMoreStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 declares no observable fields, which is why onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings apply every binding, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 instead of ORing it. 0x8 & 0x9 and 0x8 & 0xa are both nonzero,
                // so the 0x8 bit alone triggers every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable change or full invalidation has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends false for a variable id this layout does not declare, so the caller can tell that
        // nothing was set.
        boolean variableSet = true;
        if (BR.tooltipVisible == variableId) {
            setTooltipVisible((boolean) variable);
        }
        else if (BR.appName == variableId) {
            setAppName((String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.ListenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTooltipVisible(boolean TooltipVisible) {
        this.mTooltipVisible = TooltipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tooltipVisible);
        super.requestRebind();
    }
    public void setAppName(@Nullable String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lantevo.base.fragments.ListenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so changing the fragment updates no view.
            // The fragment is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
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
            // Copying and clearing under the lock means any setter call made during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean tooltipVisible = mTooltipVisible;
        java.lang.String appName = mAppName;
        com.lantevo.base.fragments.ListenFragment fragment = mFragment;
        int fragmentMIsLandscapeViewIntVisibleMIsPhoneAndPortraitViewIntGoneViewIntVisibleMIsTooltipVisibleViewIntVisibleViewIntGone = 0;
        java.lang.String aimTextViewAndroidTextListenTooltipMoreRadioStationsDescAppName = null;

        // The 0x9 mask covers a tooltipVisible change (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


                if (tooltipVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            // read tooltipVisible ? View.VISIBLE : View.GONE
            fragmentMIsLandscapeViewIntVisibleMIsPhoneAndPortraitViewIntGoneViewIntVisibleMIsTooltipVisibleViewIntVisibleViewIntGone = ((tooltipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The 0xa mask covers an appName change (0x2) or a full invalidation. appName is passed as
        // the format argument of the string resource.
        if ((dirtyFlags & 0xaL) != 0) {








                // read @string/listen_tooltip_more_radio_stations_desc
                aimTextViewAndroidTextListenTooltipMoreRadioStationsDescAppName = mboundView1.getResources().getString(R.string.listen_tooltip_more_radio_stations_desc, appName);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setVisibility(fragmentMIsLandscapeViewIntVisibleMIsPhoneAndPortraitViewIntGoneViewIntVisibleMIsTooltipVisibleViewIntVisibleViewIntGone);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, aimTextViewAndroidTextListenTooltipMoreRadioStationsDescAppName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the root layout and calls onTapTooltip. Id 2 comes from the image button
        // and calls onCloseTooltip. If no fragment is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.lantevo.base.fragments.ListenFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onTapTooltip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.lantevo.base.fragments.ListenFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseTooltip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tooltipVisible
        flag 1 (0x2L): appName
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): tooltipVisible ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): tooltipVisible ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
