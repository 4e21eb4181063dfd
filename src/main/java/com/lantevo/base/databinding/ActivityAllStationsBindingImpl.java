/*
 * Binds the all-stations layout: it fills a title from the app name and routes clicks on a second
 * text view to the activity. The constructor maps the tree into five slots, keeps the three views
 * it updates, creates one click callback with source id 1, then invalidates everything. setAppName
 * and setActivity set bits 0x1 and 0x4 and request a rebind. executeBindings snapshots the flags
 * and applies only the parts whose bits are set. The click callback reads the activity when the
 * click happens.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityAllStationsBindingImpl extends ActivityAllStationsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbStations, 3);
        // Slots 3 and 4 hold views found by id, after the tagged views in slots 0 to 2, so
        // mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.rcyOtherStations, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAllStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAllStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and the only bit that attaches the click listener.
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
        if (BR.appName == variableId) {
            setAppName((String) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            // Unboxing cast, so null for this id throws NullPointerException.
            setIsLoggedIn((boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.AllStationsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppName(@Nullable String appName) {
        this.mAppName = appName;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean isLoggedIn) {
        // Stored without a dirty bit or rebind, because no binding reads it.
        this.mIsLoggedIn = isLoggedIn;
    }
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.AllStationsActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // executeBindings tests only 0x8 and 0x9, so a pass with just 0x4 changes no view. The
            // click callback picks up the new activity by reading mActivity at click time.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.activity);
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
            // Taking and clearing under the lock keeps bits set by concurrent setters for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = mAppName;
        com.lantevo.base.activities.AllStationsActivity activity = mActivity;
        java.lang.String androidStringAllStationsTitlePageAppName = null;

        // 0x9 covers an app-name change or invalidateAll. For example, after setAppName alone the
        // flags are 0x1, so the title is reformatted but the listener is not reattached.
        if ((dirtyFlags & 0x9l) != 0) {
                // read @string/all_stations_title_page(appName)
                androidStringAllStationsTitlePageAppName = mboundView1.getResources().getString(R.string.all_stations_title_page, appName);
        }
        // batch finished
        if ((dirtyFlags & 0x8l) != 0) {

            // mCallback62 never changes, so attaching it once per full invalidation is enough.
            this.mboundView2.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x9l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringAllStationsTitlePageAppName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lantevo.base.activities.AllStationsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity != null);
        // With no activity set, the click is ignored.
        if (activityJavaLangObjectNull) {




            activity.changeStationClickListener();
        }
    }
}
