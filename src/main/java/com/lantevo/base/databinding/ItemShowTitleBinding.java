/*
 * Declares the bindable variables of a show-title row (a title, a ShowItem, its position and a
 * click listener), with getters here and abstract setters left to the concrete binding. The static
 * inflate and bind factories all resolve to the item_show_title layout. They fall back to
 * DataBindingUtil's default component when none is given and cast the result to this type.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemShowTitleBinding extends ViewDataBinding {


    @Bindable
    protected String mTitle;
    @Bindable
    protected ShowItem mShowItem;
    @Bindable
    protected int mShowPosition;
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mShowItemClickListener;


    /**
     * Takes only the component, root and local field count; no named views are exposed through
     * this class.
     */
    protected ItemShowTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Setters are abstract so the concrete binding can mark its own dirty bits; each getter
     * returns the last stored value.
     */
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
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
     * attachToRoot follows LayoutInflater: when true the row is added to root, when false root
     * only supplies layout parameters.
     */
    @NonNull
    public static ItemShowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.item_show_title, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the inflated root gets no parent layout parameters.
     */
    @NonNull
    public static ItemShowTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.item_show_title, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemShowTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowTitleBinding)bind(bindingComponent, view, com.lantevo.base.R.layout.item_show_title);
    }

}
