// Stand-in for the ObleNo ad SDK's ExoPlayer listener: passes the player's errors on to the playback listener.
package com.obleno.sdk.player.http;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.obleno.sdk.player.OblenoMediaPlayer;
import com.obleno.sdk.player.render.PlayerRender;

public class PlayerEventListener implements Player.Listener {
    private final OblenoMediaPlayer.PlaybackListener playbackListener;

    public PlayerEventListener(PlayerRender render, DefaultTrackSelector trackSelector, OblenoMediaPlayer.PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        playbackListener.onPlayerError(error);
    }
}
