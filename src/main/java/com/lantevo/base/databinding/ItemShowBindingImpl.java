/*
 * Fills a show row from a ShowItem with its artwork, its name and a formatted episode-count text,
 * and forwards row clicks with the row position to a selection listener. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits under the lock and redraws
 * only when the show item changed or a full refresh (0x8) is pending. The click listener is
 * attached once on a full refresh and reads the current fields when a click arrives.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements the callback listener so the one OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ItemShowBindingImpl extends ItemShowBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only lytStationShow is found by id alone; it takes slot 4, the last of the five slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.lytStationShow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public ItemShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the artwork, name and count views at 1 to 3, and
        // lytStationShow at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            );
        this.imgNewPodcast.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtShowName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass fills
        // the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both refresh masks, 0x9 and 0x8, so this bit alone forces a
                // full pass.
                mDirtyFlags = 0x8L;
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
        // Returns false for variable ids outside this layout so the caller can detect a value that
        // was not applied.
        boolean variableSet = true;
        if (BR.showItem == variableId) {
            setShowItem((com.lantevo.base.models.ShowItem) variable);
        }
        else if (BR.showPosition == variableId) {
            setShowPosition((int) variable);
        }
        else if (BR.showItemClickListener == variableId) {
            setShowItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowItem(@Nullable com.lantevo.base.models.ShowItem ShowItem) {
        this.mShowItem = ShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    @Override
    public void setShowPosition(int ShowPosition) {
        // Bit 0x2 is in no refresh mask; the position is only used when a click is handled.
        this.mShowPosition = ShowPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPosition);
        super.requestRebind();
    }
    @Override
    public void setShowItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener ShowItemClickListener) {
        // Bit 0x4 redraws nothing either; the listener is read at click time.
        this.mShowItemClickListener = ShowItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so a bit set by a setter during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        java.lang.String showItemOmnyArtworkUrl = null;
        java.lang.String showItemNumberOfEpisodes = null;
        int showPosition = mShowPosition;
        java.lang.Integer showItemNumberOfEpisodes1 = null;
        java.lang.String showItemName = null;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        // Mask 0x9 covers a new show item (0x1) and a full refresh (0x8); for example,
        // setShowPosition alone leaves dirtyFlags at 0x2, and nothing is redrawn.
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null show item, the name, count and artwork url stay null, and the count
            // string is still formatted, with a null argument.
            if (showItem != null) {
                // read showItem.name
                showItemName = showItem.name;
                // read showItem.numberOfEpisodes
                showItemNumberOfEpisodes1 = showItem.numberOfEpisodes;
                // read showItem.omnyArtworkUrl
                showItemOmnyArtworkUrl = showItem.omnyArtworkUrl;
            }
            // read mboundView3.getResources().getString(R.string.all_shows_number_of_episodes, showItemNumberOfEpisodes)
            showItemNumberOfEpisodes = mboundView3.getResources().getString(R.string.all_shows_number_of_episodes, showItemNumberOfEpisodes1);

            // All three views depend only on showItem, so they are updated inside the same block
            // that computes their values.
            com.lantevo.base.utils.MetroViewUtils.heroImageWithPlaceHolderWithGlide(this.imgNewPodcast, showItemOmnyArtworkUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showItemNumberOfEpisodes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShowName, showItemName);
        }
        // Only a full refresh attaches the listener, once, since it reads the fields at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // showItem
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        // showItemClickListener != null
        boolean showItemClickListenerJavaLangObjectNull = false;
        // showItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        // showPosition
        int showPosition = mShowPosition;



        // Clicks before a listener is set are ignored; otherwise the listener receives the
        // position and item stored at the moment of the click.
        showItemClickListenerJavaLangObjectNull = (showItemClickListener) != (null);
        if (showItemClickListenerJavaLangObjectNull) {



            showItemClickListener.onItemSelectedListener(showPosition, showItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showItem
        flag 1 (0x2L): showPosition
        flag 2 (0x4L): showItemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
