/*
 * Gives callers typed static entry points for the dialog_obleno_companion_banner layout. Every
 * inflate and bind overload goes through DataBindingUtil, which creates the concrete binding for
 * that layout, and the overloads without a component use the default one.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleno.sdk.companionView.OblenoCompanionView;
import com.lantevo.base.R;
import com.lantevo.base.dialogs.OblenoCompanionBannerDialog;

/**
 * Holds the two views of dialog_obleno_companion_banner that have ids, plus the dialog variable.
 * The concrete class does the binding.
 */
public abstract class DialogOblenoCompanionBannerBinding extends ViewDataBinding {

    @NonNull
    public final OblenoCompanionView oblenoCompanionView;

    @NonNull
    public final RelativeLayout onPlay;

    @Bindable
    protected OblenoCompanionBannerDialog mDialog;

    /**
     * The concrete class finds the views and passes them in. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields to track.
     */
    protected DialogOblenoCompanionBannerBinding(
        DataBindingComponent _bindingComponent,

        View _root,
        int _localFieldCount,
        OblenoCompanionView oblenoCompanionView,
        RelativeLayout onPlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oblenoCompanionView = oblenoCompanionView;
        this.onPlay = onPlay;
    }

    public abstract void setDialog(@Nullable OblenoCompanionBannerDialog Dialog);

    @Nullable
    public OblenoCompanionBannerDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogOblenoCompanionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOblenoCompanionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogOblenoCompanionBannerBinding>inflate(inflater, R.layout.dialog_obleno_companion_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOblenoCompanionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOblenoCompanionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogOblenoCompanionBannerBinding>inflate(inflater, R.layout.dialog_obleno_companion_banner, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static DialogOblenoCompanionBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOblenoCompanionBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of dialog_obleno_companion_banner.
        return (DialogOblenoCompanionBannerBinding)bind(bindingComponent, view, R.layout.dialog_obleno_companion_banner);
    }
}
