/*
 * Declares the view fields and the song variable for the item_song_played layout and leaves
 * setSong to the concrete binding. Every static inflate or bind helper ends in DataBindingUtil or
 * the inherited bind, with R.layout.item_song_played. When no component is passed, each helper
 * supplies DataBindingUtil.getDefaultComponent().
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
import com.renvolia.framework.model.PlayoutItem;

public abstract class ItemSongPlayedBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgEpisode;
    @NonNull
    public final RelativeLayout lytImgEpisode;
    @NonNull
    public final RelativeLayout nextItem;
    /**
     * Holds the last song passed to setSong. getSong returns it as is, so it is null until a song
     * is set.
     */
    @Bindable
    protected PlayoutItem mSong;

    /**
     * The four view references are final and are set only here.
     */
    protected ItemSongPlayedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View divider, ImageView imgEpisode, RelativeLayout lytImgEpisode, RelativeLayout nextItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgEpisode = imgEpisode;
        this.lytImgEpisode = lytImgEpisode;
        this.nextItem = nextItem;
    }

    public abstract void setSong(@Nullable PlayoutItem song);

    @Nullable
    public PlayoutItem getSong() {
        return mSong;
    }

    @NonNull
    public static ItemSongPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSongPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ((ItemSongPlayedBinding) (DataBindingUtil.<ItemSongPlayedBinding>inflate(inflater, R.layout.item_song_played, root, attachToRoot, component)));
    }

    @NonNull
    public static ItemSongPlayedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSongPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ((ItemSongPlayedBinding) (DataBindingUtil.<ItemSongPlayedBinding>inflate(inflater, R.layout.item_song_played, null, false, component)));
    }

    public static ItemSongPlayedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSongPlayedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return ((ItemSongPlayedBinding) bind(component, view, R.layout.item_song_played));
    }
}
