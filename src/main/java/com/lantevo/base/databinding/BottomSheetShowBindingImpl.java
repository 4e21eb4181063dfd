/*
 * Binds a bottom-sheet layout for a ShowActivity: two images, a formatted title, three switches
 * and two clickable text views. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. Changes to the activity's three observable fields set their own bits through
 * onFieldChange. executeBindings takes and clears the bits, then updates only the views whose
 * masks match. Switch toggles and clicks come back through the two _internalCallback methods,
 * which route each numeric source id to a method of the current activity.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Implements both callback listener interfaces so that each of the five listener objects built in
 * the constructor can call back into this binding with its own source id.
 */
public class BottomSheetShowBindingImpl extends com.lantevo.base.databinding.BottomSheetShowBinding implements com.lantevo.base.generated.callback.OnCheckedChangeListener.Listener, com.lantevo.base.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are mapped, so both tables stay null and are passed
     * to mapBindings as they are.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView7;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView8;
    /**
     * Each listener carries a source id: ids 1 to 3 are check listeners for the new-episodes, news
     * and auto-download switches, and ids 4 and 5 are click listeners for mboundView7 and
     * mboundView8. The id, not the field name, picks the branch in the callbacks.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback59;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings collects the root's 9 bound views into an array indexed 0 to 8, which the
     * private constructor unpacks.
     */
    public BottomSheetShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks: activity.news,
        // activity.newEpisodes and activity.autoDownload. They are local field ids 0, 1 and 2 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.renvolia.framework.view.AimTextView) bindings[3]
            );
        // Each mapped view's tag is cleared once it is captured, and setRootTag then marks the
        // root with this binding.
        this.lytBottomSheet.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.renvolia.framework.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.swcAutoDownload.setTag(null);
        this.swcNewEpisodes.setTag(null);
        this.swcNews.setTag(null);
        this.txtShowTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback57 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback60 = new com.lantevo.base.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.lantevo.base.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback61 = new com.lantevo.base.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x80 rather than OR-ing it in. Every mask in executeBindings (0x8f,
     * 0x89, 0x8a, 0x8c, 0xa0, 0xc0, 0x90, 0x80) includes 0x80, so one pass rebinds every view and
     * reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true between a setter or field change and the next executeBindings, which zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id without changing state. A value
     * of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.ShowActivity) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.showName == variableId) {
            setShowName((java.lang.String) variable);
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
     * Bit 0x8 is part of masks 0x89, 0x8a and 0x8c, so the next pass re-reads all three observable
     * fields from the new activity and moves their registrations to it.
     */
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.ShowActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Bits 0x10 (imageUrl), 0x20 (showName) and 0x40 (imageBackgroundUrl) each drive only their
     * own view in executeBindings.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setShowName(@Nullable java.lang.String ShowName) {
        this.mShowName = ShowName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showName);
        super.requestRebind();
    }
    @Override
    public void setImageBackgroundUrl(@Nullable java.lang.String ImageBackgroundUrl) {
        this.mImageBackgroundUrl = ImageBackgroundUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageBackgroundUrl);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration. Returning true tells the base binding
     * that a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityNews((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityNewEpisodes((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityAutoDownload((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1; any other fieldId is ignored and returns false.
     * The next two handlers do the same with bits 0x2 and 0x4.
     */
    private boolean onChangeActivityNews(androidx.databinding.ObservableField<java.lang.Boolean> ActivityNews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityNewEpisodes(androidx.databinding.ObservableField<java.lang.Boolean> ActivityNewEpisodes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAutoDownload(androidx.databinding.ObservableField<java.lang.Boolean> ActivityAutoDownload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityNewsGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> activityNews = null;
        com.lantevo.base.activities.ShowActivity activity = mActivity;
        java.lang.String imageUrl = mImageUrl;
        boolean activityAutoDownloadGet = false;
        java.lang.String showName = mShowName;
        androidx.databinding.ObservableField<java.lang.Boolean> activityAutoDownload = null;
        java.lang.String imageBackgroundUrl = mImageBackgroundUrl;
        androidx.databinding.ObservableField<java.lang.Boolean> activityNewEpisodes = null;
        java.lang.String txtShowTitleAndroidStringShowBottomSheetTitleShowNameJavaLangObjectShowName = null;
        boolean activityNewEpisodesGet = false;

        // 0x8f is the union of the three field bits, the activity bit and 0x80, so the observable
        // fields are read only when one of them or the activity may have changed.
        if ((dirtyFlags & 0x8fL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                    if (activity != null) {
                        // read activity.news
                        activityNews = activity.news;
                    }
                    // Registration runs even when activityNews is null, which drops observation of
                    // a field from a previous activity. safeUnbox turns a null Boolean into false;
                    // for example, a null activity leaves activityNewsGet false and the switch
                    // unchecked.
                    updateRegistration(0, activityNews);


                    if (activityNews != null) {
                        // read activity.news.get()
                        activityNewsGet = androidx.databinding.ViewDataBinding.safeUnbox(activityNews.get());
                    }
            }
            // Repeats the read, register and unbox steps for newEpisodes (local id 1, bit 0x2);
            // the next block does the same for autoDownload (local id 2, bit 0x4).
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (activity != null) {
                        // read activity.newEpisodes
                        activityNewEpisodes = activity.newEpisodes;
                    }
                    updateRegistration(1, activityNewEpisodes);


                    if (activityNewEpisodes != null) {
                        // read activity.newEpisodes.get()
                        activityNewEpisodesGet = androidx.databinding.ViewDataBinding.safeUnbox(activityNewEpisodes.get());
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (activity != null) {
                        // read activity.autoDownload
                        activityAutoDownload = activity.autoDownload;
                    }
                    updateRegistration(2, activityAutoDownload);


                    if (activityAutoDownload != null) {
                        // read activity.autoDownload.get()
                        activityAutoDownloadGet = androidx.databinding.ViewDataBinding.safeUnbox(activityAutoDownload.get());
                    }
            }
        }
        // The title is formatted from the title view's resources with showName as the argument. It
        // is applied to txtShowTitle at the end under the same mask 0xa0.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read @string/show_bottom_sheet_title formatted with showName
            txtShowTitleAndroidStringShowBottomSheetTitleShowNameJavaLangObjectShowName = this.txtShowTitle.getResources().getString(R.string.show_bottom_sheet_title, showName);
        }
        // mboundView1 gets the background URL (bit 0x40) and mboundView2 gets the image URL (bit
        // 0x10); each URL is passed to the helper even when it is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.lantevo.base.utils.MetroViewUtils.lollyShowImageWithGlide(this.mboundView1, imageBackgroundUrl);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.lantevo.base.utils.MetroViewUtils.lollyShowImageWithGlide(this.mboundView2, imageUrl);
        }
        // Listeners are attached only on a full refresh. With a null InverseBindingListener the
        // switches never write back into the observable fields, so their state reaches the
        // activity only through the callbacks below.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback60);
            this.mboundView8.setOnClickListener(mCallback61);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcAutoDownload, mCallback59, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNewEpisodes, mCallback57, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swcNews, mCallback58, (androidx.databinding.InverseBindingListener)null);
        }
        // Because the listeners are already installed, a setChecked that changes a switch's state
        // also fires its check listener. For example, a first pass with news true on an unchecked
        // switch calls onCheckedNewsChanged(true).
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcAutoDownload, activityAutoDownloadGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNewEpisodes, activityNewEpisodesGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swcNews, activityNewsGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShowTitle, txtShowTitleAndroidStringShowBottomSheetTitleShowNameJavaLangObjectShowName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity
        com.lantevo.base.activities.ShowActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity is read once into a local, so the null check and the call use the same
        // reference even if setActivity runs meanwhile. With no activity set, a toggle does
        // nothing; callbackArg_1 is the new checked state.
        switch(sourceId) {
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onCheckedAutoDownloadChanged(callbackArg_1);
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onCheckedNewEpisodesChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onCheckedNewsChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lantevo.base.activities.ShowActivity activity = mActivity;



        // Id 4 comes from mboundView7 and calls updateSubscription; id 5 comes from mboundView8
        // and calls closeBottomSheet. Both do nothing while no activity is set.
        switch(sourceId) {
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.updateSubscription();
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.closeBottomSheet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
