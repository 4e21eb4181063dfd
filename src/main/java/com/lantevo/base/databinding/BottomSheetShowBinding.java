/*
 * Declares the binding type for the bottom_sheet_show layout. It exposes the sheet container,
 * three switches and the title text. It also holds four bindable values, an image URL, a
 * background image URL, a show name and a ShowActivity, each readable through a getter, with the
 * setters left to a subclass. The static inflate and bind methods pass the layout id to
 * DataBindingUtil, using the default component when none is given.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.view.AimTextView;

public abstract class BottomSheetShowBinding extends ViewDataBinding {
    /**
     * The view fields are final and are assigned once in the constructor, from the views the
     * subclass mapped.
     */
    @NonNull
    public final LinearLayout lytBottomSheet;
    @NonNull
    public final SwitchCompat swcAutoDownload;
    @NonNull
    public final SwitchCompat swcNewEpisodes;
    @NonNull
    public final SwitchCompat swcNews;
    @NonNull
    public final AimTextView txtShowTitle;
    /**
     * The bindable values are protected so that subclass setters can write them before requesting
     * a rebind. They stay null until set.
     */
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mImageBackgroundUrl;
    @Bindable
    protected String mShowName;
    @Bindable
    protected com.lantevo.base.activities.ShowActivity mActivity;

    /**
     * The view arguments must come in this order: container, auto-download switch, new-episodes
     * switch, news switch, title. _localFieldCount is passed through to ViewDataBinding.
     */
    protected BottomSheetShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lytBottomSheet, SwitchCompat swcAutoDownload, SwitchCompat swcNewEpisodes,
        SwitchCompat swcNews, AimTextView txtShowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBottomSheet = lytBottomSheet;
        this.swcAutoDownload = swcAutoDownload;
        this.swcNewEpisodes = swcNewEpisodes;
        this.swcNews = swcNews;
        this.txtShowTitle = txtShowTitle;
    }
    /**
     * Each abstract setter is expected to pair with the getter below, which returns the protected
     * field directly.
     */
    public abstract void setImageUrl(@Nullable String ImageUrl);
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    public abstract void setImageBackgroundUrl(@Nullable String ImageBackgroundUrl);
    @Nullable
    public String getImageBackgroundUrl() {
        return mImageBackgroundUrl;
    }
    public abstract void setShowName(@Nullable String ShowName);
    @Nullable
    public String getShowName() {
        return mShowName;
    }
    public abstract void setActivity(@Nullable com.lantevo.base.activities.ShowActivity Activity);
    @Nullable
    public com.lantevo.base.activities.ShowActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static BottomSheetShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters set up through DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast assumes bottom_sheet_show is a binding layout for this type.
        return ( BottomSheetShowBinding )DataBindingUtil.<com.lantevo.base.databinding.BottomSheetShowBinding>inflate(inflater, com.lantevo.base.R.layout.bottom_sheet_show, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The sheet view is inflated with no parent and is not attached, so the caller must add it
        // to a container.
        return (( BottomSheetShowBinding)DataBindingUtil.<com.lantevo.base.databinding.BottomSheetShowBinding>inflate(inflater, com.lantevo.base.R.layout.bottom_sheet_show, null, false, component));
    }

    public static BottomSheetShowBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetShowBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Calls the static bind of ViewDataBinding with this layout id and casts the result to
        // this type.
        return ( BottomSheetShowBinding)bind(component, view, com.lantevo.base.R.layout.bottom_sheet_show);
    }
}
