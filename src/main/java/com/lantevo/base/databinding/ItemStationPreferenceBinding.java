/*
 * Declares the views and the four bindable variables of the item_station_preference layout: a
 * station item, a selected flag, a position and a selection listener. The concrete binding
 * implements the four setters, and the getters here return the stored fields. The static inflate
 * and bind helpers all pass R.layout.item_station_preference to the library. When no component is
 * given, they use DataBindingUtil.getDefaultComponent().
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

public abstract class ItemStationPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lytLiveStation;
    @NonNull
    public final RelativeLayout lytStation;
    @NonNull
    public final AimTextView txtStationName;
    @Bindable
    protected StationItem mStationItem;
    /**
     * Being a primitive, it reads false until setStationSelected is called.
     */
    @Bindable
    protected boolean mStationSelected;
    /**
     * Being a primitive, it reads 0 until setStationPosition is called.
     */
    @Bindable
    protected int mStationPosition;
    /**
     * May stay null; the concrete binding checks for null before calling it on a tap.
     */
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mStationItemClickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The three view references are final and
     * are set only here.
     */
    protected ItemStationPreferenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout lytLiveStation, RelativeLayout lytStation, AimTextView txtStationName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytLiveStation = lytLiveStation;
        this.lytStation = lytStation;
        this.txtStationName = txtStationName;
    }

    /**
     * The concrete binding implements each setter by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setStationItem(@Nullable StationItem stationItem);

    public abstract void setStationSelected(boolean stationSelected);

    public abstract void setStationPosition(int stationPosition);

    public abstract void setStationItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener);

    @Nullable
    public StationItem getStationItem() {
        return mStationItem;
    }

    /**
     * Returns the stored flag, which can be ahead of what the views show until the pending rebind
     * runs.
     */
    public boolean getStationSelected() {
        return mStationSelected;
    }

    public int getStationPosition() {
        return mStationPosition;
    }

    @Nullable
    public MetroViewUtils.RecyclerAdapterItemSelectedListener getStationItemClickListener() {
        return mStationItemClickListener;
    }

    @NonNull
    public static ItemStationPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ((ItemStationPreferenceBinding) (DataBindingUtil.<ItemStationPreferenceBinding>inflate(inflater, R.layout.item_station_preference, root, attachToRoot, component)));
    }

    @NonNull
    public static ItemStationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return ((ItemStationPreferenceBinding) (DataBindingUtil.<ItemStationPreferenceBinding>inflate(inflater, R.layout.item_station_preference, null, false, component)));
    }

    public static ItemStationPreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStationPreferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view rather than inflating a new one.
        return ((ItemStationPreferenceBinding) bind(component, view, R.layout.item_station_preference));
    }
}
