/*
 * Holds the views and variables of a hero station row and provides the static factories that
 * create one. The constructor stores seven views. The four @Bindable fields are read through plain
 * getters, and their setters are abstract so that a subclass decides how a change marks the
 * binding for a refresh. Every inflate and bind method uses the item_hero_station layout through
 * DataBindingUtil or ViewDataBinding.bind, with DataBindingUtil's default component when none is
 * given.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeroStationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imgPlayBackground;
    @NonNull
    public final android.widget.ImageView imgPlayButton;
    @NonNull
    public final android.widget.ImageView imgStation;
    @NonNull
    public final android.widget.RelativeLayout lytHeroStation;
    @NonNull
    public final android.widget.RelativeLayout lytLiveStation;
    @NonNull
    public final android.widget.RelativeLayout lytStationLine;
    @NonNull
    public final com.renvolia.framework.view.AimTextView txtStationTitle;
    // variables
    @Bindable
    protected com.lantevo.base.models.StationItem mHeroStationItem;
    /**
     * The subclass setters are the only writers of these variables; the getters return them
     * without any check.
     */
    @Bindable
    protected java.lang.String mHeroStationFallbackImage;
    @Bindable
    protected int mHeroStationPosition;
    @Bindable
    protected com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener mHeroStationItemClickListener;

    /**
     * Receives views that have already been collected from the layout and keeps them in final
     * fields; _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ItemHeroStationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgPlayBackground
        , android.widget.ImageView imgPlayButton
        , android.widget.ImageView imgStation
        , android.widget.RelativeLayout lytHeroStation
        , android.widget.RelativeLayout lytLiveStation
        , android.widget.RelativeLayout lytStationLine
        , com.renvolia.framework.view.AimTextView txtStationTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlayBackground = imgPlayBackground;
        this.imgPlayButton = imgPlayButton;
        this.imgStation = imgStation;
        this.lytHeroStation = lytHeroStation;
        this.lytLiveStation = lytLiveStation;
        this.lytStationLine = lytStationLine;
        this.txtStationTitle = txtStationTitle;
    }
    /**
     * Each variable pairs an abstract setter with a concrete getter; the object getters return
     * null until set, and the position getter returns 0.
     */
    public abstract void setHeroStationItem(@Nullable com.lantevo.base.models.StationItem HeroStationItem);
    @Nullable
    public com.lantevo.base.models.StationItem getHeroStationItem() {
        return mHeroStationItem;
    }
    public abstract void setHeroStationFallbackImage(@Nullable java.lang.String HeroStationFallbackImage);
    @Nullable
    public java.lang.String getHeroStationFallbackImage() {
        return mHeroStationFallbackImage;
    }
    public abstract void setHeroStationPosition(int HeroStationPosition);
    public int getHeroStationPosition() {
        return mHeroStationPosition;
    }
    public abstract void setHeroStationItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener HeroStationItemClickListener);
    @Nullable
    public com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener getHeroStationItemClickListener() {
        return mHeroStationItemClickListener;
    }
    /**
     * Inflates the layout under root with the default binding component; attachToRoot has its
     * LayoutInflater meaning.
     */
    @NonNull
    public static ItemHeroStationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeroStationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemHeroStationBinding)androidx.databinding.DataBindingUtil.<ItemHeroStationBinding>inflate(inflater, com.lantevo.base.R.layout.item_hero_station, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeroStationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the layout is inflated unattached (null root, false), so the caller must
     * add the root view itself.
     */
    @NonNull
    public static ItemHeroStationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemHeroStationBinding)androidx.databinding.DataBindingUtil.<ItemHeroStationBinding>inflate(inflater, com.lantevo.base.R.layout.item_hero_station, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already holds this layout; the cast assumes the binding found there is
     * of this type.
     */
    public static ItemHeroStationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeroStationBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemHeroStationBinding)bind(bindingComponent, view, com.lantevo.base.R.layout.item_hero_station);
    }
}
