package com.renvolia.framework.androidauto;

/**
 * Media ids of the browse tree: "<category>/<value>", e.g. "__SHOW__/123". A playable item's value is
 * "<category>|<key>", where the key is the item's own "<id>|<type>".
 */
public class MediaIDHelper {
    private static final String CATEGORY_SEPARATOR = "/";

    public static String createBrowseCategoryMediaID(String categoryType, String categoryValue) {
        return categoryType + CATEGORY_SEPARATOR + categoryValue;
    }

    /**
     * Splits at the first separator only: "__STATIONS__/__STATIONS__|ABC|live" gives "__STATIONS__" and
     * "__STATIONS__|ABC|live"; an id without one gives a single element.
     */
    public static String[] extractBrowseCategoryFromMediaID(String mediaID) {
        return mediaID.split(CATEGORY_SEPARATOR, 2);
    }
}
