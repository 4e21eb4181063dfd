/*
 * Declares the views and bindable variables of the now_playing layout, tying it to a
 * ListenFragment, the current live and playout items, a playing flag and a background string. The
 * setters are abstract, and the getters return the protected fields as they stand. Static inflate
 * and bind methods create the binding from now_playing and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.lantevo.base.fragments.ListenFragment;
import com.lantevo.base.models.NowLiveItem;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.view.AimTextView;

public abstract class NowPlayingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgPlayout;
    @NonNull
    public final RelativeLayout lytNowPlaying;
    @NonNull
    public final RelativeLayout lytNowPlayingButton;
    @NonNull
    public final AimTextView txtPlayoutFirstLine;
    // variables
    @Bindable
    protected ListenFragment mFragment;
    @Bindable
    protected NowLiveItem mNowLiveItem;
    @Bindable
    protected boolean mIsPlaying;
    @Bindable
    protected PlayoutItem mNowPlayingItem;
    @Bindable
    protected String mShowBackground;

    /**
     * The views come in already found and cast, and the final fields fix them for the binding's
     * life.
     */
    protected NowPlayingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPlayout
        , RelativeLayout lytNowPlaying
        , RelativeLayout lytNowPlayingButton
        , AimTextView txtPlayoutFirstLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlayout = imgPlayout;
        this.lytNowPlaying = lytNowPlaying;
        this.lytNowPlayingButton = lytNowPlayingButton;
        this.txtPlayoutFirstLine = txtPlayoutFirstLine;
    }
    public abstract void setFragment(@Nullable ListenFragment fragment);
    @Nullable
    public ListenFragment getFragment() {
        return mFragment;
    }
    public abstract void setNowLiveItem(@Nullable NowLiveItem nowLiveItem);
    @Nullable
    public NowLiveItem getNowLiveItem() {
        return mNowLiveItem;
    }
    public abstract void setIsPlaying(boolean isPlaying);
    /**
     * mIsPlaying is a primitive, so before any set it reads false rather than null.
     */
    public boolean getIsPlaying() {
        return mIsPlaying;
    }
    public abstract void setNowPlayingItem(@Nullable PlayoutItem nowPlayingItem);
    @Nullable
    public PlayoutItem getNowPlayingItem() {
        return mNowPlayingItem;
    }
    public abstract void setShowBackground(@Nullable String showBackground);
    @Nullable
    public String getShowBackground() {
        return mShowBackground;
    }
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A cast stands in for a type argument here; it throws ClassCastException if now_playing
        // maps to a different binding type.
        return (NowPlayingBinding) DataBindingUtil.inflate(inflater, com.lantevo.base.R.layout.now_playing, root, attachToRoot, component);
    }
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false attach mean the view comes back detached.
        return (NowPlayingBinding) DataBindingUtil.inflate(inflater, com.lantevo.base.R.layout.now_playing, null, false, component);
    }
    public static NowPlayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NowPlayingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from now_playing; the cast assumes the view really comes
        // from that layout.
        return (NowPlayingBinding) bind(component, view, com.lantevo.base.R.layout.now_playing);
    }
}
