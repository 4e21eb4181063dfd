/*
 * Static helpers that turn station or episode fields into MediaMetadataCompat, and a map of such
 * metadata into the playable items of a browse node. MUSIC_TYPE_LIVE and MUSIC_TYPE_OD are the
 * type suffixes of the "<id>|<type>" keys. AimAndroidAutoService compares a queued key's suffix
 * with MUSIC_TYPE_LIVE to choose live or on-demand now-playing text.
 */
package com.renvolia.framework.androidauto;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the metadata of stations and episodes and the playable items shown on the head unit.
 */
public class MetaDataHelper {
    public static final String MUSIC_TYPE_LIVE = "live";
    public static final String MUSIC_TYPE_OD = "od";

    public static MediaMetadataCompat createMediaMetaData(String mediaId, long duration, String artist, String artUrl, String title) {
        // This shorter form leaves the display subtitle null.
        return createMediaMetaData(mediaId, null, duration, artist, artUrl, title);
    }

    public static MediaMetadataCompat createMediaMetaData(String mediaId, String subtitle, long duration, String artist, String artUrl, String title) {
        // The art URL serves as both album art and display icon, and the title as both title and
        // display title.
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artUrl)
                .build();
    }

    /**
     * One playable item per entry, in the map's order, with the media id "<category>/<category>|<key>".
     */
    public static List<MediaBrowserCompat.MediaItem> createPlayableItemsList(Map<String, MediaMetadataCompat> items, String category) {
        List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
        for (Map.Entry<String, MediaMetadataCompat> entry : items.entrySet()) {
            MediaDescriptionCompat description = entry.getValue().getDescription();
            MediaDescriptionCompat playable = new MediaDescriptionCompat.Builder()
                    .setMediaId(MediaIDHelper.createBrowseCategoryMediaID(category, category + '|' + entry.getKey()))
                    .setTitle(description.getTitle())
                    .setSubtitle(description.getSubtitle())
                    .setIconUri(description.getIconUri())
                    .build();
            // Only the title, subtitle and icon carry over from the description. Duration and the
            // other metadata fields are not part of the item.
            list.add(new MediaBrowserCompat.MediaItem(playable, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return list;
    }
}
