/*
 * Favourite settings for one show: download and notification switches, a local news flag and the
 * show itself.
 */
package com.lantevo.base.models;

public class ShowFavouritedItem {
	public String showId;
    public boolean autoDownloadsEnabled;
    public boolean newsNotificationsEnabled;
    public boolean localNews = false;
    public boolean catchupNotificationsEnabled;

    public ShowItem showItem;
}
