// Stand-in for the ObleNo ad SDK's companion banner view: an empty container, as no ad server is reached.
package com.obleno.sdk.companionView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OblenoCompanionView extends FrameLayout {
    private OblenoCompanionListener companionListener;

    public OblenoCompanionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompanionListener(OblenoCompanionListener companionListener) {
        this.companionListener = companionListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // There is never a banner to load, so a shown view reports that straight away.
        if (companionListener != null)
            companionListener.onCompanionViewDidFailToDisplay(this, "NO_FILL", "No companion ad available");
    }
}
