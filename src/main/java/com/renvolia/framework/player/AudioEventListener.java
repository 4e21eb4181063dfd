/*
 * Callback through which a binder hands each player state change to its receiver.
 */
package com.renvolia.framework.player;

public interface AudioEventListener {
    void audioEventReceived(AudioEvent event);
}
