/*
 * Implements the profile binding. It locates eleven views of the activity_profile layout plus the
 * toolbar, keeps a bit mask of which variables changed, and on each rebind pushes only the
 * affected values into the views. Setters store a value, OR its bit into mDirtyFlags and request a
 * rebind; executeBindings then snapshots and clears the mask and updates text, visibility and the
 * switch state. Click and checked-change events arrive through listener objects tagged with small
 * source ids and are routed to methods of the ProfileActivity variable, which must be set for any
 * of them to act.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener, com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. sViewsWithIds gives the toolbar, which is found by its
        // id, slot 11 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlbProfile, 11);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView10;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    /**
     * mboundView4 and mboundView7 are plain Views whose only bound property is visibility,
     * following isLoggedIn and debugMode respectively.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final com.lantevo.base.views.AimSwitchCompat mboundView5;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView8;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * One bit per pending change: 0x1 autoDelete, 0x2 isLoggedIn, 0x4 activity, 0x10 debugMode and
     * 0x20 full refresh. The mask starts with every bit set, and the constructor's invalidateAll
     * call narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array: slots 0 to 10 hold the bound
        // views and slot 11 holds the toolbar taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false for every call.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[11]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.view.AimTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lantevo.base.views.AimSwitchCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.renvolia.framework.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback41 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        mCallback47 = new com.lantevo.base.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.lantevo.base.generated.callback.OnClickListener(this, 8);
        mCallback45 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.lantevo.base.generated.callback.OnClickListener(this, 6);
        // Sets the full-refresh bit, so the first executeBindings binds the listeners, text,
        // visibility and switch state together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending variable bits are replaced. No update is lost,
            // because 0x20 is part of every mask tested in executeBindings and every block runs
            // anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare and leaves the variable unset. The
        // boolean branches unbox their value, so a null or non-Boolean value throws instead of
        // being ignored.
        boolean variableSet = true;
        if (BR.autoDelete == variableId) {
            setAutoDelete((boolean) variable);
        } else if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((boolean) variable);
        } else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.ProfileActivity) variable);
        } else if (BR.uid == variableId) {
            setUid((java.lang.String) variable);
        } else if (BR.debugMode == variableId) {
            setDebugMode((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAutoDelete(boolean AutoDelete) {
        this.mAutoDelete = AutoDelete;
        // The lock guards only mDirtyFlags. executeBindings takes the same lock to read and clear
        // the mask, so a bit set here during a rebind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property, then requests a rebind that will apply the 0x1 bit.
        notifyPropertyChanged(BR.autoDelete);
        super.requestRebind();
    }

    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Example: setIsLoggedIn(true) leaves 0x2 set, so the next executeBindings switches
        // mboundView10's text to the logout string and shows mboundView3 and mboundView4, while
        // skipping the listener and switch blocks.
        notifyPropertyChanged(BR.isLoggedIn);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.ProfileActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // No mask in executeBindings includes 0x4. A new activity takes effect on the next
            // click or check, when the callback methods read mActivity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setUid(@Nullable java.lang.String Uid) {
        this.mUid = Uid;
    }

    @Override
    public void setDebugMode(boolean DebugMode) {
        this.mDebugMode = DebugMode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.debugMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the mask under the lock; the view updates then run outside the
            // lock using the copied mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean autoDelete = mAutoDelete;
        boolean isLoggedIn = mIsLoggedIn;
        com.lantevo.base.activities.ProfileActivity activity = mActivity;
        boolean debugMode = mDebugMode;
        int isLoggedInViewVISIBLEViewGONE = 0;
        java.lang.String isLoggedInProfileLogoutProfileLoginString = null;
        int debugModeInt8Int0 = 0;

        // 0x22 covers an isLoggedIn change or a full refresh. Both the label text and the
        // visibility shared by mboundView3 and mboundView4 are derived from that one flag.
        if ((dirtyFlags & 0x22L) != 0) {


            // read isLoggedIn ? View.VISIBLE : View.GONE
            isLoggedInViewVISIBLEViewGONE = ((isLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isLoggedIn ? @string/profile_logout : @string/profile_login
            isLoggedInProfileLogoutProfileLoginString = ((isLoggedIn) ? (mboundView10.getResources().getString(R.string.profile_logout)) : (mboundView10.getResources().getString(R.string.profile_login)));
            if ((dirtyFlags & 0x22L) != 0) {
                if (isLoggedIn) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x30 covers a debugMode change or a full refresh. The value computed here drives both
        // mboundView6 and mboundView7.
        if ((dirtyFlags & 0x30L) != 0) {


            // read debugMode ? View.VISIBLE : View.GONE
            debugModeInt8Int0 = ((debugMode) ? (android.view.View.VISIBLE) : (((int) 0x8L)));
            if ((dirtyFlags & 0x30L) != 0) {
                if (debugMode) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Listeners are attached only on a full refresh (0x20), meaning the first pass or a pass
        // after invalidateAll. A variable change such as 0x2 alone skips this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback41);
            this.mboundView10.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback42);
            this.mboundView3.setOnClickListener(mCallback43);
            // The switch reports changes only through mCallback44. Passing null as the inverse
            // listener means the switch's state is not written back into mAutoDelete.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener) mCallback44, (androidx.databinding.InverseBindingListener) null);
            this.mboundView6.setOnClickListener(mCallback45);
            this.mboundView8.setOnClickListener(mCallback46);
            this.mboundView9.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, isLoggedInProfileLogoutProfileLoginString);
            this.mboundView3.setVisibility(isLoggedInViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, autoDelete);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView6.setVisibility(debugModeInt8Int0);
            this.mboundView7.setVisibility(debugModeInt8Int0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.lantevo.base.activities.ProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Routes by the id each listener was built with: 1 for mboundView1, 2 for mboundView2, 3
        // for mboundView3, 5 for mboundView6, 6 for mboundView8, 7 for mboundView9 and 8 for
        // mboundView10. Id 4 belongs to the switch and is handled by the checked-change callback,
        // so it has no case here, and any unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // activity.openShowAndNewsNotifications()
                activityJavaLangObjectNull = (activity) != (null);
                // mActivity was read once into a local above, so a concurrent setActivity cannot
                // null it between this check and the call. With no activity set, the click is
                // dropped.
                if (activityJavaLangObjectNull) {
                    activity.openShowAndNewsNotifications();
                }
                break;
            }
            case 2: {
                // activity.openStationPreference()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openStationPreference();
                }
                break;
            }
            case 3: {
                // activity.openAccountDetails()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openAccountDetails();
                }
                break;
            }
            case 5: {
                // activity.openDebugSettings()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openDebugSettings();
                }
                break;
            }
            case 6: {
                // activity.contactUs()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.contactUs();
                }
                break;
            }
            case 7: {
                // activity.privacy()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.privacy();
                }
                break;
            }
            case 8: {
                // activity.loginLogout()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.loginLogout();
                }
                break;
            }
        }
    }
    /**
     * Handles the single checked-change listener, id 4 on the switch mboundView5, so sourceId is
     * not inspected; the new checked state is passed to the activity.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lantevo.base.activities.ProfileActivity activity = mActivity;



        // activity.onCheckedChanged(isChecked)
        activityJavaLangObjectNull = (activity) != (null);
        // As with clicks, a change made before any activity is set is ignored, and mAutoDelete
        // itself is not updated here.
        if (activityJavaLangObjectNull) {
            activity.onCheckedChanged(callbackArg_1);
        }
    }
}
