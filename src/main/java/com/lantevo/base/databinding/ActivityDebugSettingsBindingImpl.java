/*
 * Binds the debug settings screen: a scroll view whose texts show the stream, the API choice, the
 * user id and the installation id, plus click targets that call back into a DebugSettingsActivity.
 * Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose mask overlaps them. Clicks go
 * through five listeners, each built with this binding and an id, and _internalCallbackOnClick
 * picks the activity method by that id. The constructor has to end with invalidateAll so that the
 * first pass sets every text, visibility and listener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityDebugSettingsBindingImpl extends ActivityDebugSettingsBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is looked up by view id, into slot 9 of the bindings array; slots 0 to 8
     * hold the views this class binds directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tlbDebugSettings, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1, 3 and 5 only get click listeners; 2 and 4 only get texts; 6 and 7 get both a
     * text and a listener; 7 and 8 also follow installationIDVisible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView5;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView6;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Maps the root's hierarchy into 10 slots, indexes 0 to 9, which the private constructor reads
     * by fixed position.
     */
    public ActivityDebugSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDebugSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields to the parent, so onFieldChange is never reached for a real
        // field, and passes the toolbar from slot 9.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Each slot is cast to the exact view type expected at that index, so a hierarchy in a
        // different order fails here with ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.renvolia.framework.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.renvolia.framework.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // A listener built with id n reaches _internalCallbackOnClick as sourceId n;
        // executeBindings attaches ids 1 to 5 to mboundView1, 3, 5, 6 and 7 in that order.
        mCallback4 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        // This must come after every listener is created, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, and every mask in executeBindings includes 0x80, so the next pass
     * recomputes every text and visibility and attaches the listeners; overwriting the other
     * pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call until the next executeBindings, because that pass is the
     * only place the bits are cleared.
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
     * Routes a BR id to its typed setter and reports whether the id was known; unknown ids return
     * false and change nothing. The value must match the setter's type, and for the boolean
     * variables it must be a non-null Boolean because it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.DebugSettingsActivity) variable);
        }
        else if (BR.installationIDVisible == variableId) {
            setInstallationIDVisible((boolean) variable);
        }
        else if (BR.installationID == variableId) {
            setInstallationID((java.lang.String) variable);
        }
        else if (BR.stream == variableId) {
            setStream((java.lang.String) variable);
        }
        else if (BR.uid == variableId) {
            setUid((java.lang.String) variable);
        }
        else if (BR.prodAPI == variableId) {
            setProdAPI((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
    }
    /**
     * Each setter below owns one bit: activity 0x2, installationIDVisible 0x4, installationID 0x8,
     * stream 0x10, uid 0x20, prodAPI 0x40. The field is written before the bit is set, so the pass
     * that the bit triggers reads the new value. No mask includes 0x2, because the activity is
     * only read when a click arrives.
     */
    public void setActivity(@Nullable com.lantevo.base.activities.DebugSettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setInstallationIDVisible(boolean InstallationIDVisible) {
        this.mInstallationIDVisible = InstallationIDVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.installationIDVisible);
        super.requestRebind();
    }
    public void setInstallationID(@Nullable java.lang.String InstallationID) {
        this.mInstallationID = InstallationID;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.installationID);
        super.requestRebind();
    }
    public void setStream(@Nullable java.lang.String Stream) {
        this.mStream = Stream;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stream);
        super.requestRebind();
    }
    public void setUid(@Nullable java.lang.String Uid) {
        this.mUid = Uid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.uid);
        super.requestRebind();
    }
    public void setProdAPI(boolean ProdAPI) {
        this.mProdAPI = ProdAPI;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.prodAPI);
        super.requestRebind();
    }

    /**
     * Copies and clears the pending bits under the lock, then works on a local copy, so a setter
     * that runs during the pass sets bits for the following pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.activities.DebugSettingsActivity activity = mActivity;
        boolean installationIDVisible = mInstallationIDVisible;
        java.lang.String installationID = mInstallationID;
        java.lang.String stream = mStream;
        java.lang.String uid = mUid;
        boolean prodAPI = mProdAPI;
        java.lang.String installationIDText = null;
        boolean streamJavaLangObjectNull = false;
        java.lang.String streamText = null;
        java.lang.String uidText = null;
        int installationIDVisibleViewVISIBLEViewGONE = 0;
        java.lang.String apiProdApiDev = null;

        // Mask 0x84 matches a full rebind or an installationIDVisible change. true gives VISIBLE
        // and false gives GONE, and the result is applied to both mboundView7 and mboundView8
        // further down.
        if ((dirtyFlags & 0x84L) != 0) {
                if (installationIDVisible) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                installationIDVisibleViewVISIBLEViewGONE = installationIDVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: after setInstallationID("x") the bits are 0x8. 0x8 & 0x88 is nonzero, while 0x8
        // & 0x84, 0x90, 0xa0 and 0xc0 are all zero, so only mboundView7's text is rebuilt from
        // profile_installation_id with "x".
        if ((dirtyFlags & 0x88L) != 0) {
                installationIDText = this.mboundView7.getResources().getString(R.string.profile_installation_id, installationID);
        }
        // streamJavaLangObjectNull holds stream != null, and the streamText step below uses it to
        // choose between the stream itself and a resource label.
        if ((dirtyFlags & 0x90L) != 0) {
                streamJavaLangObjectNull = (stream) != (null);
                if (streamJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                uidText = this.mboundView6.getResources().getString(R.string.profile_user_id, uid);
        }
        // prodAPI chooses between the prod and dev button labels shown on mboundView4.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (prodAPI) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                apiProdApiDev = this.mboundView4.getResources().getString(prodAPI ? R.string.debug_settings_api_button_prod : R.string.debug_settings_api_button_dev);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // Without a stream the production label is shown
                streamText = streamJavaLangObjectNull ? stream : this.mboundView2.getResources().getString(R.string.debug_settings_stream_prod);
        }

        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
        // Each text is applied under the same mask that computed it above, so a value is only
        // pushed to a view when it was rebuilt in this pass.
        if ((dirtyFlags & 0x90L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, streamText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, apiProdApiDev);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, uidText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, installationIDText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                this.mboundView7.setVisibility(installationIDVisibleViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(installationIDVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Clicks made while no activity is set are ignored. Ids 1 to 5 call onOblenoButton,
     * onAPIButton, generateDebugReport, copyUID and copyInstallationID.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lantevo.base.activities.DebugSettingsActivity activity = mActivity;

        // Each case reads the same local snapshot of mActivity. Ids outside 1 to 5 match no case
        // and do nothing.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onOblenoButton();
                }
                break;
            }
            // Id 4 is the listener on mboundView6, the user id text.
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.copyUID();
                }
                break;
            }
            // Id 5 is the listener on mboundView7, the installation id text, which is GONE while
            // installationIDVisible is false.
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.copyInstallationID();
                }
                break;
            }
            // Id 2 is the listener on mboundView3; id 3 below is on mboundView5.
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onAPIButton();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.generateDebugReport();
                }
                break;
            }
        }
    }

    /**
     * No observed fields were declared (the count is 0), so no field change ever calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
