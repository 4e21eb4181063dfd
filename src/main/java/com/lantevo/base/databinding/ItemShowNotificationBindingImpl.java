/*
 * Binds one favourited-show row. It copies fields of a ShowFavouritedItem into two images, a name
 * text and three switches, and turns taps on the middle section and switch toggles into calls on
 * listener objects. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and refreshes only the views that
 * depend on them. The callback objects are attached on a full pass and read the current listener,
 * position and item fields only when an event fires, so replacing those fields needs no view
 * update.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements both callback Listener interfaces so the four callback objects made in the
 * constructor route events back here, tagged with a source id: 1 for the click, 2 to 4 for the
 * switches.
 */
public class ItemShowNotificationBindingImpl extends ItemShowNotificationBinding implements com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener, com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts them in slots 8 and 9
        // of the array so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytShowNotificationHeader, 8);
        sViewsWithIds.put(R.id.lytImgShow, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView4;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback74;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback76;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Bit layout: 0x1 switch listener, 0x2 position, 0x4 click listener, 0x8 item, 0x10 background
     * url, 0x20 full rebind; 0x40 to 0x200 are only ever added inside executeBindings. The
     * all-ones start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemShowNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 7 hold the views bound or wired in this class, 8 and 9 the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemShowNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; each bound view below is
        // treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swcAutoDownload.setTag(null);
        this.swcNewEpisodes.setTag(null);
        this.swcNews.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it rather than
        // build a new one.
        setRootTag(root);
        // listeners
        mCallback74 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 2);
        // These source ids must match the cases in _internalCallbackOnChecked: executeBindings
        // wires 2 to swcNewEpisodes, 3 to swcNews and 4 to swcAutoDownload, and id 1 is the click
        // on mboundView3.
        mCallback76 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback75 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback73 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with bit 0x20, which is the pass that attaches the callback
        // objects to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x20 alone is enough because every view check in
                // executeBindings (0x28, 0x30 and 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1, 0x2 and 0x4, which refresh no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter and returns false for any id this layout
        // does not declare.
        boolean variableSet = true;
        if (BR.showFavouritedListener == variableId) {
            setShowFavouritedListener((com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener) variable);
        }
        else if (BR.showFavouritedPosition == variableId) {
            // The (int) cast unboxes, so a null or non-Integer value throws here.
            setShowFavouritedPosition((int) variable);
        }
        else if (BR.showFavouritedItemClickListener == variableId) {
            setShowFavouritedItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.showFavouritedItem == variableId) {
            setShowFavouritedItem((com.lantevo.base.models.ShowFavouritedItem) variable);
        }
        else if (BR.imageBackgroundUrl == variableId) {
            setImageBackgroundUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view is refreshed for bit 0x1; the switch callbacks read mShowFavouritedListener when a
     * toggle fires, so a new listener takes effect on the next toggle even before the rebind runs.
     */
    public void setShowFavouritedListener(@Nullable com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener ShowFavouritedListener) {
        this.mShowFavouritedListener = ShowFavouritedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showFavouritedListener);
        super.requestRebind();
    }
    /**
     * Every callback reads the position at event time, so a row reused for another position
     * reports the new one as soon as this returns.
     */
    public void setShowFavouritedPosition(int ShowFavouritedPosition) {
        this.mShowFavouritedPosition = ShowFavouritedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showFavouritedPosition);
        super.requestRebind();
    }
    public void setShowFavouritedItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener ShowFavouritedItemClickListener) {
        this.mShowFavouritedItemClickListener = ShowFavouritedItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showFavouritedItemClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the name, the logo and all three switch states through the 0x28 checks in
     * executeBindings.
     */
    public void setShowFavouritedItem(@Nullable com.lantevo.base.models.ShowFavouritedItem ShowFavouritedItem) {
        this.mShowFavouritedItem = ShowFavouritedItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showFavouritedItem);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reaches only the background thumbnail, through the 0x30 check.
     */
    public void setImageBackgroundUrl(@Nullable java.lang.String ImageBackgroundUrl) {
        this.mImageBackgroundUrl = ImageBackgroundUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageBackgroundUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock the setters use, so a setter racing with this
        // pass either lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so all views in this pass see the same values even if a
        // setter runs meanwhile.
        com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener showFavouritedListener = mShowFavouritedListener;
        int showFavouritedPosition = mShowFavouritedPosition;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showFavouritedItemClickListener = mShowFavouritedItemClickListener;
        com.lantevo.base.models.ShowFavouritedItem showFavouritedItem = mShowFavouritedItem;
        java.lang.String imageBackgroundUrl = mImageBackgroundUrl;

        java.lang.String showFavouritedItemShowItemName = null;
        java.lang.String showFavouritedItemShowItemMainImageUrl = null;
        boolean showFavouritedItemAutoDownloadsEnabled = false;
        boolean showFavouritedItemCatchupNotificationsEnabled = false;
        com.lantevo.base.models.ShowItem showFavouritedItemShowItem = null;
        boolean showFavouritedItemShowItemNotNull = false;
        boolean showFavouritedItemNewsNotificationsEnabled = false;

        // Runs when the item changed or on a full pass. Example: after invalidateAll with no item
        // set, showItem stays null, so the else branch adds 0x40 and 0x100, the name becomes the
        // empty_value string, the logo url is null and every switch is unchecked.
        if ((dirtyFlags & 0x28L) != 0) {
            if (showFavouritedItem != null) {
                showFavouritedItemShowItem = showFavouritedItem.showItem;
                showFavouritedItemAutoDownloadsEnabled = showFavouritedItem.autoDownloadsEnabled;
                showFavouritedItemCatchupNotificationsEnabled = showFavouritedItem.catchupNotificationsEnabled;
                showFavouritedItemNewsNotificationsEnabled = showFavouritedItem.newsNotificationsEnabled;
            }
            // A null item and an item whose showItem is null are handled alike here, but in the
            // second case the three switch states still come from the item.
            showFavouritedItemShowItemNotNull = (showFavouritedItemShowItem) != (null);
            // mark which showItem values are read below
            if (showFavouritedItemShowItemNotNull) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
        }
        // Bits 0x200 and 0x80 come only from the non-null branch above; the extra null test guards
        // the field read itself.
        if ((dirtyFlags & 0x200L) != 0 && showFavouritedItemShowItem != null) {
            showFavouritedItemShowItemName = showFavouritedItemShowItem.name;
        }
        if ((dirtyFlags & 0x80L) != 0 && showFavouritedItemShowItem != null) {
            showFavouritedItemShowItemMainImageUrl = showFavouritedItemShowItem.mainImageUrl;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With no showItem, the text shows the empty_value resource instead of null, and the
            // logo gets a null url.
            if (!showFavouritedItemShowItemNotNull) {
                showFavouritedItemShowItemMainImageUrl = null;
                showFavouritedItemShowItemName = mboundView4.getResources().getString(R.string.empty_value);
            }
        } else {
            // Values reset on this path are never applied, because the 0x28 block that would use
            // them does not run.
            showFavouritedItemShowItemName = null;
            showFavouritedItemShowItemMainImageUrl = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The thumbnail depends only on imageBackgroundUrl, so a new item leaves it unchanged
            // unless the url is set as well.
            com.lantevo.base.utils.MetroViewUtils.thumbImageWithGlide(this.mboundView1, imageBackgroundUrl);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.mboundView2, showFavouritedItemShowItemMainImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showFavouritedItemShowItemName);
            // On the first pass this block runs before the listeners are attached below. On a
            // later pass, a switch whose state changes notifies the already attached callback,
            // which calls the switch listener with the current position.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcAutoDownload, showFavouritedItemAutoDownloadsEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNewEpisodes, showFavouritedItemCatchupNotificationsEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNews, showFavouritedItemNewsNotificationsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full pass attaches the callbacks, and since they read the current fields, no
            // later pass needs to reattach them. The null inverse listener means a toggle is not
            // written back into the item.
            this.mboundView3.setOnClickListener(mCallback73);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcAutoDownload, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback76, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNewEpisodes, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback74, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNews, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback75, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // showFavouritedListener != null
        boolean showFavouritedListenerJavaLangObjectNull = false;
        // showFavouritedPosition
        int showFavouritedPosition = 0;
        // showFavouritedListener
        com.lantevo.base.utils.MetroViewUtils.SwitchAdapterItemSelectedListener showFavouritedListener = null;
        // showFavouritedListener != null
        boolean showFavouritedListenerJavaLangObjectNull1 = false;
        // showFavouritedListener != null
        boolean showFavouritedListenerJavaLangObjectNull2 = false;



        // sourceId picks the switch that fired: 2 new episodes, 3 news, 4 auto download, each
        // forwarding the new checked state with the current position. An unknown id or a null
        // listener does nothing here, though the switch itself still changes state.
        switch(sourceId) {
            case 2: {
                // showFavouritedListener
                showFavouritedListener = mShowFavouritedListener;
                // showFavouritedPosition
                showFavouritedPosition = mShowFavouritedPosition;
                // showFavouritedListener != null
                showFavouritedListenerJavaLangObjectNull = (showFavouritedListener) != (null);



                if (showFavouritedListenerJavaLangObjectNull) {




                    showFavouritedListener.onNewEpisodeSelectedListener(showFavouritedPosition, callbackArg_1);
                }
                break;
            }
            case 3: {
                // showFavouritedListener
                showFavouritedListener = mShowFavouritedListener;
                // showFavouritedPosition
                showFavouritedPosition = mShowFavouritedPosition;
                // showFavouritedListener != null
                showFavouritedListenerJavaLangObjectNull1 = (showFavouritedListener) != (null);



                if (showFavouritedListenerJavaLangObjectNull1) {




                    showFavouritedListener.onNewsSelectedListener(showFavouritedPosition, callbackArg_1);
                }
                break;
            }
            case 4: {
                // showFavouritedListener
                showFavouritedListener = mShowFavouritedListener;
                // showFavouritedPosition
                showFavouritedPosition = mShowFavouritedPosition;
                // showFavouritedListener != null
                showFavouritedListenerJavaLangObjectNull2 = (showFavouritedListener) != (null);



                if (showFavouritedListenerJavaLangObjectNull2) {




                    showFavouritedListener.onAutoDownloadSelectedListener(showFavouritedPosition, callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Handles taps on mboundView3 (source id 1) and passes the current position and item, which
     * may be null; a null click listener drops the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // showFavouritedItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener showFavouritedItemClickListener = mShowFavouritedItemClickListener;
        // showFavouritedItemClickListener != null
        boolean showFavouritedItemClickListenerJavaLangObjectNull = false;
        // showFavouritedPosition
        int showFavouritedPosition = mShowFavouritedPosition;
        // showFavouritedItem
        com.lantevo.base.models.ShowFavouritedItem showFavouritedItem = mShowFavouritedItem;



        // showFavouritedItemClickListener != null
        showFavouritedItemClickListenerJavaLangObjectNull = (showFavouritedItemClickListener) != (null);
        if (showFavouritedItemClickListenerJavaLangObjectNull) {




            showFavouritedItemClickListener.onItemSelectedListener(showFavouritedPosition, showFavouritedItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever arrives to react to.
        return false;
    }
}
