/*
 * Binds the all-shows layout to its variables, and only the station name reaches a view. The
 * constructor maps the inflated tree into four slots, keeps the root and the title view, and marks
 * everything dirty. Setters store a value. Only setStationName also sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock, and
 * rebuilds the title text only when the station-name bit or the invalidate-all bit is set.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityAllShowsBindingImpl extends ActivityAllShowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold views looked up by id, after the tagged views in slots 0 and 1, which
        // is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tlbShows, 2);
        sViewsWithIds.put(R.id.rcyShows, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAllShowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot indexes produced here must match sViewsWithIds and the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAllShowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. executeBindings tests it together with the
                // station-name bit through the 0x9 mask.
                mDirtyFlags = 0x8l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // For an id this layout does not declare, no setter runs and false is returned.
        if (BR.stationName == variableId) {
            setStationName((String) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            // Unboxing cast, so passing null for this id throws NullPointerException.
            setIsLoggedIn((boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.AllShowsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationName(@Nullable String stationName) {
        this.mStationName = stationName;
        synchronized(this) {
            // Bit 0x1 marks the station name. The rebind request schedules executeBindings rather
            // than running it here.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.stationName);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean isLoggedIn) {
        // No dirty bit and no rebind, because nothing in executeBindings reads this value.
        this.mIsLoggedIn = isLoggedIn;
    }
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.AllShowsActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the bind sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringAllShowsTitleStationName = null;
        java.lang.String stationName = mStationName;

        // 0x9 is 0x1 | 0x8. For example, the constructor leaves 0x8, and 0x8 & 0x9 = 0x8, so the
        // first pass formats and sets the title.
        if ((dirtyFlags & 0x9l) != 0) {
                // read @string/all_shows_title(stationName)
                androidStringAllShowsTitleStationName = mboundView1.getResources().getString(R.string.all_shows_title, stationName);
        }
        // batch finished
        if ((dirtyFlags & 0x9l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringAllShowsTitleStationName);
        }
    }
}
