/*
 * Declares the binding for the news notifications screen. It holds the notifications list and the
 * toolbar found in the layout, plus two bindable variables: the activity and a loading-indicator
 * flag. Their setters are left to a subclass. Static inflate and bind methods create or attach the
 * binding for layout activity_show_news_notifications, and they use DataBindingUtil's default
 * component when none is passed.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShowNewsNotificationsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyNotifications;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tlbNotifications;
    // variables
    @Bindable
    protected com.lantevo.base.activities.ShowNewsNotificationsActivity mActivity;
    @Nullable
    public com.lantevo.base.activities.ShowNewsNotificationsActivity getActivity() {
        return this.mActivity;
    }
    public abstract void setActivity(@Nullable com.lantevo.base.activities.ShowNewsNotificationsActivity activity);

    @Bindable
    protected boolean mShowLoadingIndicator;
    public boolean getShowLoadingIndicator() {
        return this.mShowLoadingIndicator;
    }
    public abstract void setShowLoadingIndicator(boolean showLoadingIndicator);

    /**
     * _localFieldCount tells the superclass how many observed fields the subclass tracks.
     */
    protected ActivityShowNewsNotificationsBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView rcyNotifications
        , @NonNull androidx.appcompat.widget.Toolbar tlbNotifications
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyNotifications = rcyNotifications;
        this.tlbNotifications = tlbNotifications;
    }
    @NonNull
    public static ActivityShowNewsNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowNewsNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding registered for this layout
        // id.
        return (ActivityShowNewsNotificationsBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.activity_show_news_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShowNewsNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowNewsNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root view is not attached and gets no layout params from a
        // container.
        return (ActivityShowNewsNotificationsBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.activity_show_news_notifications, null, false, bindingComponent);
    }
    public static ActivityShowNewsNotificationsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowNewsNotificationsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // This binds an already inflated view; the view must come from
        // activity_show_news_notifications for the cast to hold.
        return (ActivityShowNewsNotificationsBinding)bind(bindingComponent, view, com.lantevo.base.R.layout.activity_show_news_notifications);
    }
}
