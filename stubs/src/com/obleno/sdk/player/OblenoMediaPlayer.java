// Stand-in for the ObleNo ad SDK's media player: only its playback callbacks, which a PlayerRender reports to.
package com.obleno.sdk.player;

public final class OblenoMediaPlayer {
    private OblenoMediaPlayer() {
    }

    public interface PlaybackListener {
        void onPlayerError(Exception e);

        void onStopped();
    }
}
