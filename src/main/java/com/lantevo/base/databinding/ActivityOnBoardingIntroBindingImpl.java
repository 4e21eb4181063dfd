/*
 * Binds the on-boarding intro layout. The welcome text is formatted from a string resource and
 * appName, and the start button passes clicks to the activity's goToMain. Setters record a dirty
 * bit and request a rebind; executeBindings reads the bits once, clears them and redoes only the
 * work those bits cover. The click listener is one callback object made in the constructor, so
 * setting a new activity needs no new listener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Dirty bits: 0x1 is the activity, 0x2 the app name and 0x4 a full rebind.
 */
public class ActivityOnBoardingIntroBindingImpl extends ActivityOnBoardingIntroBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id: the root, the text and the button are
        // all located through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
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
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOnBoardingIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the welcome text and 2 the start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Requests the first full pass, which sets the welcome text and attaches the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks of executeBindings, so on its own it redoes the text
                // and the listener.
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
            setActivity((com.lantevo.base.activities.OnBoardingIntroActivity) variable);
        }
        else if (BR.appName == variableId) {
            setAppName((java.lang.String) variable);
        }
        else {
            // A variable id this layout does not declare is left unset and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.OnBoardingIntroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so the pass this triggers changes no
            // view; clicks still reach the new activity because the callback reads mActivity when
            // it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setAppName(@Nullable java.lang.String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            // Example: setAppName sets 0x2, and 0x2 & 0x6 is non-zero, so the next pass formats
            // the welcome text again with the new name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appName);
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
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock before the value is read, so a setter that races
            // this pass marks its bit again for one more pass.
            mDirtyFlags = 0;
        }
        java.lang.String appName = mAppName;
        java.lang.String welcomeText = null;

        // Mask 0x6 covers a new app name and a full rebind; the resource string receives appName
        // as its format argument.
        if ((dirtyFlags & 0x6L) != 0) {
                // read @android:string/on_boarding_intro_title
                welcomeText = mboundView1.getResources().getString(R.string.on_boarding_intro_title, appName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, welcomeText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once; the callback reads the current activity on every click.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.lantevo.base.activities.OnBoardingIntroActivity activity = mActivity;
        // With no activity set, the click is dropped.
        if ((activity) != (null)) {
            activity.goToMain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): appName
        flag 2 (0x4L): null
    flag mapping end*/
}
