// Stand-in for the ObleNo ad SDK: keeps its settings, leaves stream URLs as they are and reports the ad breaks
// that the stream's metadata marks (an "adwData" item) to the ad event listener.
package com.obleno.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obleno.sdk.companionView.CompanionViewRequestParameters;
import com.obleno.sdk.debug.Logger;
import com.obleno.sdk.debug.LoggingBehavior;

import java.util.List;

public final class OblenoSDK {
    private static final String TAG = "OblenoSDK";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static OblenoAdEvent.AdEventListener adEventListener;
    private static CompanionViewRequestParameters companionParameters;
    private static boolean inAdBreak;

    private OblenoSDK() {
    }

    public static void init(Context context, String installationId, String playerId, OblenoSDKServer server, OblenoSDKConfig config) {
        initialized = true;
        Logger.log(LoggingBehavior.INFORMATIONAL, TAG, "init " + installationId + "/" + playerId + " server " + (server != null ? server.url : null));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        Logger.enable(behavior);
    }

    public static void setAdEventListener(OblenoAdEvent.AdEventListener listener) {
        adEventListener = listener;
    }

    public static void setCompanionViewRequestParameters(CompanionViewRequestParameters parameters) {
        companionParameters = parameters;
    }

    public static String decorateURL(String url) {
        return url;
    }

    public static void onPlay(String url) {
        Logger.log(LoggingBehavior.INFORMATIONAL, TAG, "onPlay " + url);
    }

    public static void onStop() {
        setAdBreak(false);
    }

    public static void onMetadata(List<MetadataItem> items) {
        boolean adData = false;
        for (MetadataItem item : items) adData |= item.value != null && item.value.startsWith("adwData=");
        setAdBreak(adData);
    }

    private static void setAdBreak(boolean started) {
        if (started == inAdBreak) return;
        inAdBreak = started;
        final OblenoAdEvent event = new OblenoAdEvent(started ? OblenoAdEvent.AdEventType.AD_BREAK_STARTED : OblenoAdEvent.AdEventType.AD_BREAK_ENDED,
                new OblenoAdEvent.AdData(companionParameters != null ? companionParameters.zoneId : null));
        final OblenoAdEvent.AdEventListener listener = adEventListener;
        if (listener != null) mainHandler.post(() -> listener.onAdEvent(event));
    }
}
