/*
 * Binds an episode's title and description into two text views inside a scroll view. setPodcast
 * stores the item, sets bit 0x2 and requests a rebind; executeBindings then copies the two strings
 * into the views. setFragment only keeps the reference. No observable fields are registered, so
 * later edits to the podcast's fields do not show until setPodcast or invalidateAll runs again.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;

/**
 * Dirty bits: 0x1 is the fragment (stored only), 0x2 the podcast and 0x4 a full rebind.
 */
public class FragmentPageAboutEpisodeBindingImpl extends FragmentPageAboutEpisodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and no included layouts, mapBindings fills the slots from the tagged
        // views only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView2;

    public FragmentPageAboutEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root scroll view, 1 the episode title and 2 its description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPageAboutEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false: nothing here is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting with bit 0x4 makes the first pass write the texts even if setPodcast is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in the 0x6 mask, so a full rebind rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false. Setting the fragment never sets a dirty bit, so it
        // triggers no rebind.
        if (BR.fragment == variableId) {
            setFragment((com.lantevo.base.fragments.PageAboutEpisodeFragment) variable);
        }
        else if (BR.podcast == variableId) {
            setPodcast((com.lantevo.base.models.PodcastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lantevo.base.fragments.PageAboutEpisodeFragment Fragment) {
        // Only stores the value; nothing in the layout reads the fragment.
        this.mFragment = Fragment;
    }
    public void setPodcast(@Nullable com.lantevo.base.models.PodcastItem Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's podcast property before scheduling the pass that
        // writes the new texts.
        notifyPropertyChanged(BR.podcast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setPodcast during the pass marks
            // a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.lantevo.base.models.PodcastItem podcast = mPodcast;
        java.lang.String podcastTitle = null;
        java.lang.String podcastDescription = null;

        // 0x6 covers the podcast bit 0x2 and the full-rebind bit 0x4. For example, setPodcast
        // alone gives 0x2, and 0x2 & 0x6 = 0x2, so both texts are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null podcast binds both texts with null, which clears them.
                if (podcast != null) {
                    // read podcast.title
                    podcastTitle = podcast.title;
                    // read podcast.description
                    podcastDescription = podcast.description;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, podcastTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, podcastDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): podcast
        flag 2 (0x4L): null
    flag mapping end*/
}
