/*
 * Adapts a CompoundButton check change into one call on a shared Listener, tagged with the integer
 * source id fixed at construction, so one receiver can serve many buttons and branch on which one
 * fired.
 */
package com.lantevo.base.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
    }
}
