/*
 * Connects the video screen's views to a VideoActivity and a VideoItem. The constructor picks the
 * views out of a six-slot array and marks the binding dirty. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits
 * under the object lock and updates only the views the set bits cover. Clicks on the
 * RelativeLayout in slot 1 go through a callback with source id 1 to _internalCallbackOnClick,
 * which calls the activity's back handler.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ids put here get fixed slots in the array that mapBindings fills, namely 4 and
        // 5. Slots 0 to 3 hold the views the constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbVideo, 4);
        sViewsWithIds.put(R.id.arrowDownward, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must exceed the highest slot used, which is 5 for arrowDownward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            );
        // Once each mapped view has been found, its tag is cleared.
        this.lytRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVideoSecondTitle.setTag(null);
        this.txtVideoTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Without this call the click listener would never be attached, because only the 0x4 bit
        // reaches that branch in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits. That loses nothing, since 0x4
                // falls inside both masks used in executeBindings, so both the listener branch and
                // the text branch run.
                mDirtyFlags = 0x4L;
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
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.VideoActivity) variable);
        }
        else if (BR.videoItem == variableId) {
            setVideoItem((com.lantevo.base.models.VideoItem) variable);
        }
        else {
            // Ids other than activity and videoItem return false, so the caller can tell that the
            // variable belongs to no property here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.VideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. The activity is read only when a click
            // arrives, so this rebind writes nothing to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setVideoItem(@Nullable com.lantevo.base.models.VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the rebind sets its
        // bit afresh, and that change is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.activities.VideoActivity activity = mActivity;
        java.lang.String videoItemDescription = null;
        java.lang.String videoItemTitle = null;
        com.lantevo.base.models.VideoItem videoItem = mVideoItem;

        // The mask 0x6 is videoItem (0x2) or full invalidation (0x4). If videoItem is null, both
        // strings stay null and are passed on to setText as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (videoItem != null) {
                    // read videoItem.description
                    videoItemDescription = videoItem.description;
                    // read videoItem.title
                    videoItemTitle = videoItem.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation. For example, setVideoItem gives
            // flags 0x2, and 0x2 & 0x4 is 0, so the listener is not attached again.
            this.mboundView1.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setVideoItem the flags are 0x2, and 0x2 & 0x6 is not 0, so both
            // titles are rewritten from description and title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoSecondTitle, videoItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoTitle, videoItemTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.lantevo.base.activities.VideoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click that arrives before setActivity has been called finds a null activity and does
        // nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): videoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
