/*
 * Holds the named views of a show-video row (an AspectRatioImageView, a RelativeLayout and an
 * AimTextView) and declares the bindable video item, position and click listener. Getters are
 * defined here and setters are left abstract for a concrete binding. The static inflate and bind
 * factories all resolve to the item_show_video layout, use DataBindingUtil's default component
 * when none is passed, and cast the result to this type.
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

import com.lantevo.base.models.VideoItem;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemShowVideoBinding extends ViewDataBinding {


    @Bindable
    protected VideoItem mVideoItem;
    /**
     * Final fields, so each reference stays fixed for the life of the binding.
     */
    @NonNull
    public final com.lantevo.base.views.AspectRatioImageView imgVideo;
    @NonNull
    public final android.widget.RelativeLayout lytLatestImage;
    @NonNull
    public final com.renvolia.framework.view.AimTextView txtStationTitle;
    @Bindable
    protected MetroViewUtils.RecyclerAdapterItemSelectedListener mVideoItemClickListener;
    @Bindable
    protected int mVideoPosition;


    /**
     * The subclass locates these views in the inflated layout and passes them in; the local field
     * count goes straight to ViewDataBinding.
     */
    protected ItemShowVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lantevo.base.views.AspectRatioImageView imgVideo
        , android.widget.RelativeLayout lytLatestImage
        , com.renvolia.framework.view.AimTextView txtStationTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVideo = imgVideo;
        this.lytLatestImage = lytLatestImage;
        this.txtStationTitle = txtStationTitle;
    }

    /**
     * Setters are abstract so each concrete binding decides which views to refresh and when.
     */
    public abstract void setVideoItem(@Nullable VideoItem videoItem);
    @Nullable
    public VideoItem getVideoItem() {
        return mVideoItem;
    }
    /**
     * The getters return whatever the last setter stored, with no copying.
     */
    public abstract void setVideoPosition(int videoPosition);
    public int getVideoPosition() {
        return mVideoPosition;
    }
    public abstract void setVideoItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener videoItemClickListener);
    @Nullable
    public MetroViewUtils.RecyclerAdapterItemSelectedListener getVideoItemClickListener() {
        return mVideoItemClickListener;
    }


    /**
     * attachToRoot follows LayoutInflater: true adds the row to root, false uses root only for
     * layout parameters.
     */
    @NonNull
    public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.item_show_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so no parent layout parameters apply to the root view.
     */
    @NonNull
    public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lantevo.base.R.layout.item_show_video, null, false, bindingComponent);
    }
    /**
     * Uses DataBindingUtil's default component for the overload below.
     */
    public static ItemShowVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ItemShowVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowVideoBinding)bind(bindingComponent, view, com.lantevo.base.R.layout.item_show_video);
    }

}
