/*
 * Declares the public face of a binding for the condensed_player layout. It holds five view
 * references fixed at construction and ten bindable variables, with getters here and setters left
 * abstract for a concrete subclass. The static inflate and bind factories go through
 * DataBindingUtil with R.layout.condensed_player and cast the result to this type, so callers
 * reach these fields and setters whatever concrete class comes back. Until a setter runs, the
 * boolean variables read false and the references read null.
 */
package com.lantevo.base.databinding;

import android.graphics.drawable.Drawable;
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
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.models.NowLiveItem;
import com.lantevo.base.models.PodcastItem;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.view.AimTextView;

public abstract class CondensedPlayerBinding extends ViewDataBinding {
    /**
     * These views are captured once by the constructor and are final and non-null, so callers can
     * use them directly without a lookup.
     */
    @NonNull
    public final ImageView imgEpisode;
    @NonNull
    public final RelativeLayout lytPlayerClose;
    @NonNull
    public final RelativeLayout lytPlayerControl;
    @NonNull
    public final AimTextView txtEpisodeDescription;
    @NonNull
    public final AimTextView txtEpisodeTitle;
    /**
     * Backing fields for the bindable variables; a subclass setter stores into them, and the
     * getters below return them unchanged.
     */
    @Bindable
    protected MetroActivity mActivity;
    @Bindable
    protected Drawable mPlayerIcon;
    @Bindable
    protected boolean mBufferingVisible;
    @Bindable
    protected boolean mPlayerIconVisible;
    @Bindable
    protected boolean mPlayerVisible;
    @Bindable
    protected NowLiveItem mNowLiveItem;
    @Bindable
    protected PodcastItem mPodcastItem;
    @Bindable
    protected PlayoutItem mNowPlayingItem;
    @Bindable
    protected Drawable mCloseButton;
    @Bindable
    protected String mShowBackground;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass tracks. The five views are stored in parameter order.
     */
    protected CondensedPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imgEpisode, RelativeLayout lytPlayerClose, RelativeLayout lytPlayerControl,
                                     AimTextView txtEpisodeDescription, AimTextView txtEpisodeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEpisode = imgEpisode;
        this.lytPlayerClose = lytPlayerClose;
        this.lytPlayerControl = lytPlayerControl;
        this.txtEpisodeDescription = txtEpisodeDescription;
        this.txtEpisodeTitle = txtEpisodeTitle;
    }

    /**
     * The setters are abstract; storing each value and scheduling any view update is left to the
     * concrete binding.
     */
    public abstract void setActivity(@Nullable MetroActivity Activity);

    @Nullable
    public MetroActivity getActivity() {
        return mActivity;
    }

    public abstract void setPlayerIcon(@Nullable Drawable PlayerIcon);

    @Nullable
    public Drawable getPlayerIcon() {
        return mPlayerIcon;
    }

    public abstract void setBufferingVisible(boolean BufferingVisible);

    /**
     * Primitive boolean variables cannot be null; before their setter runs they read false.
     */
    public boolean getBufferingVisible() {
        return mBufferingVisible;
    }

    public abstract void setPlayerIconVisible(boolean PlayerIconVisible);

    public boolean getPlayerIconVisible() {
        return mPlayerIconVisible;
    }

    public abstract void setPlayerVisible(boolean PlayerVisible);

    public boolean getPlayerVisible() {
        return mPlayerVisible;
    }

    public abstract void setNowLiveItem(@Nullable NowLiveItem NowLiveItem);

    @Nullable
    public NowLiveItem getNowLiveItem() {
        return mNowLiveItem;
    }

    public abstract void setPodcastItem(@Nullable PodcastItem PodcastItem);

    @Nullable
    public PodcastItem getPodcastItem() {
        return mPodcastItem;
    }

    public abstract void setNowPlayingItem(@Nullable PlayoutItem NowPlayingItem);

    @Nullable
    public PlayoutItem getNowPlayingItem() {
        return mNowPlayingItem;
    }

    public abstract void setCloseButton(@Nullable Drawable CloseButton);

    @Nullable
    public Drawable getCloseButton() {
        return mCloseButton;
    }

    public abstract void setShowBackground(@Nullable String ShowBackground);

    @Nullable
    public String getShowBackground() {
        return mShowBackground;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
     * added to root, while root still supplies layout parameters.
     */
    @NonNull
    public static CondensedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CondensedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CondensedPlayerBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.condensed_player, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
     * view hierarchy itself.
     */
    @NonNull
    public static CondensedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CondensedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CondensedPlayerBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.condensed_player, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout using the default component, and narrows the
     * returned binding to this type by cast.
     */
    public static CondensedPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CondensedPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CondensedPlayerBinding) bind(bindingComponent, view, R.layout.condensed_player);
    }
}
