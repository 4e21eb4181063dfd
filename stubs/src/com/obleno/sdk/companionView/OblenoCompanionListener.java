// Stand-in for the ObleNo ad SDK's companion banner callbacks.
package com.obleno.sdk.companionView;

public interface OblenoCompanionListener {
    void onCompanionViewWillLoadAd(OblenoCompanionView view);

    void onCompanionViewDidDisplayAd(OblenoCompanionView view);

    void onCompanionViewDidFailToDisplay(OblenoCompanionView view, String error, String message);

    void onCompanionViewOutOfContext(OblenoCompanionView view);
}
