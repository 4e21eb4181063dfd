/*
 * Implements the station row binding: each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings then updates only the views tied to the changed bits. The
 * bits are 0x1 position, 0x2 listener, 0x4 selected, 0x8 station and 0x10 full refresh. Mask 0x14
 * drives the visibility of the two play icons, and mask 0x18 drives the logo, name and second
 * line. A click on the root layout goes through an OnClickListener stub back to
 * _internalCallbackOnClick, which hands the current position and station to the listener.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

/**
 * Implements OnClickListener.Listener so the click stub created in the constructor calls back into
 * this object.
 */
public class ItemLocalStationBindingImpl extends ItemLocalStationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 hold views that have ids but no binding expressions; slots 0 to 5 are the
        // views that carry expressions.
        sViewsWithIds.put(R.id.nextItem, 6);
        sViewsWithIds.put(R.id.lytPlay, 7);
        sViewsWithIds.put(R.id.lytImgEpisode, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    private final AimTextView nameView;
    @NonNull
    private final AimTextView secondLineView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLocalStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, and every slot is used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLocalStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views by slot: 9 divider, 3 episode image, 1 play, 2 playing, 8 image layout, 7 play
        // layout, 6 next item.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags used to find these views during mapping, leaving each view's tag free
        // for other code.
        this.imgEpisode.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlaying.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.nameView = (com.renvolia.framework.view.AimTextView) bindings[4];
        this.nameView.setTag(null);
        this.secondLineView = (com.renvolia.framework.view.AimTextView) bindings[5];
        this.secondLineView.setTag(null);
        // Links the root view to this binding so a later bind or DataBindingUtil lookup on the
        // root returns this same object.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The click stub must exist before this call, because the full-refresh pass attaches it to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone means a full refresh; every view test in executeBindings includes
                // this bit.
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
        // Returns false for an id this layout does not declare, so a caller can tell the value was
        // ignored.
        boolean variableSet = true;
        if (BR.stationPosition == variableId) {
            // The int and boolean casts unbox, so passing null for position or isSelected throws
            // NullPointerException.
            setStationPosition((int) variable);
        }
        else if (BR.stationItemClickListener == variableId) {
            setStationItemClickListener((com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.stationItem == variableId) {
            setStationItem((com.lantevo.base.models.StationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationPosition(int StationPosition) {
        this.mStationPosition = StationPosition;
        synchronized(this) {
            // Bits 0x1 and 0x2 only schedule a pass; neither updates a view, because both values
            // are read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationPosition);
        super.requestRebind();
    }
    @Override
    public void setStationItemClickListener(@Nullable com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener StationItemClickListener) {
        this.mStationItemClickListener = StationItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stationItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // 0x4 falls in mask 0x14, which recomputes both play icons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setStationItem(@Nullable com.lantevo.base.models.StationItem StationItem) {
        this.mStationItem = StationItem;
        synchronized(this) {
            // 0x8 falls in mask 0x18, which reloads the logo, name and second line.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stationItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter called during this pass
            // set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stationPosition = mStationPosition;
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        boolean isSelected = mIsSelected;
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        java.lang.String stationItemName = null;
        java.lang.String stationItemLogoUrl = null;
        int imgPlayVisibility = 0;
        int imgPlayingVisibility = 0;
        java.lang.String otherStationSecondLine = null;

        // Example: isSelected true gives imgPlay GONE and imgPlaying VISIBLE, false gives the
        // reverse, so exactly one of the two icons is visible.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read isSelected ? View.GONE : View.VISIBLE
                imgPlayVisibility = ((isSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isSelected ? View.VISIBLE : View.GONE
                imgPlayingVisibility = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null station, logo and name stay null, but
                // MetroModelUtils.getOtherStationSecondLine is still called, with null.
                if (stationItem != null) {
                    // read stationItem.logoUrl
                    stationItemLogoUrl = stationItem.getLogoUrl();
                    // read stationItem.name
                    stationItemName = stationItem.name;
                }
                // read MetroModelUtils.getOtherStationSecondLine(stationItem)
                otherStationSecondLine = MetroModelUtils.getOtherStationSecondLine(stationItem);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
        // Passes the logo URL and a null second string to
        // MetroViewUtils.thumbImageWithFallbackWithGlide.
        MetroViewUtils.thumbImageWithFallbackWithGlide(this.imgEpisode, stationItemLogoUrl, (java.lang.String) null);
            // TextView.setText(CharSequence)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, stationItemName);
            // TextView.setText(CharSequence)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineView, otherStationSecondLine);
        }
        // Applies the visibilities computed in the 0x14 block, only when the selection changed or
        // on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imgPlay.setVisibility(imgPlayVisibility);
            this.imgPlaying.setVisibility(imgPlayingVisibility);
        }
        // The stub is attached only on a full refresh, since it reads the current fields itself on
        // each click.
        if ((dirtyFlags & 0x10L) != 0) {

            // field android:onClick
            this.rootView.setOnClickListener(this.mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // android:onClick
        // com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener
        com.lantevo.base.utils.MetroViewUtils.RecyclerAdapterItemSelectedListener stationItemClickListener = mStationItemClickListener;
        // com.lantevo.base.models.StationItem stationItem
        com.lantevo.base.models.StationItem stationItem = mStationItem;
        // int stationPosition
        int stationPosition = mStationPosition;
        // stationItemClickListener != null
        boolean stationItemClickListenerJavaLangObjectNull = false;



        // Values are read at click time, so a click sees the latest position even before a pending
        // bind runs; a null listener makes the click do nothing.
        stationItemClickListenerJavaLangObjectNull = (stationItemClickListener) != (null);
        if (stationItemClickListenerJavaLangObjectNull) {




            // Position comes first and the station second; the station may be null if none was
            // set.
            stationItemClickListener.onItemSelectedListener(stationPosition, stationItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to
        // handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
