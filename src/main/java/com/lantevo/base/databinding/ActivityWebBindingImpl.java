/*
 * Implements the web screen binding. The constructor maps five views, passes three of them to the
 * superclass and marks the binding dirty. The webVisible, progressVisible and pageTitle setters
 * each store a value, set one bit in mDirtyFlags and request a rebind. executeBindings takes the
 * bits under the lock and updates only the views whose masks match. Each mask combines a value bit
 * with 0x10, which is the full-refresh bit set by invalidateAll.
 */
package com.lantevo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevo.base.BR;
import com.lantevo.base.R;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar gets a fixed slot (4). The constructor reads the other views from slots
        // 0 to 3.
        sViewsWithIds.put(R.id.tlbWeb, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.view.AimTextView mboundView1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the highest slot used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.prgLoading.setTag(null);
        this.webPage.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies the title and both visibilities, because 0x10 falls
        // inside every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x10 is set on its own, replacing any pending bits. It is enough
                // because the masks 0x11, 0x14 and 0x18 all include it.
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
        if (BR.webVisible == variableId) {
            // The cast unboxes the value, so passing null for webVisible or progressVisible throws
            // a NullPointerException.
            setWebVisible((boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.lantevo.base.activities.WebActivity) variable);
        }
        else if (BR.progressVisible == variableId) {
            setProgressVisible((boolean) variable);
        }
        else if (BR.pageTitle == variableId) {
            setPageTitle((java.lang.String) variable);
        }
        else {
            // Returns false for ids that none of the four properties here match.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebVisible(boolean WebVisible) {
        this.mWebVisible = WebVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.webVisible);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lantevo.base.activities.WebActivity Activity) {
        // This setter only stores the reference. It sets no dirty bit and sends no change notice,
        // and executeBindings never reads mActivity.
        this.mActivity = Activity;

    }
    @Override
    public void setProgressVisible(boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progressVisible);
        super.requestRebind();
    }
    @Override
    public void setPageTitle(@Nullable String PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int webPageVisibility;
        int prgLoadingVisibility;
        // Copying and clearing together under the lock lets setters that run during the pass set
        // their bits again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean webVisible = mWebVisible;
        boolean progressVisible = mProgressVisible;
        java.lang.String pageTitle = mPageTitle;

        // The mask 0x11 is webVisible (0x1) or full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
                if((dirtyFlags & 0x11L) != 0) {
                    if(webVisible) {
                            // The bits 0x100 and 0x80 record which side of the ternary was chosen.
                            // Nothing later in this method reads them.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read webVisible ? View.VISIBLE : View.INVISIBLE
                webPageVisibility = ((webVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        else {
            // This placeholder is never applied, because the setVisibility call at the end uses
            // the same 0x11 guard.
            webPageVisibility = 0;
        }
        // The mask 0x14 is progressVisible (0x4) or full refresh. Example:
        // setProgressVisible(true) gives flags 0x4, which enters here and yields VISIBLE, while
        // the 0x11 and 0x18 branches are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(progressVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read progressVisible ? View.VISIBLE : View.INVISIBLE
                prgLoadingVisibility = ((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        else {
            prgLoadingVisibility = 0;
        }
        // The mask 0x18 is pageTitle (0x8) or full refresh. A null title is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.prgLoading.setVisibility(prgLoadingVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The web view's visibility changes only when webVisible was set or a full refresh is
            // pending, which keeps the WebView from being touched on unrelated rebinds.
            this.webPage.setVisibility(webPageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webVisible
        flag 1 (0x2L): activity
        flag 2 (0x4L): progressVisible
        flag 3 (0x8L): pageTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
