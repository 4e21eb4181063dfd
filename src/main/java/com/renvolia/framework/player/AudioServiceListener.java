package com.renvolia.framework.player;

/**
 * The application behind the player services: it gets every audio event, and the services ask it to
 * start playback when a notification or media button says play.
 */
public interface AudioServiceListener extends AudioEventListener {
    void startStreaming();

    boolean startOnDemand();
}
