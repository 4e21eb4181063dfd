/*
 * Exposes the profile screen's layout as a binding that holds one view reference, the toolbar, and
 * five bindable variables: the activity, an auto-delete flag, a logged-in flag, a user id and a
 * debug-mode flag. Static inflate and bind methods hand the activity_profile layout to
 * DataBindingUtil and return the concrete subclass. Callers then set variables through the
 * abstract setters and read them back through getters that return the protected fields.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.activities.ProfileActivity;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar tlbProfile;
    @Bindable
    protected ProfileActivity mActivity;
    @Bindable
    protected boolean mAutoDelete;
    @Bindable
    protected boolean mDebugMode;
    @Bindable
    protected boolean mIsLoggedIn;
    @Bindable
    protected String mUid;
    /**
     * The toolbar is the only view passed up from the subclass. The layout's other views are held
     * privately by the subclass.
     */
    protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar tlbProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlbProfile = tlbProfile;
    }

    /**
     * Each abstract setter below is paired with a getter that returns its field directly. Before
     * the first call the getter gives false, or null for the activity and the user id.
     */
    public abstract void setAutoDelete(boolean autoDelete);

    public boolean getAutoDelete() {
        return mAutoDelete;
    }

    public abstract void setIsLoggedIn(boolean isLoggedIn);

    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    public abstract void setActivity(@Nullable ProfileActivity activity);

    @Nullable
    public ProfileActivity getActivity() {
        return mActivity;
    }

    public abstract void setUid(@Nullable String uid);

    @Nullable
    public String getUid() {
        return mUid;
    }

    public abstract void setDebugMode(boolean debugMode);

    public boolean getDebugMode() {
        return mDebugMode;
    }

    /**
     * Every inflate and bind overload without a component argument falls back to DataBindingUtil's
     * default component before delegating.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        // Passing a null parent and false returns the root view unattached, with no parent layout
        // parameters.
        return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, component);
    }

    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Relies on ViewDataBinding's static bind to produce the binding for the activity_profile
        // layout; the cast holds only for views from that layout.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }
}
