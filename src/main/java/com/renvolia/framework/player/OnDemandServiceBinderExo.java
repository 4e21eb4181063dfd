/*
 * Plays an on-demand playlist through ExoPlayer, on top of a base binder that holds the playlist,
 * notifications, audio focus, locks and listener state. The constructor posts player creation to
 * the main looper. Nearly every later player call is also posted through mainThreadHandler, and
 * each posted block checks the player for null again. Starting an item picks a high or low quality
 * URL, builds an HLS or progressive media source on a worker thread, then hands it to the player
 * on the main thread. Player callbacks keep cached flags that isPlaying, getPosition and
 * getDuration read instead of asking the player, and on STATE_ENDED they move to the next item.
 * With gapless playback on, a second paused player prepares the next item, and once it reports
 * ready, startStreaming swaps it in and queues the item after that.
 */
package com.renvolia.framework.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * OnDemand Service Binder for ExoPlayer.
 */
public class OnDemandServiceBinderExo extends OnDemandServiceBinder implements MetadataOutput, Player.EventListener, AnalyticsListener {
    private final static String TAG = "OnDemandServiceBdrExo";
    /**
     * Set by stopStreaming and cleared by any state change or error on the active player, or by a
     * failed start; while it is true, isPlaying returns false and the progress updater stops
     * rescheduling itself.
     */
    boolean stopping = false;
    /**
     * The active player. It is built in a block posted from the constructor, so it stays null
     * until the main looper runs that block; a gapless switch replaces it with the pending player.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * Extra request headers handed to each OkHttpDataSourceFactory that getOkHttpDataSourceFactory
     * builds.
     */
    protected Map<String, String> headers;
    /**
     * Both players are built inside blocks posted here, so they belong to the main looper, and
     * later player calls are posted here to run on that same thread.
     */
    Handler mainThreadHandler; // For exoPlayer calls from a separate thread.
    /**
     * Becomes true only when the pending player's listener sees STATE_READY; it is cleared on each
     * pending prepare, stop or error, and startStreaming swaps players only while it is true.
     */
    private boolean exoPlayerPendingReady = false;
    /**
     * Cached playing flag: the active listener sets it true on BUFFERING and READY and false on
     * IDLE, ENDED and error, and stopStreaming clears it at once.
     */
    private boolean exoPlayerPlaying = false;
    /**
     * Position in milliseconds. primarySeekBarProgressUpdater refreshes it about once a second
     * while PLAYING, and getPosition reports it only while prepared.
     */
    private long exoPlayerPosition = 0;
    /**
     * Duration in milliseconds, sampled with the position by primarySeekBarProgressUpdater and
     * reported by getDuration only while prepared.
     */
    private long exoPlayerDuration = 0;
    /**
     * Off by default; setGaplessAudioEnable turns on the pending-player path in startStreaming,
     * previous and setCurrentPlaylistIdx.
     */
    private boolean enableGaplessPlayback = false;
    /**
     * The value the no-argument startStreaming passes to startStreaming(boolean).
     */
    private boolean parseShoutcastMetaData = true;

    /**
     * Renderer references swapped together with the players during a gapless switch, so each
     * renderer stays paired with its player.
     */
    private MediaCodecAudioRenderer audioRenderer, audioRendererPending;

    /**
     * Calls the base constructor, then posts the player build, so exoPlayer is null when this
     * returns; public methods check for null to cover that gap.
     */
    public OnDemandServiceBinderExo(final OnDemandService service) {
        super();

        Log.d(TAG, "OnDemandServiceBinderExo ()");
        mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(() -> {
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(service, trackSelectionFactory);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(service);
            // EXTENSION_RENDERER_MODE_ON lets extension renderers be used when they are on the
            // classpath, next to the platform decoders.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(service).build();
            // The load control comes from the AimLoadControl singleton's on-demand setting; track
            // selection adapts to bandwidth measured by the meter built above.
            exoPlayer = new SimpleExoPlayer.Builder(service, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(AimLoadControl.getInstance().getOnDemandLoadControl())
                    .setBandwidthMeter(bandwidthMeter)
                    .build();
            final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build();
            // Passing true lets ExoPlayer handle audio focus for these attributes, in addition to
            // the binder's own tryToGetAudioFocus and giveUpAudioFocus calls.
            exoPlayer.setAudioAttributes(audioAttributes, true);
            // Registers this object for metadata, player and analytics callbacks; the playback
            // state handling that drives the binder is in exoPlayerEventListener, which
            // startStreaming attaches.
            exoPlayer.addMetadataOutput(OnDemandServiceBinderExo.this);
            exoPlayer.addListener(OnDemandServiceBinderExo.this);
            exoPlayer.addAnalyticsListener(OnDemandServiceBinderExo.this);

            // Default logger that writes playback events to the console.
            exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
        });
    }

    // Interceptors.
    private static ArrayList<Interceptor> streamInterceptors = new ArrayList<>();

    /**
     * Static, so the list is shared by all binders; a null interceptor is ignored, and adding the
     * same one twice adds it twice.
     */
    public static void addStreamInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return;
        }

