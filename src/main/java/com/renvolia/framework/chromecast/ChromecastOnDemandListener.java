package com.renvolia.framework.chromecast;

import com.renvolia.framework.player.StreamingApplication;

/**
 * Receives the state of an on-demand item playing on the cast receiver.
 */
public interface ChromecastOnDemandListener {
    void setState(StreamingApplication.PlayerState state);

    void setProgressPercent(int percent);

    void setPlaylistIdx(int idx);
}
