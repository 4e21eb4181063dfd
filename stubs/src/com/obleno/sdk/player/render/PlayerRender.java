// Stand-in for the ObleNo ad SDK's player render: the base a concrete player (ExoPlayerRender) fills in.
package com.obleno.sdk.player.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obleno.sdk.player.OblenoMediaPlayer;
import com.obleno.sdk.player.PlaybackParameters;

public abstract class PlayerRender {
    protected final Context context;
    protected final OblenoMediaPlayer.PlaybackListener playbackListener;

    protected PlayerRender(Context context, OblenoMediaPlayer.PlaybackListener playbackListener) {
        this.context = context;
        this.playbackListener = playbackListener;
    }

    public abstract void play(String mediaUrl, boolean playWhenReady);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void release();

    public abstract void seekTo(long position);

    public abstract boolean isLoading();

    public abstract long getBufferedPosition();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract String getMediaUrl();

    public abstract void setPlaybackParameters(PlaybackParameters playbackParameters);

    public abstract void setUserAgent(String userAgent);

    public abstract void configureView(ViewGroup viewGroup, boolean controllerAutoShow, View.OnClickListener clickListener);

    public abstract void switchView(ViewGroup view);

    public abstract void detachPlayerView();
}
