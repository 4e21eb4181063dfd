/*
 * A lazily created singleton owns one MediaSessionCompat, built on the application context with a
 * media-button broadcast aimed at this package. Callers register a callback, activate the session,
 * and push playback state, metadata and the queue through it. getPlaybackState reads the state
 * back through the session's own controller. The session token lets other components connect to
 * this same session.
 */
package com.renvolia.framework.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * The app's one media session, shared by the players, the cast service and Android Auto.
 */
public class MediaSessionHandler {

    private static MediaSessionHandler instance;

    private final MediaSessionCompat mediaSession;

    private MediaSessionHandler(Context context) {
        // Media buttons go to the app's own receivers; the intent is immutable as Android 12 requires.
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        mediaSession = new MediaSessionCompat(context, "AimMediaSession", null, mediaButtonPendingIntent);
    }

    public static synchronized MediaSessionHandler getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSessionHandler(context.getApplicationContext());
        }
        return instance;
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mediaSession.getSessionToken();
    }

    public void setCallback(MediaSessionCompat.Callback callback) {
        mediaSession.setCallback(callback);
    }

    /**
     * Controllers and media buttons reach the session only once it is active; no method here ever
     * sets it inactive.
     */
    public void setActive() {
        mediaSession.setActive(true);
    }

    public PlaybackStateCompat getPlaybackState() {
        // Returns the last state given to setPlaybackState, or null if none has been set yet.
        return mediaSession.getController().getPlaybackState();
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        mediaSession.setPlaybackState(state);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        mediaSession.setMetadata(metadata);
    }

    public void setQueue(List<MediaSessionCompat.QueueItem> queue) {
        mediaSession.setQueue(queue);
    }
}
