/*
 * Declares the views and bindable variables of the video list row and leaves the setters abstract
 * for a subclass. It also offers static factories that inflate or bind the item_video layout.
 * Every overload without a component falls back to DataBindingUtil.getDefaultComponent(). The
 * getters read the protected fields directly.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.lantevo.base.views.AspectRatioImageView imgHeroVideo;
    @NonNull
    public final android.widget.ImageView imgVideo;
    @NonNull
    public final android.widget.LinearLayout lytVideo;
    @NonNull
    public final com.renvolia.framework.view.AimTextView txtVideoDescription;
    // variables
    @Bindable
    protected com.lantevo.base.models.VideoItem mVideoItem;
    @Bindable
    protected int mVideoPosition;
    @Bindable
    protected com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener mVideoItemClickListener;

    protected ItemVideoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lantevo.base.views.AspectRatioImageView imgHeroVideo
        , android.widget.ImageView imgVideo
        , android.widget.LinearLayout lytVideo
        , com.renvolia.framework.view.AimTextView txtVideoDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHeroVideo = imgHeroVideo;
        this.imgVideo = imgVideo;
        this.lytVideo = lytVideo;
        this.txtVideoDescription = txtVideoDescription;
    }
    public abstract void setVideoItem(@Nullable com.lantevo.base.models.VideoItem videoItem);
    @Nullable
    public com.lantevo.base.models.VideoItem getVideoItem() {
        return mVideoItem;
    }
    public abstract void setVideoPosition(int videoPosition);
    public int getVideoPosition() {
        return mVideoPosition;
    }
    public abstract void setVideoItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener);
    @Nullable
    public com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener getVideoItemClickListener() {
        return mVideoItemClickListener;
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates item_video and returns the binding it creates for it, typed
        // here by the explicit type argument.
        return androidx.databinding.DataBindingUtil.<ItemVideoBinding>inflate(inflater, com.lantevo.base.R.layout.item_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Passing a null parent and false means the view comes back detached, and the caller adds
        // it to a hierarchy.
        return androidx.databinding.DataBindingUtil.<ItemVideoBinding>inflate(inflater, com.lantevo.base.R.layout.item_video, null, false, component);
    }
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Wraps a view already inflated from item_video; the cast assumes the view really comes
        // from that layout.
        return (ItemVideoBinding)bind(component, view, com.lantevo.base.R.layout.item_video);
    }
}
