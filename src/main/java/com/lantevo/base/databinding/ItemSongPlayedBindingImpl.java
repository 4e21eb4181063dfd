/*
 * Binds a played-song row. setSong stores a PlayoutItem, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies the song's image URL, artist and name into one image view and two
 * text views. The dirty bits live in mDirtyFlags and are only read or changed under the object's
 * lock. Nothing here handles clicks. The divider, lytImgEpisode and nextItem views are looked up
 * by id but never updated.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ItemSongPlayedBindingImpl extends ItemSongPlayedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nextItem, 4);
        sViewsWithIds.put(R.id.lytImgEpisode, 5);
        // The ids for nextItem, lytImgEpisode and divider map to slots 4, 5 and 6 of the bindings
        // array.
        sViewsWithIds.put(R.id.divider, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;

    public ItemSongPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slot 0 (root), slot 1 (image), slots 2 and 3 (the two text views) and the
        // three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSongPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.imgEpisode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first bind. invalidateAll sets 0x2, which mask 0x3 in executeBindings picks
        // up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which discards the all-ones start value and any pending
            // song bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // song is the only variable, so any other id returns false.
        if (BR.song == variableId) {
            setSong((com.renvolia.framework.model.PlayoutItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSong(@Nullable com.renvolia.framework.model.PlayoutItem Song) {
        this.mSong = Song;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setSong call during binding marks a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // song
        com.renvolia.framework.model.PlayoutItem song = mSong;
        // song.artist
        java.lang.String songArtist = null;
        // song.name
        java.lang.String songName = null;
        // song.imageUrl
        java.lang.String songImageUrl = null;

        // Mask 0x3 is 0x1 (song set) or 0x2 (full invalidation). A null song leaves all three
        // strings null, and they are still pushed to the views, which blanks both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            if (song != null) {
                // read song.artist
                songArtist = song.artist;
                // read song.name
                songName = song.name;
                // read song.imageUrl
                songImageUrl = song.imageUrl;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithGlide(this.imgEpisode, songImageUrl);
            // mboundView2 shows the artist and mboundView3 shows the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, songArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, songName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): null
    flag mapping end*/
}
