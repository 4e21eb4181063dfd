/*
 * Implements the intro binding. It fills the force-update title with the activity's app name,
 * shows the activity's version, and wires the update button to the activity's updateApp.
 * mDirtyFlags uses bit 0x2 for the activity and 0x4 for a full rebind. setActivity and
 * invalidateAll set those bits, and executeBindings takes and clears them before it touches any
 * view. The activity is read again at click time, so a click always follows the current activity,
 * even before a rebind.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * lytForceToUpdate and progress have no bound expressions and are found by id into slots 4 and
     * 5. Slots 0 to 3 hold the root, the title text, the update button and the version text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytForceToUpdate, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Six slots, 0 to 5, matching the indexes the private constructor casts.
     */
    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        // Tags are cleared only on the views this class binds; lytForceToUpdate and progress are
        // left as they are.
        this.btnUpdate.setTag(null);
        this.lytRoot.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback1 exists, because the first pass attaches it to btnUpdate.
        invalidateAll();
    }

    /**
     * Setting only 0x4, which both masks include, makes the next pass attach the listener and set
     * both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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

    /**
     * Unknown ids return false. updateProgress needs a non-null Integer because the value is
     * unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.updateProgress == variableId) {
            setUpdateProgress((int) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.IntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdateProgress(int UpdateProgress) {
        this.mUpdateProgress = UpdateProgress;
    }
    /**
     * Sets bit 0x2 after storing the field, so the pass it schedules reads the new activity and
     * rebuilds both texts.
     */
    public void setActivity(@Nullable com.lantevo.base.activities.IntroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.activities.IntroActivity activity = mActivity;
        java.lang.String activityVersion = null;
        java.lang.String activityAppNameMboundView1AndroidStringForceUpdateTitleActivityAppName = null;
        java.lang.String activityAppName = null;

        // Example: with no activity set, both field reads are skipped, so appName and version stay
        // null and the title is formatted with a null app name.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity  != null) {
                    // read activity.version
                    activityVersion = activity.version;
                    // read activity.appName
                    activityAppName = activity.appName;
                }
                // read com.lantevo.base.R.string.force_update_title
                activityAppNameMboundView1AndroidStringForceUpdateTitleActivityAppName = mboundView1.getResources().getString(R.string.force_update_title, activityAppName);
        }

        // The click listener is attached only on the full-rebind bit, because it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnUpdate.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityAppNameMboundView1AndroidStringForceUpdateTitleActivityAppName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, activityVersion);
        }
    }

    /**
     * Only one listener exists, so sourceId is not checked; a click made while no activity is set
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lantevo.base.activities.IntroActivity activity = mActivity;

        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.updateApp();
        }
    }

    /**
     * 0 observed fields were declared, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
