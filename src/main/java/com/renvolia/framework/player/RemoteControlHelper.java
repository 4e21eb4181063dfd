package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.renvolia.framework.utils.MediaSessionHandler;

/**
 * What the system shows of the player outside the app: the media session (lock screen, headsets,
 * cars) and, before media sessions, the remote control client.
 */
public class RemoteControlHelper {

    public static void registerRemoteControlClient(AudioManager audioManager, RemoteControlClientCompat remoteControlClient) {
        audioManager.registerRemoteControlClient(remoteControlClient.remoteControlClient);
    }

    /**
     * Keeps the custom actions that others of the shared session (Android Auto) set.
     *
     * @param state a PlaybackStateCompat state
     */
    static void updateMediaSession(Context context, int state, long actions, String line1, String line2, Bitmap art) {
        MediaSessionHandler mediaSessionHandler = MediaSessionHandler.getInstance(context);
        mediaSessionHandler.setActive();
        PlaybackStateCompat current = mediaSessionHandler.getPlaybackState();
        PlaybackStateCompat.Builder playbackState = new PlaybackStateCompat.Builder()
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime())
                .setActions(actions);
        if (current != null) {
            for (PlaybackStateCompat.CustomAction action : current.getCustomActions()) playbackState.addCustomAction(action);
        }
        mediaSessionHandler.setPlaybackState(playbackState.build());
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, line1)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, line2);
        if (art != null && !art.isRecycled()) {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art);
        }
        mediaSessionHandler.setMetadata(metadata.build());
    }
}
