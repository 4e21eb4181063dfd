// Stand-in for the ObleNo ad SDK's configuration.
package com.obleno.sdk;

public class OblenoSDKConfig {
    public enum GDPRConsent {
        GRANTED
    }

    public GDPRConsent gdprConsentValue;
}