        // Only OkHttp clients built after this call see the new interceptor, because
        // getOkHttpDataSourceFactory reads the list each time it runs.
        streamInterceptors.add(interceptor);
    }

    // MediaSource update callback interceptor.
    public static MediaSourceUpdateCallback mediaSourceUpdateCallback;

    /**
     * Static hook. When set, the normal start path passes the built source and the player to it
     * and plays the source it returns; the pending gapless player prepares its source without it.
     */
    public static void setMediaSourceUpdateCallback(MediaSourceUpdateCallback callback) {
        mediaSourceUpdateCallback = callback;
    }


    /**
     * Sets the playback speed, keeping the current pitch.
     *
     * @param speed normal of 1f
     */
    public void setPlaybackSpeed(final float speed) {
        // If the player is not built yet, the speed request is dropped, not queued.
        if (exoPlayer == null) {
            return;
        }

        mainThreadHandler.post(() -> {
            if (exoPlayer == null) {
                return;
            }
            // Keeps the current pitch and changes only the speed; for example, speed 1.5f with
            // pitch 1f plays 50% faster at unchanged pitch.
            final PlaybackParameters playbackParameters = exoPlayer.getPlaybackParameters();
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, playbackParameters.pitch));
        });
    }

    /**
     * Playback user agent override (null uses the system default).
     */
    protected String userAgent = null;

    /**
     * Returns the override when set; otherwise the JVM's http.agent property, which is null if the
     * property is not defined.
     */
    public String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        } else {
            return System.getProperty("http.agent");
        }
    }

    /**
     * Skip to previous
     */
    @Override
    public void previous() {
        // Stops the pending player and clears its ready flag, so the next start buffers the new
        // item normally and does not swap in the item prepared for the old next index; unlike
        // setCurrentPlaylistIdx, this stop runs directly, not posted.
        if (enableGaplessPlayback && exoPlayerPending != null) {
            exoPlayerPending.stop();
            exoPlayerPendingReady = false;
        }
        super.previous();
    }

    /**
     * Set the playlist index
     *
     * @param idx index
     */
    @Override
    public void setCurrentPlaylistIdx(int idx) {
        // Clears the pending stream so that a jump to another index cannot swap in the item
        // prepared for the old next index; the stop is posted to the main thread, and the base
        // index change below does not wait for it.
        if (enableGaplessPlayback && exoPlayerPending != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayerPending == null) {
                    return;
                }
                exoPlayerPending.stop();
                exoPlayerPendingReady = false;
            });
        }
        super.setCurrentPlaylistIdx(idx);
    }

    /**
     * Only stores the flag; an existing pending player is left as it is until the next start,
     * previous or index change reads the flag.
     */
    public void setGaplessAudioEnable(boolean enableGapless) {
        this.enableGaplessPlayback = enableGapless;
    }

    /**
     * Worker reference swapped with streamer during a gapless switch and interrupted by
     * stopStreaming.
     */
    protected volatile Thread streamerPending;
    /**
     * Created on first use by setupPendingStream, then reused across swaps, since the old active
     * player becomes the new pending one; clean releases it.
     */
    private SimpleExoPlayer exoPlayerPending;

    /**
     * Set up the current pending stream
     */
    public void setupPendingStream(OnDemandItem item) {
        // Prepares the item paused on the pending player so startStreaming can later swap it in.
        // All the work runs on the main thread, and any exception is logged and swallowed, which
        // leaves exoPlayerPendingReady false so the next start buffers normally.
        Log.d(TAG, "EXO setupPendingStream()");

        mainThreadHandler.post(() -> {
            try {
                String mediaURL;
                // The low quality URL is chosen only when one exists and the network is neither
                // Wi-Fi nor LAN; for example, with lqUrl set on mobile data lqUrl is used, and on
                // Wi-Fi or with lqUrl null hqUrl is used.
                if (item.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext)) {
                    Log.d(TAG, "EXO Selected low quality stream (" + item.lqUrl + ")");
                    mediaURL = item.lqUrl;
                } else {
                    Log.d(TAG, "EXO Selected high quality stream (" + item.hqUrl + ")");
                    mediaURL = item.hqUrl;
                }
                Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");
                Log.d(TAG, "EXO mimeType: " + item.mimeType);

                DataSource.Factory dsf = null;
                // The "http" prefix also matches https URLs; a URL with any other scheme leaves
                // dsf null.
                if (mediaURL.startsWith("http")) {
                    dsf = getOkHttpDataSourceFactory();
                } else if (mediaURL.startsWith("file")) {
                    dsf = getRawFileDataSourceFactory(mediaURL);
                } else if (mediaURL.startsWith("content")) {
                    dsf = getContentFileDataSourceFactory(mediaURL);
                }

                BaseMediaSource src;
                // HLS sources are built from a fresh OkHttp data source factory.
                if (Utils.isHLS(item.mimeType, mediaURL)) {
                    Log.d(TAG, "EXO HLS");
                    DataSource.Factory dataSourceFactory = getOkHttpDataSourceFactory();
                    Log.d(TAG, "EXO HLS");
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                    src = factory.createMediaSource(Uri.parse(mediaURL));
                } else {
                    Log.d(TAG, "EXO Other (AAC+, MP3)");
                    // Non-HLS items load as progressive media, with extractors from
                    // AimExtractorsFactory.
                    AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();

                    ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dsf, extractorsFactory);
                    src = factory.createMediaSource(Uri.parse(mediaURL));
                }

                if (exoPlayerPending == null) {
                    // Built with only the application context, so the pending player uses
                    // ExoPlayer's default renderers, track selector and load control, not the
                    // settings of the constructor's player.
                    exoPlayerPending = new SimpleExoPlayer.Builder(appContext).build();
                    exoPlayerPending.setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(), true);
                }
                // Attaches the pending listener, whose STATE_READY callback is what allows a later
                // swap.
                exoPlayerPending.addListener(exoPlayerPendingEventListener);
                // Prepared paused so the next item buffers without being heard.
                exoPlayerPending.setPlayWhenReady(false);
                exoPlayerPending.prepare(src);
                // Cleared after prepare in the same main-thread block, so only a READY callback
                // delivered later for this source can set the flag again.
                exoPlayerPendingReady = false;
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
                e.printStackTrace();
            }
        });
    }

    private boolean starting = false;

    /**
     * Passes the stored Shoutcast metadata setting to the overload.
     */
    @Override
    public void startStreaming() {
        startStreaming(parseShoutcastMetaData);
    }

    /**
     * Returns with no state change when there is no playlist, the index is past its end (for
     * example size 3 and index 3) or the item is null. Otherwise it updates the remote control,
     * registers the noisy-audio receiver, requests focus, then either swaps in a ready pending
     * player or buffers the item from scratch.
     */
    public void startStreaming(boolean parseShoutcastMetaData) {
        Log.d(TAG, "EXO startStreaming()");

        if (playlist == null || playlistIdx >= playlist.size()) {
            return;
        }
        final OnDemandItem item = playlist.get(playlistIdx);
        if (item == null) {
            return;
        }

        super.startStreaming();

        updateRemoteControlClientCompat(item.title, item.description, mDummyAlbumArt);
        appContext.registerReceiver(noisyAudioStreamReceiver, intentFilter);
        tryToGetAudioFocus();
        paused = false;

        // A swap happens only when gapless playback is on and the pending player has reached
        // STATE_READY; in every other case the item is buffered normally.
        if (enableGaplessPlayback && exoPlayerPendingReady) {
            Log.d(TAG, "EXO Use pending audio track");
            // The pending player stays one item ahead.

            // Swap over pending player and streamer with 'current' player and streamer.
            final SimpleExoPlayer currentPlayerCache = exoPlayer;
            // Keeps the current player, worker and renderer so they can become the pending ones
            // after the swap.
            final Thread currentStreamerCache = streamer;
            final MediaCodecAudioRenderer currentRenderer = audioRenderer;

            // Assigned here on the calling thread, so calls made after this return already target
            // the new player, while the listener swap runs in the posted block.
            exoPlayer = exoPlayerPending;

            mainThreadHandler.post(() -> {
                if (exoPlayer == null) {
                    return;
                }
                // Moves the active listener over, so this player's state now drives the binder and
                // the old one only reports readiness.
                exoPlayer.removeListener(exoPlayerPendingEventListener);
                exoPlayer.addListener(exoPlayerEventListener);
                exoPlayer.setPlayWhenReady(true);

                streamer = streamerPending;
                audioRenderer = audioRendererPending;

                // The old active player becomes the pending one and is paused; it keeps its old
                // source until setupPendingStream below prepares the next item into it.
                exoPlayerPending = currentPlayerCache;
                exoPlayerPending.removeListener(exoPlayerEventListener);
                exoPlayerPending.addListener(exoPlayerPendingEventListener);
                exoPlayerPending.setPlayWhenReady(false);
                streamerPending = currentStreamerCache;

                audioRendererPending = currentRenderer;

                try {
                    // Queues the item after the new current one. If there is no next item and the
                    // index is -1, the exception thrown by get is caught below and only logged,
                    // and no pending stream is set up.
                    if (enableGaplessPlayback) {
                        final OnDemandItem nextItem = playlist.get(getOnDemandNextPlaylistIdx());
                        if (nextItem != null) {
                            setupPendingStream(nextItem);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "EXO Exception: " + e.getMessage());
                    e.printStackTrace();
                }
            });
        } else {
            // The normal path: the old worker is interrupted, and a new worker builds the media
            // source and posts it to the player.
            Log.d(TAG, "EXO Buffer normally (enableGaplessPlayback == false || exoPlayerPendingReady == false)");
            if (streamer != null) {
                streamer.interrupt();
                streamer = null;
            }
            starting = true;

            // Source construction runs off the main thread; only the final hand-off to the player
            // is posted back to it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Buffering notification.
                        if (!minimalNotifications && notify != null) {
                            // Every notification call uses NOTIFICATION_ID, so updates and cancels all
                            // act on one notification.
                            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
                        }

                        // Choose between HQ (default) and LQ
                        String mediaURL;
                        // Same quality rule as setupPendingStream: lqUrl only when it is set and
                        // the device is not on Wi-Fi or LAN.
                        if (item.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext)) {
                            Log.d(TAG, "EXO Selected low quality stream (" + item.lqUrl + ")");
                            mediaURL = item.lqUrl;
                        } else {
                            Log.d(TAG, "EXO Selected high quality stream (" + item.hqUrl + ")");
                            mediaURL = item.hqUrl;
                        }
                        Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");
                        Log.d(TAG, "EXO mimeType: " + item.mimeType);

                        MediaSource src = null;
                        DataSource.Factory dsf = null;
                        // When mediaURL is null, neither branch runs and src stays null.
                        if (mediaURL != null && Utils.isHLS(item.mimeType, mediaURL)) {
                            Log.d(TAG, "EXO HLS");
                            if (mediaURL.startsWith("http")) {
                                dsf = getOkHttpDataSourceFactory();
                            } else if (mediaURL.startsWith("file")) {
                                dsf = getRawFileDataSourceFactory(mediaURL);
                            } else if (mediaURL.startsWith("content")) {
                                dsf = getContentFileDataSourceFactory(mediaURL);
                            }
                            // The HLS factory is built from an OkHttp data source factory.
                            DataSource.Factory dataSourceFactory = getOkHttpDataSourceFactory();
                            Log.d(TAG, "EXO HLS");
                            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                            src = factory.createMediaSource(Uri.parse(mediaURL));
                        } else if (mediaURL != null) {
                            // Data sources for progressive media are chosen by URL scheme; "http"
                            // also covers https, and other schemes leave dsf null.
                            if (mediaURL.startsWith("http")) {
                                Log.d(TAG, "EXO Other (AAC+, MP3)");
                                dsf = getOkHttpDataSourceFactory();
                            } else if (mediaURL.startsWith("file")) {
                                dsf = getRawFileDataSourceFactory(mediaURL);
                            } else if (mediaURL.startsWith("content")) {
                                dsf = getContentFileDataSourceFactory(mediaURL);
                            }
                            AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();

                            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dsf, extractorsFactory);
                            src = factory.createMediaSource(Uri.parse(mediaURL));
                        }

                        // Ok, if we are using a preroll, then start this and return so that a normal stream
                        // is not initiated.
                        if (preRollUrl != null) {
                            // startPreRoll is a base-class method; when stopStreamDuringPreRoll is
                            // set, the worker returns here and the main player never receives this
                            // item's source.
                            startPreRoll();
                            if (stopStreamDuringPreRoll) {
                                return;
                            }
                        }

                        // Effectively final copy so the posted lambda can capture the source.
                        final MediaSource finalSrc = src;
                        mainThreadHandler.post(() -> {
                            if (exoPlayer == null) {
                                return;
                            }
                            // The active listener is added on each normal start, so state
                            // callbacks from this player update the binder.
                            exoPlayer.addListener(exoPlayerEventListener);
                            // A pending start position keeps the player paused. For example, with
                            // seekAtStartPosition 30000, READY calls seekTo(30000) and clears it
                            // to -1; that seek sets playWhenReady from exoPlayerPlaying, which
                            // READY has just set true, so playback begins at 30 s.
                            exoPlayer.setPlayWhenReady(seekAtStartPosition <= 0);
                            if (mediaSourceUpdateCallback != null) {
                                // The callback may wrap or replace the source; whatever it returns
                                // is what the player plays.
                                exoPlayer.setMediaSource(mediaSourceUpdateCallback.updateOnDemandMediaSource(finalSrc, exoPlayer));
                            } else {
                                exoPlayer.setMediaSource(finalSrc);
                            }
                            // Prepare comes after the source is set; ExoPlayer then reports
                            // BUFFERING and READY through exoPlayerEventListener.
                            exoPlayer.prepare();
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "EXO Exception: " + e.getMessage());
                        e.printStackTrace();
                        // Clears the stopping flag so isPlaying is not held false after a start
                        // that failed with an exception.
                        stopping = false;
                    }
                }
            }).start();

            try {
                // This runs at once on the calling thread and does not wait for the worker;
                // setupPendingStream posts its own work, so the next item starts buffering in
                // parallel with the current one.
                if (enableGaplessPlayback) {
                    final OnDemandItem nextItem = playlist.get(getOnDemandNextPlaylistIdx());
                    if (nextItem != null) {
                        setupPendingStream(nextItem);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "EXO Exception: " + e.getMessage());
                e.printStackTrace();
            }

            //=============================
            // Update notification when starting streaming
            //=============================
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, isPlaying(), false);

            // If stream service listener exist then notify interface.
            if (onDemandServiceListener != null) {
                // Listeners see BUFFERING and the new index before the worker has even built the
                // source.
                onDemandServiceListener.setState(PlayerState.BUFFERING);
                onDemandServiceListener.setPlaylistIdx(playlistIdx);
            }

            // Notify broadcast receivers.
            fireAudioEvent(PlayerState.BUFFERING);
        }
    }

    /**
     * Each call builds a new client from the shared okHttpClient via newBuilder, limited to
     * HTTP/1.1, with every registered interceptor added in registration order, and wraps it with
     * the user agent and headers.
     */
    final DataSource.Factory getOkHttpDataSourceFactory() {
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        OkHttpClient.Builder builder = okHttpClient
                .newBuilder()
                .protocols(protocols);
        for (Interceptor interceptor : streamInterceptors) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        return new OkHttpDataSourceFactory(client, getUserAgent(), headers);
    }

    /**
     * Returns null for a null URL; otherwise the factory hands out the same InputStreamDataSource
     * instance on every createDataSource call.
     */
    final DataSource.Factory getContentFileDataSourceFactory(String mediaURL) {
        DataSource.Factory content = null;

        // Wraps a content:// reference in an InputStreamDataSource.
        if (mediaURL == null) {
            return null;
        }

        final DataSpec dataSpec = new DataSpec(Uri.parse(mediaURL));
        final InputStreamDataSource ipsDataSource = new InputStreamDataSource(appContext, dataSpec);
        content = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return ipsDataSource;
            }
        };

        return content;
    }

    final DataSource.Factory getRawFileDataSourceFactory(String mediaURL) {
        DataSource.Factory raw = null;

        // Open a raw file data source and hand it out from the factory.
        if (mediaURL == null) {
            return null;
        }

        // The DataSpec covers the whole file at the parsed URI.
        final DataSpec dataSpec = new DataSpec(Uri.parse(mediaURL));
        // The file is opened and closed here, before any player uses it. If opening fails, the stack trace is
        // printed and the factory is still returned.
        final FileDataSource fileDataSource = new FileDataSource();
        try {
            fileDataSource.open(dataSpec);
            fileDataSource.close();
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
        }
        // Every createDataSource call returns the same FileDataSource instance.
        raw = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return fileDataSource;
            }
        };

        return raw;
    }

    /**
     * Toggle between pause and resume
     */
    @Override
    public void pauseResumeStreaming() {
        // The branch reads paused as it stands after the base call: not paused leads to pause,
        // paused leads to resume.
        super.pauseResumeStreaming();

        if (exoPlayer != null) {
            // If just paused the stream.
            if (!paused) {
                pause();
            }
            // Resume playing.
            else {
                resume();
            }
        }
    }

    /**
     * resume
     */
    @Override
    public void resume() {
        // Requests focus and posts playWhenReady true; the player state itself changes later, on
        // the main thread.
        super.resume();

        tryToGetAudioFocus();
        mainThreadHandler.post(() -> {
            if (exoPlayer == null) {
                return;
            }
            exoPlayer.setPlayWhenReady(true);
        });

        // Set before the updater call, because primarySeekBarProgressUpdater runs only while
        // currentState is PLAYING.
        currentState = PlayerState.PLAYING;
        primarySeekBarProgressUpdater();

        // If stream service listener exist then notify interface.
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(PlayerState.PLAYING);
        }

        // Notify broadcast receivers.
        fireAudioEvent(PlayerState.PLAYING);
        paused = false;

        if (remoteControlRefreshEnabled) {
            updateRemoteControlPlayerState(PlayerState.PLAYING);
        }

        //=============================
        // Update notification when resuming streaming
        //=============================
        if (!minimalNotifications && notify != null && playlist != null && playlistIdx < playlist.size()) {
            OnDemandItem item = playlist.get(playlistIdx);
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
        }
    }

    /**
     * Pause streaming
     */
    @Override
    public void pause() {
        // After this, regaining audio focus does not restart playback, because the flag is cleared
        // and focus is given up.
        super.pause();
        restartOnGainedAudioFocus = false;
        giveUpAudioFocus();
        mainThreadHandler.post(() -> {
            if (exoPlayer == null) {
                return;
            }
            exoPlayer.setPlayWhenReady(false);
        });

        // If stream service listener exist then notify interface.
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(PlayerState.PAUSED);
        }

        // Notify broadcast receivers.
        currentState = PlayerState.PAUSED;
        fireAudioEvent(PlayerState.PAUSED);
        paused = true;

        if (remoteControlRefreshEnabled) {
            updateRemoteControlPlayerState(PlayerState.PAUSED);
        }

        //=============================
        // Update notification when pause streaming
        //=============================
        if (!minimalNotifications && notify != null && playlist != null && playlistIdx < playlist.size()) {
            OnDemandItem item = playlist.get(playlistIdx);
            // The title line is the notification_playing string with #STREAM# replaced by the item
            // title.
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title), item.title, item.description, isPlaying(), paused);
        }
    }

    /**
     * Stop streaming
     */
    @Override
    public void stopStreaming() {
        // Check isPlaying, isPaused first before going ahead and stopping.
        if (!isPlaying() && !isPaused()) {
            // Makes repeated stops do nothing; for example, after one stop, stopping makes
            // isPlaying false, and paused is false, so a second call returns here.
            return;
        }

        try {
            appContext.unregisterReceiver(noisyAudioStreamReceiver);
        } catch (Exception e) {
            // Already unregistered; nothing to do.
        }

        // Give up audio focus when stopping streaming.
        giveUpAudioFocus();
        // Cleared at once, so isPlaying is false before the player's own IDLE callback arrives.
        exoPlayerPlaying = false;

        if (remoteControlRefreshEnabled) {
            updateRemoteControlPlayerState(PlayerState.STOPPED);
        }
        // State changed to stopped. Release the wake lock.
        lock(false);

        paused = false;
        // With prepared false, getDuration and getPosition return 0 until the next READY.
        prepared = false;

        // Interrupting here means that the stream will no longer be connected.
        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }
        // Stop the pending stream as well.
        if (streamerPending != null) {
            streamerPending.interrupt();
            streamerPending = null;
        }

        // We wont listen to the completion of exo players async stop .. just assume all good.
        if (exoPlayer != null) {
            // The stop is posted; the player's IDLE callback then clears stopping and sets the
            // state to STOPPED.
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) {
                    return;
                }
                exoPlayer.stop();
            });
        }

        // Holds isPlaying at false until the next callback from the active player clears it.
        stopping = true;

        // If stream service listener exist then notify interface.
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(PlayerState.STOPPED);
        }

        // Notify broadcast receivers.
        fireAudioEvent(PlayerState.STOPPED);
        restartOnGainedAudioFocus = false;
        lock(false);

        hideNotification();
    }

    /**
     * is Playing
     *
     * @return true if exo player is playing
     */
    @Override
    public boolean isPlaying() {
        // A stop in progress wins over the cached flag, which may still be true until the player
        // reports IDLE.
        if (stopping) {
            return false;
        }

        // Cached state, kept up to date by the player event listener.
        return exoPlayerPlaying;
    }

    /**
     * Get duration of stream
     *
     * @return duration
     */
    @Override
    public int getDuration() {
        // Returns the last sampled duration, in milliseconds, narrowed to int, or 0 before READY
        // and after stop, end or error.
        if (prepared) {
            return (int) exoPlayerDuration;
        } else {
            return 0;
        }
    }

    /**
     * @return position
     */
    @Override
    public int getPosition() {
        // Returns the last sampled position in milliseconds, or 0 while not prepared; it can lag
        // the player by up to one updater tick.
        if (prepared) {
            return (int) exoPlayerPosition;
        } else {
            return 0;
        }
    }

    @Override
    public void seekTo(final int pos) {
        // The base call runs before the seek, which is posted, so the player's position changes a
        // little later.
        super.seekTo(pos);

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) {
                    return;
                }
                // Reapplies the cached playing flag before seeking to pos milliseconds.
                exoPlayer.setPlayWhenReady(exoPlayerPlaying);
                exoPlayer.seekTo(pos);
            });
        }
    }

    /**
     * Destroy player
     */
    @Override
    public void clean() {
        Log.d(TAG, "clean ()");

        // Stops first so listeners get STOPPED; both players are then released on the main thread,
        // after any player calls already queued there.
        stopStreaming();
        mainThreadHandler.post(() -> {
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            if (exoPlayerPending != null) {
                exoPlayerPending.release();
            }
        });
        lock(false);

        if (notify != null) {
            notify.cancel(NOTIFICATION_ID);
        }
        if (onDemandService != null) {
            onDemandService.stopSelf();
        }
    }

    /**
     * Enable disable locks
     *
     * @param enable enable locks
     */
    @Override
    protected void lock(boolean enable) {
        // Each lock is acquired or released only when its held state differs from the request, so
        // two lock(false) calls in a row release at most once.
        Log.d(TAG, "lock(" + enable + ")");

        // Lock wake lock (CPU)
        if (enable && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!enable && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Lock wifi lock (keep connecting to audio stream without dropping connection when device sleeps)
        if (enable && !wifiLock.isHeld()) {
            wifiLock.acquire();
        } else if (!enable && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * define the seekbar's update path
     */
    final void primarySeekBarProgressUpdater() {
        // Runs only while the player exists, the state is PLAYING, no stop is in progress and the
        // playlist is not empty. Each run posts a sampling block that reschedules this method on
        // handler after 1000 ms, so the loop ends at the first tick where a condition fails.
        try {
            if (exoPlayer != null && currentState == PlayerState.PLAYING && !stopping && playlist != null && playlist.size() > 0) {
                mainThreadHandler.post(() -> {
                    if (exoPlayer == null) {
                        return;
                    }
                    exoPlayerDuration = (int) exoPlayer.getDuration();
                    exoPlayerPosition = (int) exoPlayer.getCurrentPosition();
                    // Progress percent is position over duration; for example, 45000 of 180000 ms
                    // gives 25.
                    int durationPercent = (int) (((float) exoPlayerPosition / (float) exoPlayerDuration) * 100);
                    // ExoPlayer reports buffered progress already as 0 to 100.
                    int bufferPercent = exoPlayer.getBufferedPercentage(); // % 0-100 in exo.

                    Bundle bundle = new Bundle();
                    bundle.putInt("bufferedPercent", bufferPercent);
                    bundle.putInt("progressPercent", durationPercent);
                    bundle.putInt("progressMs", (int) exoPlayerPosition);
                    bundle.putInt("durationMs", (int) exoPlayerDuration);
                    fireAudioEvent(PlayerState.PROGRESS, bundle);

                    if (onDemandServiceListener != null) {
                        onDemandServiceListener.setProgressPercent(durationPercent);
                        onDemandServiceListener.setBufferPercent(bufferPercent);
                    }

                    // Looping the progress updater.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            primarySeekBarProgressUpdater();
                        }
                    }, 1000);

                    // Update on demand Info.
                    if (infoManager != null && playlistIdx < playlist.size()) {
                        OnDemandItem item = playlist.get(playlistIdx);
                        // The info manager keys on the item id, or hqUrl when the id is null, and
                        // gets times in whole seconds; for example, 45500 ms becomes 45.
                        infoManager.updateOnDemandInfo((item.id != null ? item.id : item.hqUrl), (int) (exoPlayerPosition / 1000), (int) (exoPlayerDuration / 1000));
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Timeline changes need no handling here; playback state comes through exoPlayerEventListener.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Exoplayer2 notifications of changes to the media to be played.
    }

    /**
     * UnMute
     */
    @Override
    public void unMute() {
        // Saves the player's current volume in the field before setting full volume; with no
        // player the field is set to -1 and nothing else happens.
        super.unMute();

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) {
                    return;
                }
                volume = exoPlayer.getVolume();
                if (volume >= 0) {
                    exoPlayer.setVolume(1);
                }
            });
        } else {
            volume = -1;
        }
    }

    /**
     * mute
     */
    @Override
    public void mute() {
        // Same as unMute but sets volume 0; the volume before muting is kept in the field.
        super.mute();

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) {
                    return;
                }
                volume = exoPlayer.getVolume();
                if (volume >= 0) {
                    exoPlayer.setVolume(0);
                }
            });
        } else {
            volume = -1;
        }
    }

    /**
     * Player volume read just before the last mute or unMute, or -1 when no player existed at that
     * call.
     */
    private float volume = -1;

    /**
     * Embedded metadata from the player is not used here.
     */
    @Override
    public void onMetadata(Metadata metadata) {
        // ID3 tag etc.
    }

    /**
     * Metadata listener
     *
     * @param text meta data
     */
    public void playerMetadata(String text) {
        // Entries are stored, with the current time in milliseconds, only when a listener exists,
        // and they are sent through handler only while playing.
        Log.d(TAG, "EXO playerMetadata (" + text + ")");

        if (onDemandServiceListener != null) {
            // Send metadata to interface.
            metaDataList.add(new MetaData(text, (new Date()).getTime()));

            if (isPlayingOnly()) {
                Log.d(TAG, "EXO metadataText: " + text);
                handler.post(sendMetaDataTask);
            }
        }
    }

    private boolean isPlayingOnly() {
        // Same result as isPlaying, so it is false while a stop is in progress.
        return isPlaying();
    }

    /**
     * Exo player listeners for async callbacks
     */
    Player.EventListener exoPlayerEventListener = new Player.EventListener() {

        // Listener for the active player; the gapless swap moves it between players. It maps
        // ExoPlayer states to binder state, listeners, broadcasts and the notification, and on
        // STATE_ENDED moves to the next item or finishes.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d(TAG, "BUFFER onPlayerStateChanged (" + playWhenReady + ", " + playbackState + ")");
            // Any state callback ends a stop or start in progress, including the IDLE that follows
            // stopStreaming.
            stopping = false;
            starting = false;

            switch (playbackState) {
                case Player.STATE_IDLE:
                    Log.d(TAG, "EXO STATE_IDLE");
                    // IDLE follows a stop or a failed prepare, so the binder counts it as stopped.
                    currentState = PlayerState.STOPPED;
                    exoPlayerPlaying = false; // We assert that we are not playing for idle.
                    break;
                case Player.STATE_BUFFERING:
                    Log.d(TAG, "EXO STATE_BUFFERING");

                    // If stream service listener exist then notify interface.
                    if (onDemandServiceListener != null) {
                        onDemandServiceListener.setState(PlayerState.BUFFERING);
                    }

                    // While buffering the audio is technically still playing.
                    currentState = PlayerState.BUFFERING;
                    fireAudioEvent(PlayerState.BUFFERING);
                    exoPlayerPlaying = true;
                    break;
                case Player.STATE_READY:
                    Log.d(TAG, "EXO STATE_READY");

                    // prepared makes getDuration and getPosition report the sampled values from
                    // now on.
                    prepared = true;
                    exoPlayerPlaying = true;

                    int seekTo = seekAtStartPosition;
                    // Only a positive start position is applied, and it is cleared at once so
                    // later READY states (for example after a seek) do not seek again.
                    if (seekTo > 0) {
                        seekTo(seekTo);
                        seekAtStartPosition = -1;
                    }

                    // Check if the user wants the player to be paused.
                    if (!paused) {
                        // If stream service listener exist then notify interface.
                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(PlayerState.PLAYING);
                        }

                        currentState = PlayerState.PLAYING;

                        // Notify broadcast receivers.
                        fireAudioEvent(PlayerState.PLAYING);
                        primarySeekBarProgressUpdater();
                    } else {
                        // If stream service listener exist then notify interface.
                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(PlayerState.PAUSED);
                        }
                        // Notify broadcast receivers.
                        fireAudioEvent(PlayerState.PAUSED);
                    }

                    // Update the notification for the current item.
                    if (notify != null && playlist != null && playlistIdx < playlist.size()) {
                        // When the player is neither playing nor paused, the notification is
                        // hidden instead of updated.
                        if (!isPlaying() && !paused) {
                            hideNotification();
                        } else {
                            OnDemandItem item = playlist.get(playlistIdx);
                            if (minimalNotifications) {
                                // Minimal notification cant update. It's all one line.
                                notify.createNotification(NOTIFICATION_ID, notificationSmallImageId,
                                        notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title),
                                        item.title, item.description, isPlaying(), paused);
                            } else {
                                // Update notification for big layout.
                                notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId,
                                        notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title),
                                        item.title, item.description, isPlaying(), paused);
                            }
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    Log.d(TAG, "EXO STATE_ENDED");

                    // getDuration and getPosition read 0 from here until the next item is ready.
                    prepared = false;
                    exoPlayerPlaying = false;

                    // Advance to the next playlist item if there is one.
                    int nextPlaylistIdx = getOnDemandNextPlaylistIdx();
                    // A next index of -1 means the playlist is finished.
                    if (nextPlaylistIdx > -1) {
                        playlistIdx = nextPlaylistIdx;

                        // Notify broadcast receivers.
                        fireAudioEvent(PlayerState.NEXT);

                        // Receivers see NEXT then STOPPED, and then the stop and restart below
                        // play the item at the new index.
                        fireAudioEvent(PlayerState.STOPPED); // Allow upper layer to know it's ended.

                        stopStreaming();

                        startStreaming();
                    } else {
                        // The end of the playlist: the notification is cancelled, COMPLETE then
                        // STOPPED is reported, and focus, the noisy-audio receiver and the locks
                        // are released.
                        if (notify != null) {
                            notify.cancel(NOTIFICATION_ID);
                        }

                        // If stream service listener exist then notify interface.
                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(PlayerState.COMPLETE);
                            // Provide an internal "stopped" callback as well.
                            onDemandServiceListener.setState(PlayerState.STOPPED);
                        }

                        // Notify broadcast receivers.
                        currentState = PlayerState.COMPLETE;
                        fireAudioEvent(PlayerState.COMPLETE);

                        // Provide an internal "stopped" callback as well
                        currentState = PlayerState.STOPPED;
                        fireAudioEvent(PlayerState.STOPPED);
                        giveUpAudioFocus();
                        try {
                            appContext.unregisterReceiver(noisyAudioStreamReceiver);
                        } catch (Exception e) {
                            // Already unregistered; nothing to do.
                        }
                        lock(false);
                    }
                    break;
            }
            // The remote control is refreshed after every state change, whatever branch ran.
            refreshRemotControl();
        }

        // Loading changes are not used.
        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        // Track changes are not used.
        @Override
        public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
        }

        // Speed changes are applied in setPlaybackSpeed and need no callback.
        @Override
        public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlayerError(final ExoPlaybackException error) {
            // Any playback error leaves the binder stopped: flags are cleared, the notification is
            // cancelled and the locks are released.
            Log.e(TAG, "EXO onPlayerError ()");
            Log.e(TAG, "EXO ExoPlaybackException: " + error.getMessage());
            error.printStackTrace();

            // Here we need to just move the player over to the STOPPED state.
            stopping = false;
            prepared = false;
            exoPlayerPlaying = false;

            if (notify != null) {
                notify.cancel(NOTIFICATION_ID);
            }
            lock(false);

            // If stream service listener exist then notify interface.
            if (onDemandServiceListener != null) {
                // Listeners get an empty error message, then STOPPED; currentState is set only
                // inside this branch.
                onDemandServiceListener.setError("");
                onDemandServiceListener.setState(PlayerState.STOPPED);
                currentState = PlayerState.STOPPED;
            }
            // Notify broadcast receivers.
            fireAudioEvent(PlayerState.STOPPED);
        }
    };

    /**
     * Event listener for the pending player
     */
    private Player.EventListener exoPlayerPendingEventListener = new Player.EventListener() {
        // Listener for the pending player; it only tracks whether the prepared next item has
        // reached READY.
        @Override
        public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            Log.d(TAG, "BUFFER onPlayerStateChanged (" + playWhenReady + ", " + playbackState + ") [PENDING]");

            // Only READY and errors change state; the other states are only logged.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    Log.d(TAG, "EXO STATE_IDLE [PENDING]");
                    break;
                case Player.STATE_BUFFERING:
                    Log.d(TAG, "EXO STATE_BUFFERING [PENDING]");
                    break;
                case Player.STATE_READY:
                    Log.d(TAG, "EXO STATE_READY [PENDING]");
                    // Make sure that we know that the pending stream is ready so that we can choose to switch.
                    exoPlayerPendingReady = true;
                    break;
                case Player.STATE_ENDED:
                    Log.d(TAG, "EXO STATE_ENDED [PENDING]");
                    break;
            }
        }

        @Override
        public void onPlayerError(final ExoPlaybackException error) {
            // An error on the pending player only logs and clears the ready flag, so the next
            // start buffers the item normally.
            Log.e(TAG, "EXO onPlayerError()");

            Log.e(TAG, "EXO Error: " + error.getMessage() + " [PENDING]");
            exoPlayerPendingReady = false; // Cancel any switch to this stream.
        }
    };

    /**
     * Message handler that logs received messages
     */
    private class HLSOnDemandEventHandler extends Handler {
        /**
         * Logs each message it receives after the base Handler processing.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, msg.toString());
        }
    }

}
