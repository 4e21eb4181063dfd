/*
 * Wraps the AudioManager focus calls for the music stream and turns each focus change the system
 * reports into a call on the MusicFocusable given at construction.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.media.AudioManager;

/**
 * Requests and abandons music audio focus and reports focus changes to a MusicFocusable.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private final MusicFocusable focusable;

    public AudioFocusHelper(Context context, MusicFocusable focusable) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusable = focusable;
    }

    /**
     * True only when the system grants focus at once; any other result gives false.
     */
    public boolean requestFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public boolean abandonFocus() {
        return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Maps each loss to (canDuck, shouldPause): a permanent loss gives (false, false), a
        // passing loss gives (false, true) and a duckable loss gives (true, true); any other code
        // is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                focusable.onGainedAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                focusable.onLostAudioFocus(false, false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                focusable.onLostAudioFocus(false, true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                focusable.onLostAudioFocus(true, true);
                break;
        }
    }
}
