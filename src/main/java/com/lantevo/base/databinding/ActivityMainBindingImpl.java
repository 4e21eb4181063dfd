/*
 * Concrete data binding for the main screen. mapBindings puts the inflated views into five slots,
 * and each rebind sets the stored activity as the bottom navigation's item-selected listener.
 * mDirtyFlags records what changed: setters and invalidateAll set bits and request a rebind.
 * executeBindings reads and clears those bits under the lock, then runs the two included bindings.
 * Invalidation, the lifecycle owner and pending checks all reach both includes too.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Sets the activity as the bottom navigation listener. The toolbar and the player bar are
 * included layouts bound along with this one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Lists the layouts included under the root, used by mapBindings to create their bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root and 1 the navigation view; toolbar and condensed_player are
        // included under the root and stored at 2 and 3; 4 is the content frame.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "condensed_player"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar,
                R.layout.condensed_player});
        // Views that have an id but carry no bound expressions; only the content frame is here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytContentFrame, 4);
    }
    /**
     * 0x1 and 0x2 are the toolbar and player bar includes, 0x4 the activity and 0x8 a full
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views and bindings using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings.
        super(bindingComponent, root, 2
            , (com.lantevo.base.databinding.CondensedPlayerBinding) bindings[3]
            , (com.lantevo.base.databinding.ToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.navView.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. It still falls in the 0xc mask, so the listener
                // is set again.
                mDirtyFlags = 0x8L;
        }
        // Includes keep their own flags, so they are invalidated separately.
        includedToolbar.invalidateAll();
        includedPlayerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any bit of its own, or either include having bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedPlayerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable belongs to this layout; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit alone is enough to make the next executeBindings set the listener
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so its observers follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedPlayerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 the player bar, in the order the constructor
        // registered them.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.lantevo.base.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludedPlayerBar((com.lantevo.base.databinding.CondensedPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.lantevo.base.databinding.ToolbarBinding includedToolbar, int fieldId) {
        // Only a whole-binding change from the include marks this one dirty. Returning true
        // requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedPlayerBar(com.lantevo.base.databinding.CondensedPlayerBinding includedPlayerBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while bindings run
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.activities.MainActivity activity = mActivity;

        // 0xc is 0x4 | 0x8. After setActivity the flags are 0x4, and 0x4 & 0xc is non-zero, so the
        // listener is set. A toolbar-only change gives 0x1 & 0xc = 0, so the listener is left
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null activity removes the listener, so tab taps are then ignored.
            this.navView.setOnNavigationItemSelectedListener(activity);
        }
        // Runs the includes' own pending bindings, which this binding does not track through its
        // bits.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedPlayerBar);
    }
}
