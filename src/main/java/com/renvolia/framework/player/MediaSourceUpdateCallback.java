package com.renvolia.framework.player;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Lets the app wrap or replace a media source before the binders hand it to their player.
 */
public interface MediaSourceUpdateCallback {
    MediaSource updateStreamingMediaSource(MediaSource mediaSource, SimpleExoPlayer player);

    MediaSource updateOnDemandMediaSource(MediaSource mediaSource, SimpleExoPlayer player);
}
