/*
 * Binds one show row of a list from four variables set from outside. It shows the show's name and
 * artwork, and it shows or hides the play-button image when new episodes are flagged. Each setter
 * stores its value, sets its own bit in a dirty mask and asks for a rebind. executeBindings then
 * takes and clears the mask and touches only the views whose inputs changed. A click on the root
 * layout comes back through _internalCallbackOnClick, which hands the current position and show to
 * the item-selected listener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroViewUtils;

public class ItemStationShowBindingImpl extends ItemStationShowBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding: their ids map to slots 4 and 5 of
        // the bindings array, after slots 0 to 3 for the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytStationShow, 4);
        sViewsWithIds.put(R.id.lytStationShowLine, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemStationShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 6 slots, which the private constructor
        // then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStationShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observable local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The tags were only needed by mapBindings to place each view in its slot, so they are
        // cleared once the views are held in fields.
        this.imgNewPodcast.setTag(null);
        this.imgPlayButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.renvolia.framework.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit no variable owns and stands for a full rebind; it is also the
                // only bit that makes executeBindings attach the click listener. Assigning rather
                // than OR-ing drops earlier bits, which is harmless because every view mask
                // includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views lag behind the variables, including the full-rebind bit and
            // the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied. A null passed for the boolean or int variable fails on unboxing with a
        // NullPointerException.
        boolean variableSet = true;
        if (BR.showNewEpisodesIndicator == variableId) {
            setShowNewEpisodesIndicator((boolean) variable);
        }
        else if (BR.showItem == variableId) {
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
    public void setShowNewEpisodesIndicator(boolean ShowNewEpisodesIndicator) {
        // The field is written before its bit is set, and executeBindings reads fields only after
        // clearing the mask, so a value set during a bind is picked up by the next one.
        this.mShowNewEpisodesIndicator = ShowNewEpisodesIndicator;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x13, so this redoes the play-button visibility but not the
            // name or artwork.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showNewEpisodesIndicator);
        super.requestRebind();
    }
    @Override
    public void setShowItem(@Nullable com.lantevo.base.models.ShowItem ShowItem) {
        this.mShowItem = ShowItem;
        synchronized(this) {
            // Bit 0x2 is in both 0x12 and 0x13, so a new show redoes the name, the artwork and the
            // indicator visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    @Override
    public void setShowPosition(int ShowPosition) {
        this.mShowPosition = ShowPosition;
        synchronized(this) {
            // Bit 0x4 is in no view mask: the position changes no view and is read only when the
            // row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPosition);
        super.requestRebind();
    }
    @Override
    public void setShowItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener ShowItemClickListener) {
        this.mShowItemClickListener = ShowItemClickListener;
        synchronized(this) {
            // Bit 0x8 likewise touches no view; the listener is read at click time, so replacing
            // it needs no view rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock so that setters running meanwhile set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNewEpisodesIndicator = mShowNewEpisodesIndicator;
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        int showPosition = mShowPosition;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        java.lang.String showNameShowItemName = null;
        java.lang.String showItemOmnyArtworkUrl = null;
        java.lang.String showId = null;
        boolean newEpisodesShouldShowIndicatorShowNewEpisodesIndicator = false;
        boolean newEpisodesShouldShowIndicatorShowNewEpisodesIndicatorNewEpisodesIndicatorVisibilityShowNewEpisodes = false;
        int newEpisodesIndicatorVisibility = 0;

        // 0x13 covers showNewEpisodesIndicator, showItem or a full rebind, the inputs of the
        // indicator visibility. Example: after setShowItem alone the mask is 0x2. That passes 0x13
        // and 0x12 but not 0x10, so the name, artwork and visibility are redone and the click
        // listener is left as is.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // Bit 0x40 in the local copy records that the indicator was requested; it gates
                // the lookup below, so MetroModelUtils is not consulted when the flag is false.
                if (showNewEpisodesIndicator) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    // With no show, the name and artwork URL stay null and are handed on as null
                    // to the text and image helpers.
                    if (showItem != null) {
                        // read showItem.name
                        showNameShowItemName = showItem.name;
                        // read showItem.omnyArtworkUrl
                        showItemOmnyArtworkUrl = showItem.omnyArtworkUrl;
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if ((dirtyFlags & 0x40L) != 0) {
                    // showId stays null when there is no show, and
                    // MetroModelUtils.showNewEpisodesIndicator is then called with null.
                    if (showItem != null) {
                        // read showItem.id
                        showId = showItem.id;
                    }

                    newEpisodesShouldShowIndicatorShowNewEpisodesIndicator = MetroModelUtils.showNewEpisodesIndicator(showId);
                }

                // visible only when requested and the show has new episodes
                newEpisodesShouldShowIndicatorShowNewEpisodesIndicatorNewEpisodesIndicatorVisibilityShowNewEpisodes = (showNewEpisodesIndicator) ? newEpisodesShouldShowIndicatorShowNewEpisodesIndicator : false;
                if (newEpisodesShouldShowIndicatorShowNewEpisodesIndicatorNewEpisodesIndicatorVisibilityShowNewEpisodes) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no space.
                // Example: with the flag true and the utility returning true the image is VISIBLE;
                // with the flag false it is GONE and the utility is never called.
                newEpisodesIndicatorVisibility = (newEpisodesShouldShowIndicatorShowNewEpisodesIndicatorNewEpisodesIndicatorVisibilityShowNewEpisodes) ? 0 :8;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The artwork and name share mask 0x12, so a new show or a full rebind updates both
            // together.
            MetroViewUtils.heroImageWithPlaceHolderWithGlide(this.imgNewPodcast, showItemOmnyArtworkUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showNameShowItemName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.imgPlayButton.setVisibility(newEpisodesIndicatorVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind attaches the listener; the same callback object is reused, so
            // variable changes never need to reattach it.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    /**
     * Reads the variables at click time rather than the values of the last bind, so a position or
     * listener set after the last rebind is still used. sourceId is not consulted, and with no
     * listener set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // showItem
        com.lantevo.base.models.ShowItem showItem = mShowItem;
        // showItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showItemClickListener = mShowItemClickListener;
        // showPosition
        int showPosition = mShowPosition;
        // showItemClickListener != null
        boolean showItemClickListenerJavaLangObjectNull = false;

            showItemClickListenerJavaLangObjectNull = (showItemClickListener) != (null);
            if (showItemClickListenerJavaLangObjectNull) {

                showItemClickListener.onItemSelectedListener(showPosition, showItem);
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showNewEpisodesIndicator
        flag 1 (0x2L): showItem
        flag 2 (0x4L): showPosition
        flag 3 (0x8L): showItemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
