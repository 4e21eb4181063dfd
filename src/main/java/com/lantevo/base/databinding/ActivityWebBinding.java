/*
 * Declares the binding type for the activity_web layout. It holds the progress bar, toolbar and
 * web view, and keeps four bindable values: the activity, the page title and two visibility flags.
 * Getters return those values, and subclasses must supply the setters. The static inflate and bind
 * methods pass the layout id to DataBindingUtil and cast the result, and overloads without a
 * component use the default one.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    /**
     * The view references are final and are set once by the constructor from the views the
     * subclass has mapped.
     */
    @NonNull
    public final ProgressBar prgLoading;
    @NonNull
    public final Toolbar tlbWeb;
    @NonNull
    public final WebView webPage;
    /**
     * These fields are protected so that subclass setters can write them directly before asking
     * for a rebind.
     */
    @Bindable
    protected com.lantevo.base.activities.WebActivity mActivity;
    @Bindable
    protected String mPageTitle;
    @Bindable
    protected boolean mProgressVisible;
    @Bindable
    protected boolean mWebVisible;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the view arguments must come in
     * this order: progress bar, toolbar, web view.
     */
    protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ProgressBar prgLoading, Toolbar tlbWeb, WebView webPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prgLoading = prgLoading;
        this.tlbWeb = tlbWeb;
        this.webPage = webPage;
    }
    public abstract void setActivity(@Nullable com.lantevo.base.activities.WebActivity Activity);
    @Nullable
    public com.lantevo.base.activities.WebActivity getActivity() {
        return mActivity;
    }
    public abstract void setPageTitle(@Nullable String PageTitle);
    @Nullable
    public String getPageTitle() {
        return mPageTitle;
    }
    /**
     * The visibility flags are primitives, so they read false until a setter assigns them.
     */
    public abstract void setProgressVisible(boolean ProgressVisible);
    public boolean getProgressVisible() {
        return mProgressVisible;
    }
    public abstract void setWebVisible(boolean WebVisible);
    public boolean getWebVisible() {
        return mWebVisible;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so custom binding adapters set up through DataBindingUtil
        // still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on activity_web being a binding layout for this type.
        return ( ActivityWebBinding )DataBindingUtil.<com.lantevo.base.databinding.ActivityWebBinding>inflate(inflater, com.lantevo.base.R.layout.activity_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the new view is not attached to any container
        // and the caller must add it.
        return (( ActivityWebBinding)DataBindingUtil.<com.lantevo.base.databinding.ActivityWebBinding>inflate(inflater, com.lantevo.base.R.layout.activity_web, null, false, component));
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, rather than inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Calls the static bind of ViewDataBinding with this layout id and casts the result.
        return ( ActivityWebBinding)bind(component, view, com.lantevo.base.R.layout.activity_web);
    }
}
