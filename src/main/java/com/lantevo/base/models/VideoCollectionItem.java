/*
 * Wraps a list of VideoItem entries, with no paging data.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class VideoCollectionItem {
    public ArrayList<VideoItem> items;
}
