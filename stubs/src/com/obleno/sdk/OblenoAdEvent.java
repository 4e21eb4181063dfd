// Stand-in for the ObleNo ad SDK's ad event: the start or end of an ad break in the stream.
package com.obleno.sdk;

public class OblenoAdEvent {
    public enum AdEventType {
        AD_BREAK_STARTED, AD_BREAK_ENDED
    }

    public interface AdEventListener {
        void onAdEvent(OblenoAdEvent event);
    }

    // What is known of the ad in the break; no ad server is reached here, so it never carries a banner.
    public static class AdData {
        private final String companionZoneId;

        AdData(String companionZoneId) {
            this.companionZoneId = companionZoneId;
        }

        public boolean hasCompanionBanner() {
            return false;
        }

        public String getCompanionZoneId() {
            return companionZoneId;
        }
    }

    private final AdEventType type;
    private final AdData adData;

    OblenoAdEvent(AdEventType type, AdData adData) {
        this.type = type;
        this.adData = adData;
    }

    public AdEventType getType() {
        return type;
    }

    public AdData getAdData() {
        return adData;
    }
}
