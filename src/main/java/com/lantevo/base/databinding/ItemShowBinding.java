/*
 * Declares the binding for the item_show layout: it holds the views that have ids, plus the
 * bindable show item, position and click listener, and leaves the setters to a subclass. The
 * static inflate and bind overloads reach the concrete binding through DataBindingUtil for
 * R.layout.item_show and cast the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

/**
 * The getters only return the stored protected fields; the values change only through the abstract
 * setters.
 */
public abstract class ItemShowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imgNewPodcast;
    @NonNull
    public final RelativeLayout lytStationShow;
    @Bindable
    protected ShowItem mShowItem;
    @Bindable
    protected int mShowPosition;
    @NonNull
    public final AimTextView txtShowName;
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mShowItemClickListener;

    /**
     * _localFieldCount is passed through to the base class as the number of observable fields
     * tracked; the views arrive already resolved from the layout and are stored unchanged.
     */
    protected ItemShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgNewPodcast
        , RelativeLayout lytStationShow
        , AimTextView txtShowName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNewPodcast = imgNewPodcast;
        this.lytStationShow = lytStationShow;
        this.txtShowName = txtShowName;
    }
    public abstract void setShowItem(@Nullable ShowItem showItem);
    @Nullable
    public ShowItem getShowItem() {
        return mShowItem;
    }
    public abstract void setShowPosition(int showPosition);
    public int getShowPosition() {
        return mShowPosition;
    }
    public abstract void setShowItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener);
    @Nullable
    public MetroViewUtils.RecyclerAdapterItemSelectedListener getShowItemClickListener() {
        return mShowItemClickListener;
    }
    /**
     * Uses the default binding component; the overloads without a parent inflate the row detached,
     * with a null root and attachToRoot false.
     */
    @NonNull
    public static ItemShowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable DataBindingComponent component) {
        return ((ItemShowBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_show, root, attachToRoot, component));
    }

    @NonNull
    public static ItemShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ItemShowBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_show, null, false, component));
    }

    /**
     * Wraps a view already inflated from item_show instead of inflating a new one, using the
     * default component.
     */
    public static ItemShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ItemShowBinding)bind(component, view, R.layout.item_show));
    }
}
