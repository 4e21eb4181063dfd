/*
 * Receiver of the audio focus changes that AudioFocusHelper relays.
 */
package com.renvolia.framework.player;

public interface MusicFocusable {
    void onGainedAudioFocus();

    void onLostAudioFocus(boolean canDuck, boolean shouldPause);
}
