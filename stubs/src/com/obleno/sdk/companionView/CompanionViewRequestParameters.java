// Stand-in for the ObleNo ad SDK's companion banner request settings.
package com.obleno.sdk.companionView;

public class CompanionViewRequestParameters {
    public String zoneId;
    public boolean alwaysDisplayAds;
}
