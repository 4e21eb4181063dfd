/*
 * Declares the binding for the item_show_notification layout. It holds public references to two
 * header layouts and three switches, plus five bindable variables: an image URL, a favourited-show
 * item, its position and two listeners. The setters are abstract, so a subclass decides how each
 * change marks views for refresh, while the getters return the stored fields. The static inflate
 * and bind methods create or attach an instance through DataBindingUtil, using its default
 * component when none is passed.
 */
package com.lantevo.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.utils.MetroViewUtils;

/**
 * Abstract, so instances come only from inflate or bind.
 */
public abstract class ItemShowNotificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout lytImgShow;
    @NonNull
    public final RelativeLayout lytShowNotificationHeader;
    @NonNull
    public final SwitchCompat swcAutoDownload;
    @NonNull
    public final SwitchCompat swcNewEpisodes;
    @NonNull
    public final SwitchCompat swcNews;
    // variables
    @Bindable
    protected String mImageBackgroundUrl;
    /**
     * Returned as is by getShowFavouritedItem; it is null until a subclass setter stores one.
     */
    @Bindable
    protected ShowFavouritedItem mShowFavouritedItem;
    @Bindable
    protected int mShowFavouritedPosition;
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mShowFavouritedItemClickListener;
    @Bindable
    protected MetroViewUtils.SwitchAdapterItemSelectedListener mShowFavouritedListener;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * subclass will track.
     */
    protected ItemShowNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout lytImgShow
        , RelativeLayout lytShowNotificationHeader
        , SwitchCompat swcAutoDownload
        , SwitchCompat swcNewEpisodes
        , SwitchCompat swcNews
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytImgShow = lytImgShow;
        this.lytShowNotificationHeader = lytShowNotificationHeader;
        this.swcAutoDownload = swcAutoDownload;
        this.swcNewEpisodes = swcNewEpisodes;
        this.swcNews = swcNews;
    }
    /**
     * Each abstract setter is expected to store its value in the matching protected field, which
     * the getter below returns.
     */
    public abstract void setImageBackgroundUrl(@Nullable String ImageBackgroundUrl);
    @Nullable
    public String getImageBackgroundUrl() {
        return mImageBackgroundUrl;
    }
    public abstract void setShowFavouritedItem(@Nullable ShowFavouritedItem ShowFavouritedItem);
    @Nullable
    public ShowFavouritedItem getShowFavouritedItem() {
        return mShowFavouritedItem;
    }
    public abstract void setShowFavouritedPosition(int ShowFavouritedPosition);
    public int getShowFavouritedPosition() {
        return mShowFavouritedPosition;
    }
    public abstract void setShowFavouritedItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener ShowFavouritedItemClickListener);
    @Nullable
    public MetroViewUtils.RecyclerAdapterItemSelectedListener getShowFavouritedItemClickListener() {
        return mShowFavouritedItemClickListener;
    }
    public abstract void setShowFavouritedListener(@Nullable MetroViewUtils.SwitchAdapterItemSelectedListener ShowFavouritedListener);
    @Nullable
    public MetroViewUtils.SwitchAdapterItemSelectedListener getShowFavouritedListener() {
        return mShowFavouritedListener;
    }

    @NonNull
    public static ItemShowNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root may only
        // supply layout parameters.
        return androidx.databinding.DataBindingUtil.<ItemShowNotificationBinding>inflate(inflater, R.layout.item_show_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container.
        return androidx.databinding.DataBindingUtil.<ItemShowNotificationBinding>inflate(inflater, R.layout.item_show_notification, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from item_show_notification; uses the default component.
     */
    public static ItemShowNotificationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowNotificationBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes that the binding created for this view and layout id is of this class.
        return (ItemShowNotificationBinding)bind(bindingComponent, view, R.layout.item_show_notification);
    }
}
