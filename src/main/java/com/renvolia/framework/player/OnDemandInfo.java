package com.renvolia.framework.player;

/**
 * Saved play position of one episode, in seconds.
 */
public class OnDemandInfo {
    public final int position;
    public final int duration;

    public OnDemandInfo(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
