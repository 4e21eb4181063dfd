/*
 * One page of videos, with tokens for the current and next page.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class VideosItem {
    public String nextPageToken;
    public String currentPageToken;
    public ArrayList<VideoItem> items;
}
