package com.renvolia.framework.player;

import android.os.Bundle;

import java.util.EventObject;

/**
 * A player state change, fired by a service binder (the source) to its listener.
 */
public class AudioEvent extends EventObject {

    public enum AudioType {
        LIVE, LIVE_SEEKABLE, ON_DEMAND
    }

    public final AudioType type;
    public final StreamingApplication.PlayerState state;
    public final Bundle data;

    public AudioEvent(Object source, AudioType type, StreamingApplication.PlayerState state, Bundle data) {
        super(source);
        this.type = type;
        this.state = state;
        this.data = data;
    }
}
