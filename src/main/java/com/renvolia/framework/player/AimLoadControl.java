package com.renvolia.framework.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * Buffering rules for the players. Each call gives a new LoadControl, as a player must not share one.
 */
public class AimLoadControl {

    private static final AimLoadControl instance = new AimLoadControl();

    public static AimLoadControl getInstance() {
        return instance;
    }

    /**
     * Live streams start after 2.5 s of audio and keep up to 60 s buffered.
     */
    public LoadControl getStreamingLoadControl() {
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 60000, 2500, 5000)
                .build();
    }

    public LoadControl getOnDemandLoadControl() {
        return new DefaultLoadControl.Builder().build();
    }
}
