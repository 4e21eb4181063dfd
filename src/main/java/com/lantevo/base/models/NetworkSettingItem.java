/*
 * Data holder for a network logo URL and three lists of image URLs.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class NetworkSettingItem {

    public String networkLogoUrl;
    public ArrayList<String> stationMobileImages;
    public ArrayList<String> showMobileImages;
    public ArrayList<String> talentBrandedSmallImages;

    /**
     * Each list starts empty, so readers can iterate without null checks unless a list is replaced
     * later.
     */
    public NetworkSettingItem() {
        this.stationMobileImages = new ArrayList<String>();
        this.showMobileImages = new ArrayList<String>();
        this.talentBrandedSmallImages = new ArrayList<String>();
    }
}
