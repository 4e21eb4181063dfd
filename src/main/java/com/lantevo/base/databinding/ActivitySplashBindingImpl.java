/*
 * Binds the splash advert layout. The image url is pushed into the advert image through
 * MetroViewUtils.logoImageWithGlide, and clicks on the image, the video and the close button are
 * routed to three different SplashActivity methods. Each setter records its bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, reloads the image when the url
 * bit or the full bit is set, and attaches the listeners only on a full pass. All three listeners
 * share one dispatch method, keyed by the id each callback was created with.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

/**
 * Dirty bits: 0x1 is the activity, 0x2 the image url and 0x4 a full rebind.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.lantevo.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the placeholder is found by id; the image, the video and the close button carry
        // binding tags because they have click or image bindings.
        sViewsWithIds.put(R.id.placeholder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the advert image, 2 the video, 3 the close button and 4 the
        // placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.VideoView) bindings[2]
            );
        // The placeholder keeps its tag, since it was found by id and not by a binding tag.
        this.btnSplashClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.vidSplashAds.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantevo.base.generated.callback.OnClickListener(this, 1);
        // The numbers given to these callbacks are the sourceId values the shared dispatch method
        // switches on, so changing one means changing its case as well.
        mCallback2 = new com.lantevo.base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lantevo.base.generated.callback.OnClickListener(this, 3);
        // Requests the first full pass, which loads the image and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks of executeBindings, so on its own it redoes every
                // binding.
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
        if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.SplashActivity) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.lantevo.base.activities.SplashActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is tested by neither mask, so the pass this triggers changes no view; the
            // callbacks read the new activity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Example: setImageUrl sets 0x2, and 0x2 & 0x6 is non-zero, so the next pass hands the
            // new url to logoImageWithGlide; the listeners are left alone because 0x4 is clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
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
        // Read after the bits are cleared, so a url set during this pass marks 0x2 again and gets
        // a further pass.
        java.lang.String imageUrl = mImageUrl;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null url clears the image, so a video advert shows no stale picture.
            com.lantevo.base.utils.MetroViewUtils.logoImageWithGlide(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once; each callback reads the current activity when clicked.
            this.btnSplashClose.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.vidSplashAds.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.lantevo.base.activities.SplashActivity activity = mActivity;
        // With no activity set, the click is dropped. 1 is the image, 2 the video and 3 the close
        // button.
        if ((activity) != (null)) {
            // A sourceId that matches no case does nothing.
            switch(sourceId) {
                case 1:
                    activity.onAdsClickListener();
                    break;
                case 2:
                    activity.onAdsVideoClickListener();
                    break;
                case 3:
                    activity.onAdsCloseClickListener();
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
