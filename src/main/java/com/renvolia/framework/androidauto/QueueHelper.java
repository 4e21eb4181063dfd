package com.renvolia.framework.androidauto;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue handed to the media session: one queue item per metadata, its media id being the metadata's.
 */
public class QueueHelper {

    public static ArrayList<MediaSessionCompat.QueueItem> convertToQueue(ArrayList<MediaMetadataCompat> tracks) {
        ArrayList<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        int id = 0;
        for (MediaMetadataCompat track : tracks) {
            queue.add(new MediaSessionCompat.QueueItem(track.getDescription(), id++));
        }
        return queue;
    }

    /**
     * Index of the item with the given media id, or -1.
     */
    public static int getMusicIndexOnQueue(List<MediaSessionCompat.QueueItem> queue, String mediaId) {
        for (int i = 0; i < queue.size(); i++) {
            if (mediaId.equals(queue.get(i).getDescription().getMediaId())) return i;
        }
        return -1;
    }

    /**
     * The queue now playing and the browse category (e.g. "__STATIONS__") its items came from.
     */
    public static class QueueWrapper {
        private ArrayList<MediaSessionCompat.QueueItem> playingQueue = new ArrayList<>();
        private String mediaId;

        public ArrayList<MediaSessionCompat.QueueItem> getPlayingQueue() {
            return playingQueue;
        }

        public void setPlayingQueue(ArrayList<MediaSessionCompat.QueueItem> playingQueue) {
            this.playingQueue = playingQueue;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }
    }
}
