/*
 * Fills a hero station row from a StationItem and sends taps on the row root to a selection
 * listener. The setters for position, listener and item store the field, set a bit in mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits; when the item changed or the
 * binding was invalidated, it loads the station logo into imgStation and the name into
 * txtStationTitle. One click callback on lytLiveStation reads the current listener, position and
 * item when tapped and calls onItemSelectedListener.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;

public class ItemHeroStationBindingImpl extends ItemHeroStationBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression get slots 3 to 6. With the root lytLiveStation
        // (0), imgStation (1) and txtStationTitle (2), that makes the 7 slots requested in the
        // public constructor.
        sViewsWithIds.put(R.id.lytHeroStation, 3);
        sViewsWithIds.put(R.id.lytStationLine, 4);
        sViewsWithIds.put(R.id.imgPlayBackground, 5);
        sViewsWithIds.put(R.id.imgPlayButton, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHeroStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHeroStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.renvolia.framework.view.AimTextView) bindings[2]
            );
        // Only the three views that carry bound expressions have their tags reset to null; the
        // four id-only views are not touched.
        this.imgStation.setTag(null);
        this.lytLiveStation.setTag(null);
        this.txtStationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit: it matches both the view mask 0x18 and the listener
            // check in executeBindings.
            mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare; a null value for heroStationPosition
        // throws NullPointerException when it is unboxed to int.
        if (BR.heroStationPosition == variableId) {
            setHeroStationPosition((int) variable);
        }
        else if (BR.heroStationItemClickListener == variableId) {
            setHeroStationItemClickListener((MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.heroStationFallbackImage == variableId) {
            setHeroStationFallbackImage((java.lang.String) variable);
        }
        else if (BR.heroStationItem == variableId) {
            setHeroStationItem((StationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bits are 0x1 position, 0x2 listener and 0x8 item; 0x4 is never set, because the fallback
     * image setter marks nothing.
     */
    public void setHeroStationPosition(int HeroStationPosition) {
        this.mHeroStationPosition = HeroStationPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.heroStationPosition);
        super.requestRebind();
    }
    public void setHeroStationItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener HeroStationItemClickListener) {
        this.mHeroStationItemClickListener = HeroStationItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.heroStationItemClickListener);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no property notification and requests no
     * rebind, and executeBindings never reads mHeroStationFallbackImage, so changing it alone
     * leaves the views as they are.
     */
    public void setHeroStationFallbackImage(@Nullable java.lang.String HeroStationFallbackImage) {
        this.mHeroStationFallbackImage = HeroStationFallbackImage;
    }
    public void setHeroStationItem(@Nullable StationItem HeroStationItem) {
        this.mHeroStationItem = HeroStationItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.heroStationItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field that can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int heroStationPosition = 0;
        StationItem heroStationItem = null;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener heroStationItemClickListener = null;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        heroStationPosition = mHeroStationPosition;
        heroStationItemClickListener = mHeroStationItemClickListener;
        heroStationItem = mHeroStationItem;

        // Mask 0x18 is the item bit 0x8 plus the full-refresh bit 0x10. A change to only the
        // position or the listener redraws nothing, because the click callback reads those values
        // at tap time.
        if ((dirtyFlags & 0x18L) != 0) {
            // read heroStationItem != null
            boolean heroStationItemJavaLangObjectNull = false;
            // read heroStationItem.name
            java.lang.String heroStationItemName = null;
            // read heroStationItem.getAppLogoUrl()
            java.lang.String heroStationItemGetAppLogoUrl = null;
            // read heroStationItem.getAppLogoUrl() as the fallback image
            java.lang.String heroStationItemGetAppLogoUrl1 = null;
            // read MetroViewUtils.lollyImageWifFallbackWithGlide(imgStation, heroStationItem.getAppLogoUrl(), heroStationItem.getAppLogoUrl())
            // read heroStationItem != null ? heroStationItem.name : null
            // read heroStationItem != null ? heroStationItem.getAppLogoUrl() : null
            // read heroStationItem != null ? heroStationItem.getAppLogoUrl() : null


            heroStationItemJavaLangObjectNull = (heroStationItem) != (null);
            // With a null item the name and both URLs stay null, and they are still passed on to
            // the text view and the image loader.
            if (heroStationItemJavaLangObjectNull) {
                heroStationItemName = heroStationItem.name;
                heroStationItemGetAppLogoUrl = heroStationItem.getAppLogoUrl();
                heroStationItemGetAppLogoUrl1 = heroStationItem.getAppLogoUrl();
            }

        if ((dirtyFlags & 0x18L) != 0) {

            // Both the image argument and the fallback argument come from getAppLogoUrl(), which
            // is read twice from the item.
            com.lantevo.base.utils.MetroViewUtils.lollyImageWifFallbackWithGlide(this.imgStation, heroStationItemGetAppLogoUrl, heroStationItemGetAppLogoUrl1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStationTitle, heroStationItemName);
        }
        }
        // The callback object never changes, so it is attached only on a full refresh; the
        // constructor's invalidateAll makes the first pass one.
        if ((dirtyFlags & 0x10L) != 0) {

            this.lytLiveStation.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // heroStationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener heroStationItemClickListener = mHeroStationItemClickListener;
        // heroStationPosition
        int heroStationPosition = mHeroStationPosition;
        // heroStationItem
        com.lantevo.base.models.StationItem heroStationItem = mHeroStationItem;
        // heroStationItemClickListener != null
        boolean heroStationItemClickListenerJavaLangObjectNull = false;



        // A tap does nothing when no listener is set; otherwise the listener gets the position and
        // item that are current at tap time.
        heroStationItemClickListenerJavaLangObjectNull = (heroStationItemClickListener) != (null);
        if (heroStationItemClickListenerJavaLangObjectNull) {


            heroStationItemClickListener.onItemSelectedListener(heroStationPosition, heroStationItem);
        }
    }
}
