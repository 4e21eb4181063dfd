/*
 * Wraps a list of podcast episodes and has no behaviour of its own.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class EpisodesItem {
    public ArrayList<PodcastItem> items;
}
