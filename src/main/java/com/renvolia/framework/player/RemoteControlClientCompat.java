/*
 * Wraps the platform RemoteControlClient built around the media-button PendingIntent and passes
 * each setter straight through. Metadata goes through MetadataEditorCompat, whose put calls return
 * the editor for chaining and only take effect once apply() runs.
 */
package com.renvolia.framework.player;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.RemoteControlClient;

/**
 * Lock-screen controls of systems before media sessions.
 */
public class RemoteControlClientCompat {

    /**
     * Package-private so RemoteControlHelper.registerRemoteControlClient can read it directly.
     */
    final RemoteControlClient remoteControlClient;

    public RemoteControlClientCompat(PendingIntent mediaButtonIntent) {
        remoteControlClient = new RemoteControlClient(mediaButtonIntent);
    }

    /**
     * startEmpty true discards the metadata already set, while false edits on top of it.
     */
    public MetadataEditorCompat editMetadata(boolean startEmpty) {
        return new MetadataEditorCompat(remoteControlClient.editMetadata(startEmpty));
    }

    /**
     * state is one of the RemoteControlClient PLAYSTATE_ constants.
     */
    public void setPlaybackState(int state) {
        remoteControlClient.setPlaybackState(state);
    }

    public void setTransportControlFlags(int transportControlFlags) {
        remoteControlClient.setTransportControlFlags(transportControlFlags);
    }

    public static class MetadataEditorCompat {

        private final RemoteControlClient.MetadataEditor editor;

        /**
         * Package-private, so editors come only from editMetadata.
         */
        MetadataEditorCompat(RemoteControlClient.MetadataEditor editor) {
            this.editor = editor;
        }

        public MetadataEditorCompat putString(int key, String value) {
            editor.putString(key, value);
            return this;
        }

        public MetadataEditorCompat putBitmap(int key, Bitmap bitmap) {
            editor.putBitmap(key, bitmap);
            return this;
        }

        /**
         * The queued puts reach the client only here, so edits without apply are never shown.
         */
        public void apply() {
            editor.apply();
        }
    }
}
