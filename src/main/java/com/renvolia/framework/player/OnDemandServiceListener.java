/*
 * Callback through which the on-demand and live binders report player state, buffer and progress
 * percentages, metadata, playlist position and errors back to the app.
 */
package com.renvolia.framework.player;

import android.content.Context;

public interface OnDemandServiceListener {
    Context getContext();

    void setState(StreamingApplication.PlayerState state);

    void setBufferPercent(int percent);

    void setProgressPercent(int percent);

    void setMetadata(String metadata);

    void setPlaylistIdx(int idx);

    void setError(String error);
}
