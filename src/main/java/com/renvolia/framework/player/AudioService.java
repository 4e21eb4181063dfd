package com.renvolia.framework.player;

import android.app.Service;

/**
 * Base of the services that play audio and show the player notification.
 */
public abstract class AudioService extends Service {

    public enum AudioLibrary {
        EXO
    }

    /**
     * The application, when it handles play requests from notifications and media buttons.
     */
    protected AudioServiceListener getAudioServiceListener() {
        return getApplication() instanceof AudioServiceListener ? (AudioServiceListener) getApplication() : null;
    }
}
