/*
 * Concrete row binding for a schedule entry: it keeps the four bound values and tracks which ones
 * changed in a dirty bit mask. The setters and invalidateAll only record bits and request a
 * rebind. executeBindings takes the mask under the lock, derives branch bits for a null or present
 * show, and applies only the view updates whose bits are set. One OnClickListener on the root view
 * routes clicks to _internalCallbackOnClick, which reads the current item, position and listener
 * at click time.
 */
package com.lantevo.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantevo.base.BR;
import com.lantevo.base.R;
import com.lantevo.base.generated.callback.OnClickListener;
import com.lantevo.base.models.EventItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

public class ItemStationScheduleBindingImpl extends ItemStationScheduleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nextItem, 5);
        sViewsWithIds.put(R.id.lytImgEpisode, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Receives showBackground; it is a different view from imgEpisode, which sits in slot 2.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * mboundView3 shows the show name and mboundView4 the timeslot; both fall back to the
     * empty_value string.
     */
    @NonNull
    private final AimTextView mboundView3;
    @NonNull
    private final AimTextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    public ItemStationScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 for the views bound by expressions, and 5 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStationScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tags mapBindings used to find these views, once they are held in fields.
        this.imgEpisode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // The click callback is created before this call, so the first executeBindings, which sees
        // bit 0x10, can attach it to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which is part of every mask tested in executeBindings (0x18,
                // 0x10, 0x11), so a full invalidate refreshes every view.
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
        if (BR.showBackground == variableId) {
            setShowBackground((String) variable);
        }
        else if (BR.scheduleItemClickListener == variableId) {
            setScheduleItemClickListener((MetroViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (BR.schedulePosition == variableId) {
            // The (int) cast unboxes an Integer: a null value throws NullPointerException and any
            // other type throws ClassCastException.
            setSchedulePosition((int) variable);
        }
        else if (BR.scheduleItem == variableId) {
            setScheduleItem((EventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBackground(@Nullable String ShowBackground) {
        this.mShowBackground = ShowBackground;
        synchronized(this) {
            // Bit 0x1 affects only the background image, through the 0x11 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showBackground);
        super.requestRebind();
    }
    @Override
    public void setScheduleItemClickListener(@Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener ScheduleItemClickListener) {
        this.mScheduleItemClickListener = ScheduleItemClickListener;
        synchronized(this) {
            // No branch in executeBindings depends on 0x2 alone, because the click callback reads
            // mScheduleItemClickListener directly when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scheduleItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setSchedulePosition(int SchedulePosition) {
        this.mSchedulePosition = SchedulePosition;
        synchronized(this) {
            // As with the listener, the position is read only at click time, so bit 0x4 triggers
            // no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.schedulePosition);
        super.requestRebind();
    }
    @Override
    public void setScheduleItem(@Nullable EventItem ScheduleItem) {
        this.mScheduleItem = ScheduleItem;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 test, so a new item refreshes the image, name and
            // timeslot together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.scheduleItem);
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
            mDirtyFlags = 0;
        }
        String showBackground = mShowBackground;
        MetroViewUtils.RecyclerAdapterItemSelectedListener scheduleItemClickListener = mScheduleItemClickListener;
        int schedulePosition = mSchedulePosition;
        EventItem scheduleItem = mScheduleItem;
        String scheduleItemShowTimeslot = null;
        ShowItem scheduleItemShow = null;
        boolean scheduleItemShowBoolean = false;
        String mboundView3AndroidStringEmptyValue = null;
        String scheduleItemShowMainImageSmallUrl = null;
        String mboundView4AndroidStringEmptyValue = null;
        String scheduleItemShowName = null;

        // Runs when the item changed or on a full refresh; it reads show once and chooses the
        // null-safe branch for each derived value.
        if ((dirtyFlags & 0x18L) != 0) {
            // read scheduleItem.show
            scheduleItemShow = scheduleItem != null ? scheduleItem.show : null;


            // read (scheduleItem.show) != null
            scheduleItemShowBoolean = (scheduleItemShow) != null;
            // 0x40, 0x100 and 0x400 mark the branch with a show present for name, image URL and
            // timeslot, and 0x20, 0x80 and 0x200 mark the fallback. Only the show-present bits are
            // tested below.
            if((dirtyFlags & 0x18L) != 0) {
                if(scheduleItemShowBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            if((dirtyFlags & 0x18L) != 0) {
                // read scheduleItemShowBoolean ? scheduleItem.show.name : @string/empty_value
                scheduleItemShowName = scheduleItemShowBoolean ? scheduleItemShow.name : mboundView3.getResources().getString(R.string.empty_value);
                // read scheduleItemShowBoolean ? scheduleItem.show.mainImageSmallUrl : null
                scheduleItemShowMainImageSmallUrl = scheduleItemShowBoolean ? scheduleItemShow.mainImageSmallUrl : null;
                // read scheduleItemShowBoolean ? scheduleItem.show.timeslot : @string/empty_value
                scheduleItemShowTimeslot = scheduleItemShowBoolean ? scheduleItemShow.timeslot : mboundView4.getResources().getString(R.string.empty_value);
            }
        }
        // When the show is present this block and the next two re-read the same fields, giving the
        // values already chosen above.
        if ((dirtyFlags & 0x400L) != 0) {

                if (scheduleItem != null) {
                    // read scheduleItem.show
                    scheduleItemShow = scheduleItem.show;
                }


                if (scheduleItemShow != null) {
                    // read scheduleItem.show.timeslot
                    scheduleItemShowTimeslot = scheduleItemShow.timeslot;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (scheduleItem != null) {
                    // read scheduleItem.show
                    scheduleItemShow = scheduleItem.show;
                }


                if (scheduleItemShow != null) {
                    // read scheduleItem.show.name
                    scheduleItemShowName = scheduleItemShow.name;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (scheduleItem != null) {
                    // read scheduleItem.show
                    scheduleItemShow = scheduleItem.show;
                }


                if (scheduleItemShow != null) {
                    // read scheduleItem.show.mainImageSmallUrl
                    scheduleItemShowMainImageSmallUrl = scheduleItemShow.mainImageSmallUrl;
                }
        }
        // Applies the three show-derived values together whenever the item changed or a full
        // refresh is pending.
        if ((dirtyFlags & 0x18L) != 0) {

            MetroViewUtils.logoImageWithGlide(this.imgEpisode, scheduleItemShowMainImageSmallUrl);
            TextViewBindingAdapter.setText(this.mboundView3, scheduleItemShowName);
            TextViewBindingAdapter.setText(this.mboundView4, scheduleItemShowTimeslot);
        }
        // The listener is attached only on a full refresh. Replacing mScheduleItemClickListener
        // later needs no reattach, because the callback reads the field at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        // 0x11: runs when the background string changed or on a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            MetroViewUtils.showBackgroundImageWithGlide(this.mboundView1, showBackground);
        }
    }
    /**
     * Only one callback exists (source id 1), so sourceId is not checked. Because the fields are
     * read here, a click reports the latest item and position even before the next
     * executeBindings.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // scheduleItem
        EventItem scheduleItem = mScheduleItem;
        // scheduleItemClickListener
        MetroViewUtils.RecyclerAdapterItemSelectedListener scheduleItemClickListener = mScheduleItemClickListener;
        // schedulePosition
        int schedulePosition = mSchedulePosition;
        // scheduleItemClickListener != null
        boolean scheduleItemClickListenerJavaLangObjectNull = false;



        scheduleItemClickListenerJavaLangObjectNull = (scheduleItemClickListener) != (null);
        // With no listener set, the click is dropped.
        if (scheduleItemClickListenerJavaLangObjectNull) {




            scheduleItemClickListener.onItemSelectedListener(schedulePosition, scheduleItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBackground
        flag 1 (0x2L): scheduleItemClickListener
        flag 2 (0x4L): schedulePosition
        flag 3 (0x8L): scheduleItem
        flag 4 (0x10L): null
        flag 5 (0x20L): scheduleItem.show != null ? (scheduleItem.show.name) : @string/empty_value
        flag 6 (0x40L): scheduleItem.show != null ? (scheduleItem.show.name) : @string/empty_value
        flag 7 (0x80L): scheduleItem.show != null ? (scheduleItem.show.mainImageSmallUrl) : null
        flag 8 (0x100L): scheduleItem.show != null ? (scheduleItem.show.mainImageSmallUrl) : null
        flag 9 (0x200L): scheduleItem.show != null ? (scheduleItem.show.timeslot) : @string/empty_value
        flag 10 (0x400L): scheduleItem.show != null ? (scheduleItem.show.timeslot) : @string/empty_value
    flag mapping end*/
}
