/*
 * Plays an audio stream through ExoPlayer and reports its state, progress and metadata to the
 * streaming framework. The player is built on the main thread, and every later player call is
 * posted there too. startStreaming picks the high- or low-quality URL on a background thread,
 * builds an HLS, DASH or progressive media source over OkHttp with any registered interceptors,
 * then hands it to the player. Player callbacks update the shared flags (stopping,
 * exoPlayerPlaying, isPaused, exoPlayerPaused), drive listener states, remote controls, the
 * buffering timer and retries, and queue ID3, ICY and FLV cue-point metadata for delayed delivery.
 */
package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;
import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * Acts as the player's event listener, metadata output and analytics listener, so the constructor
 * registers this instance on the player for all three roles.
 */
public class StreamingServiceBinderExo extends StreamingServiceBinder implements Player.EventListener, MetadataOutput, AnalyticsListener {

    private static final String TAG = "StreamingServiceBdrExo";
    /**
     * Shared by every instance and applied when each stream starts, so an interceptor added later
     * only affects streams started after it; entries are never removed here.
     */
    private static ArrayList<Interceptor> streamInterceptors = new ArrayList<Interceptor>();
    /**
     * When set, startStreaming passes each built media source through it and plays whatever source
     * it returns instead.
     */
    public static MediaSourceUpdateCallback mediaSourceUpdateCallback;
    /**
     * Stays null until the constructor's posted task runs on the main looper, and becomes null
     * again after clean releases it; every posted lambda re-checks it for that reason.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * Set by stopStreaming so isPlaying reports false at once, before the posted player stop has
     * run; any later state change or player error clears it.
     */
    boolean stopping = false;

    /**
     * Routes all player calls onto the main looper, the thread the player is built on in the
     * constructor.
     */
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * FIFO of FLV cue-point extras; each broadcast appends one entry, and each run of
     * sendFlvMetaDataTask removes one.
     */
    protected ArrayList<Bundle> flvMetaDataList = new ArrayList<>();

    /**
     * Builds the track selector, renderer factory and bandwidth meter at once, but posts the
     * player construction, so the constructor returns before exoPlayer exists.
     */
    public StreamingServiceBinderExo(StreamingService streamingService) {
        super();

        Log.d(TAG, "StreamingServiceBinderExo ()");

        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(streamingService, adaptiveTrackSelectionFactory);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(streamingService);
        // Lets extension renderers be used by the player when they are present.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(streamingService).build();

        mainThreadHandler.post(() -> {
            exoPlayer = new SimpleExoPlayer.Builder(streamingService, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(AimLoadControl.getInstance().getStreamingLoadControl())
                    .setBandwidthMeter(bandwidthMeter)
                    .build();

            // Passing true lets ExoPlayer handle audio focus itself for media/music usage.
            exoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build(),
                    true);

            exoPlayer.addMetadataOutput(this);
            exoPlayer.addListener(this);

            exoPlayer.addAnalyticsListener(this);

            // Adds logcat output of player events alongside this class's own analytics callbacks.
            EventLogger eventLogger = new EventLogger(trackSelector);
            exoPlayer.addAnalyticsListener(eventLogger);
        });
    }

    /**
     * A null interceptor is ignored rather than added to the list.
     */
    public static void addStreamInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return;
        }

        streamInterceptors.add(interceptor);
    }

    public static void setMediaSourceUpdateCallback(MediaSourceUpdateCallback mediaSourceUpdateCallback) {
        StreamingServiceBinderExo.mediaSourceUpdateCallback = mediaSourceUpdateCallback;
    }


    /**
     * Returns the message of the player's current error, or null when there is no player or no
     * error.
     */
    public String getPlayerMessageError() {

        if (exoPlayer != null) {

            return exoPlayer.getPlayerError() != null ? exoPlayer.getPlayerError().getMessage() : null;

        } else {
            return null;
        }

    }

    /**
     * Returns null both before the player has been created and after clean has released it.
     */
    public ExoPlaybackException getPlayerError() {

        if (exoPlayer != null) {

            return exoPlayer.getPlayerError();

        } else {
            return null;
        }
    }

    // ----------------------------------
    // Streamer
    // ----------------------------------

    @Override
    public void setSelectedStream(String mediaUrlHighQuality, String mediaUrlLowQuality, String mimeTypeHighQuality, String mimeTypeLowQuality, boolean highQuality) {
        // Only logs; URL and MIME selection is stored by the superclass and read later by
        // startStreaming.
        Log.d(TAG, "EXO setSelectedStream (" + mediaUrlHighQuality + ", " + mediaUrlLowQuality + ")");
        super.setSelectedStream(mediaUrlHighQuality, mediaUrlLowQuality, mimeTypeHighQuality, mimeTypeLowQuality, highQuality);
    }

    @Override
    public synchronized void startStreaming() {
        // Uses the superclass's current parseShoutcastMetaData setting.
        startStreaming(parseShoutcastMetaData);
    }

    @Override
    public synchronized void startStreaming(boolean parseShoutcastMetaData) {

        // The superclass runs first, even when the guard below returns without starting anything.
        super.startStreaming(parseShoutcastMetaData);

        Log.d(TAG, "EXO startStreaming (" + parseShoutcastMetaData + ")");

        // A non-null streamer or a missing context (for example after clean) leaves the player
        // untouched.
        if (streamer != null || appContext == null) {
            return;
        }

        // Marked playing before the background thread runs, so isPlaying is true during URL
        // resolution and buffering.
        exoPlayerPlaying = true;
        isPaused = false;


        // Start the new thread to start streaming
        Thread thread = new Thread(new Runnable() {
            // Runs off the main thread so URL resolution and source building do not block the
            // caller; only the final player hand-off is posted back to the main looper.
            public void run() {

                try {

                    /*
                        Extract the correct URL to use
                     */

                    final String mediaURL;

                    // The low-quality URL is used only when it exists and high quality is not
                    // requested. Example: highQuality false with a null low URL falls through to
                    // the high-quality URL. HLS URLs are used as given; any other URL goes through
                    // getStreamingUrl with the current playlistIdx.
                    if (mediaUrlLowQuality != null && !highQuality) {
                        Log.d(TAG, "EXO Selected low quality stream (" + mediaUrlLowQuality + ")");
                        mimeType = mimeTypeLowQuality;
                        if (Utils.isHLS(mimeType, mediaUrlLowQuality)) {
                            mediaURL = mediaUrlLowQuality;
                        } else {
                            mediaURL = getStreamingUrl(mediaUrlLowQuality, playlistIdx, true);
                        }
                    } else {
                        Log.d(TAG, "EXO Selected high quality stream (" + mediaUrlHighQuality + ")");
                        mimeType = mimeTypeHighQuality;
                        if (Utils.isHLS(mimeType, mediaUrlHighQuality)) {
                            mediaURL = mediaUrlHighQuality;
                        } else {
                            mediaURL = getStreamingUrl(mediaUrlHighQuality, playlistIdx, true);
                        }
                    }

                    Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");

                    /*
                        Create a DataSource.Factory
                     */

                    Log.d(TAG, "EXO mimeType: " + mimeType);

                    // The derived client keeps the shared okHttpClient's settings but is limited
                    // to HTTP/1.1.
                    List<Protocol> protocols = new ArrayList<>();
                    protocols.add(Protocol.HTTP_1_1);

                    OkHttpClient.Builder builder =
                            okHttpClient.newBuilder()
                                    .protocols(protocols);
                    // Interceptors are appended in registration order on every start.
                    for (Interceptor interceptor : streamInterceptors) {
                        builder.addInterceptor(interceptor);
                    }

                    MediaSource mediaSource;

                    // HLS is re-checked against the resolved URL; DASH is chosen by MIME type
                    // only; everything else becomes a progressive source using
                    // AimExtractorsFactory.
                    if (Utils.isHLS(mimeType, mediaURL)) {

                        Log.d(TAG, "EXO HLS");

                        OkHttpDataSourceFactory httpDataSourceFactory = new OkHttpDataSourceFactory(builder.build(), getUserAgent(), headers);

                        Log.d(TAG, "EXO HLS");

                        mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(Uri.parse(mediaURL));

                    } else if (Utils.isDASHMimeType(mimeType)) {

                        OkHttpDataSourceFactory httpDataSourceFactory = new OkHttpDataSourceFactory(builder.build(), getUserAgent(), headers);

                        mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(httpDataSourceFactory),
                                httpDataSourceFactory
                        ).createMediaSource(Uri.parse(mediaURL));

                    } else {

                        Log.d(TAG, "EXO Other (AAC+, MP3)");

                        OkHttpDataSourceFactory httpDataSourceFactory = new OkHttpDataSourceFactory(builder.build(), getUserAgent(), headers);

                        AimExtractorsFactory aimExtractorsFactory = new AimExtractorsFactory();

                        ProgressiveMediaSource.Factory mediaSourceFactory =
                                new ProgressiveMediaSource.Factory(httpDataSourceFactory, aimExtractorsFactory);

                        mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(mediaURL));
                    }

                    Log.d(TAG, "EXO preRollUrl: " + preRollUrl);

                    // When a pre-roll is set and stopStreamDuringPreRoll is true, the thread
                    // returns here, so the media source just built is never given to the player.
                    if (preRollUrl != null) {
                        Log.d(TAG, "EXO startPreRoll()");
                        startPreRoll();
                        Log.d(TAG, "EXO stopStreamDuringPreRoll: " + stopStreamDuringPreRoll);
                        if (stopStreamDuringPreRoll) {
                            return;
                        }
                    }

                    // If the player does not exist when this runs, nothing is prepared, although
                    // the playing flags set earlier stay as they are.
                    mainThreadHandler.post(() -> {

                        if (exoPlayer == null) return;

                        // Load callbacks are delivered on the main thread to
                        // mediaSourceEventListener.
                        mediaSource.addEventListener(mainThreadHandler, mediaSourceEventListener);

                        exoPlayer.addListener(StreamingServiceBinderExo.this);

                        exoPlayer.setPlayWhenReady(true);

                        // The callback receives the player and may return a wrapped or different
                        // source.
                        if (mediaSourceUpdateCallback != null) {
                            exoPlayer.setMediaSource(mediaSourceUpdateCallback.updateStreamingMediaSource(mediaSource, exoPlayer));
                        } else {
                            exoPlayer.setMediaSource(mediaSource);
                        }

                        // prepare must follow setMediaSource, or the player has no source to load.
                        exoPlayer.prepare();

                        exoPlayerPaused = false;
                    });


                } catch (Exception e) {
                    // Any failure while resolving the URL or building the source goes through the
                    // same retry path as a player error, and clears stopping.
                    Log.e(TAG, "Exception: " + e.getMessage());
                    e.printStackTrace();
                    retryOnError();
                    stopping = false;
                }

            }
        });

        thread.start();

        // Shows the connecting text while the background thread is still working.
        if (notify != null) {
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, isPlaying(), false);
        }

        if (streamingServiceListener != null) {
            streamingServiceListener.setState(PlayerState.BUFFERING);
        }

        // BUFFERING is reported straight away; onPlayerStateChanged later reports PLAYING once the
        // player is ready.
        fireAudioEvent(PlayerState.BUFFERING);

        // cue-points
        final IntentFilter filter = new IntentFilter("com.renvolia.framework.player.extractor.flv");
        // Registered on every start and unregistered in stopStreaming or clean, which keeps the
        // two calls paired.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(flvCuePointReceiver, filter);

        // Paired with lock(false) in stopStreaming and clean.
        lock(true);
    }

    /**
     * Stops but does not release the player, so a later startStreaming can reuse it. Pending
     * metadata is dropped, the state becomes STOPPED, and the lock is released.
     */
    @Override
    public void stopStreaming() {

        Log.d(TAG, "EXO stopStreaming ()");
        super.stopStreaming();

        // cue-points
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(flvCuePointReceiver);

        // Clearing the queue and the pending task keeps metadata from the stopped stream from
        // being sent afterwards.
        metaDataList.clear();
        handler.removeCallbacks(sendMetaDataTask);

        isPaused = false;
        exoPlayerPlaying = false;

        // Interrupts and drops any streamer thread kept by the superclass.
        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }

        try {

            if (exoPlayer != null) {

                mainThreadHandler.post(() -> {

                    if (exoPlayer == null) return;

                    exoPlayer.stop();

                    // The flag forces refreshRemoteControls to rebuild the remote controls, not
                    // skip them.
                    remoteControlUpdated = true;
                    refreshRemoteControls();

                    // With the newer notification behaviour the notification stays up after
                    // stopping.
                    if (!useNewNotificationBehaviour) {
                        hideNotification();
                    }
                });
            }

        } catch (Exception e) {

            // Empty
        }

        // Set before the posted stop has run; the STATE_IDLE callback caused by that stop clears
        // it again, and by then exoPlayerPlaying is false.
        stopping = true;

        if (streamingServiceListener != null) {
            streamingServiceListener.setState(PlayerState.STOPPED);
        }

        fireAudioEvent(PlayerState.STOPPED);

        // Regaining audio focus after an explicit stop does not restart playback.
        restartOnGainedAudioFocus = false;

        lock(false);
    }

    @Override
    public boolean isPlaying() {

        // While stopping is set, this returns false even if exoPlayerPlaying is still true.
        if (stopping) {
            return false;
        } else {
            return exoPlayerPlaying;
        }
    }

    @Override
    public boolean isPlayingOnly() {
        // This binder makes no separate distinction, so it gives the same answer as isPlaying.
        return isPlaying();
    }

    /**
     * Full teardown: cancels the notification, stops the service, unregisters the cue-point
     * receiver and drops the context, then posts the player's release. After this, startStreaming
     * returns early because appContext is null.
     */
    @Override
    public void clean() {
        Log.d(TAG, "clean ()");

        if (notify != null) {
            notify.cancel(NOTIFICATION_ID);
        }
        notify = null;

        if (streamingService != null) {
            streamingService.stopSelf();
        }

        this.notificationLargeImage = null;

        this.audioManager = null;
        if (appContext != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(flvCuePointReceiver);
        }
        this.appContext = null;

        if (exoPlayer != null) {

            mainThreadHandler.post(() -> {

                if (exoPlayer == null) return;

                // Checked on the main thread at run time, so a stop posted just before this is
                // taken into account.
                if (isPlaying()) {

                    exoPlayer.stop();
                }

                exoPlayer.release();
                // Nulling the field makes every later posted lambda return without touching the
                // released player.
                exoPlayer = null;
            });
        }

        cancelBufferingTimer();

        lock(false);
    }

    // ----------------------------------
    // EXO Player
    // ----------------------------------

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Empty timelines are skipped; otherwise a progress update is posted for the player's current
     * window.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

        Log.d("HLS", "EXO onTimelineChanged ()");

        if (exoPlayer != null && !timeline.isEmpty()) {

            mainThreadHandler.post(() -> {
                if (exoPlayer == null) return;
                final Timeline.Window window = new Timeline.Window();
                int first = exoPlayer.getCurrentWindowIndex();
                timeline.getWindow(first, window);
                primarySeekBarProgressUpdater(window);
            });
        }
    }

    /**
     * Turns each metadata entry into a string for playerMetadata. ID3 text, comment and URL frames
     * become "id:…,value:…" (URL frames add ",url:…"), and ICY raw bytes are decoded as US-ASCII.
     * Example: a text frame with id TIT2 and value Song yields "id:TIT2,value:Song". Entries of
     * any other type are ignored.
     */
    @Override
    public void onMetadata(Metadata metadata) {

        int len = metadata.length();

        for (int i = 0; i < len; i++) {

            Metadata.Entry entry = metadata.get(i);

            if (entry instanceof TextInformationFrame) {

                TextInformationFrame tif = (TextInformationFrame) entry;

                if (tif != null) {

                    final String metaData;
                    metaData = "id:" + tif.id + ",value:" + tif.value;

                    Log.d("MET", "entry: " + tif.toString());
                    Log.d("MET", "playerMetadata(" + metaData + ")");
                    playerMetadata(metaData);
                }
            } else if (entry instanceof CommentFrame) {

                CommentFrame cf = (CommentFrame) entry;

                if (cf != null) {

                    final String metaData;
                    metaData = "id:" + cf.id + ",value:" + cf.text;

                    Log.d("MET", "entry: " + cf.toString());
                    Log.d("MET", "playerMetadata(" + metaData + ")");

                    playerMetadata(metaData);
                }
            } else if (entry instanceof UrlLinkFrame) {

                UrlLinkFrame ulf = (UrlLinkFrame) entry;

                if (ulf != null) {

                    final String metaData;
                    metaData = "id:" + ulf.id + ",value:" + ulf.description + ",url:" + ulf.url;

                    Log.d("MET", "entry: " + ulf.toString());
                    Log.d("MET", "playerMetadata(" + metaData + ")");

                    playerMetadata(metaData);
                }
            } else if (entry instanceof IcyInfo) {

                Log.d("MET", "IcyInfo");

                IcyInfo icyInfo = (IcyInfo) entry;

                // Starts from a printable array form of the bytes, which is kept only if the ASCII
                // decoding throws.
                String rawMetadata = Arrays.toString(icyInfo.rawMetadata);

                try {

                    rawMetadata = new String(icyInfo.rawMetadata, StandardCharsets.US_ASCII);

                    Log.d("MET", "rawMetadata: " + rawMetadata);

                } catch (Exception e) {
                    Log.e("MET", "Exception: " + e.getMessage());
                }

                playerMetadata(rawMetadata);
            }
        }

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

        Log.d(TAG, "EXO onLoadingChanged (" + isLoading + ")");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        Log.d(TAG, "EXO onPlaybackParametersChanged (" + playbackParameters.toString() + ")");
    }

    /**
     * Cached by primarySeekBarProgressUpdater on the main thread; the getters return these
     * snapshots rather than querying the player.
     */
    private int exoPlayerPlaybackState;
    private boolean exoPlayerPlaying = false;
    private long exoPlayerPosition = 0;
    private long exoPlayerDuration = 0;
    private boolean exoPlayerWindowDynamic = false;
    private boolean exoPlayerWindowSeekable = false;
    private boolean exoPlayerWindowLargeEnough = false;

    private long exoPlayerStartTimeMs = 0;

    /**
     * Maps ExoPlayer states onto framework states, listener calls and remote-control refreshes,
     * and starts or cancels the buffering timer.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        Log.d(TAG, "BUFFER onPlayerStateChanged (" + playWhenReady + ", " + playbackState + ")");

        // Any state change, including the STATE_IDLE caused by stopStreaming, clears stopping.
        stopping = false;

        exoPlayerPlaybackState = playbackState;

        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.d(TAG, "EXO STATE_IDLE");
                exoPlayerPlaying = false;
                break;
            case Player.STATE_BUFFERING:
                Log.d(TAG, "EXO STATE_BUFFERING");
                // Records when this buffering period began.
                bufferStartTime = System.currentTimeMillis();
                if (streamingServiceListener != null) {
                    streamingServiceListener.setState(PlayerState.BUFFERING);
                }
                fireAudioEvent(PlayerState.BUFFERING);
                remoteControlUpdated = true;
                refreshRemoteControls();
                exoPlayerPlaying = true;
                break;
            case Player.STATE_READY:
                Log.d(TAG, "EXO STATE_READY");
                // Pausing keeps the player READY, so this guard stops a pause from being reported
                // as PLAYING.
                if (!isPaused) {
                    onError = false;
                    sendAllMetaData();
                    // A successful READY resets the retry counter and sends any metadata queued
                    // while playback was not running.
                    retryCount = 0;
                    if (streamingServiceListener != null) {
                        streamingServiceListener.setState(PlayerState.PLAYING);
                    }

                    fireAudioEvent(PlayerState.PLAYING);

                    try {
                        remoteControlUpdated = true;
                        refreshRemoteControls();
                    } catch (Exception e) {
                        // Empty
                    }

                    exoPlayerPlaying = true;
                }
                break;
            // For a live stream an ended playback is reported as STOPPED and then handled like an
            // error, through retryOnError.
            case Player.STATE_ENDED:
                Log.d(TAG, "EXO STATE_ENDED");
                if (streamingServiceListener != null) {
                    streamingServiceListener.setState(PlayerState.STOPPED);
                }
                fireAudioEvent(PlayerState.STOPPED);
                remoteControlUpdated = true;
                refreshRemoteControls();
                exoPlayerPlaying = false;
                retryOnError();
                break;
        }

        // Every BUFFERING callback starts the timer, and any other state cancels it, so the timer
        // only runs during buffering.
        if (playbackState == Player.STATE_BUFFERING) {
            startBufferingTimer();
        } else {
            cancelBufferingTimer();
        }
        refreshRemoteControls();
    }

    /**
     * Playback errors go through the retry logic; stopping is cleared so isPlaying again reflects
     * exoPlayerPlaying.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {

        Log.e(TAG, "EXO onPlayerError ()");
        Log.e(TAG, "EXO ExoPlaybackException: " + e.getMessage());
        e.printStackTrace();

        retryOnError();
        stopping = false;
    }

    /**
     * Only completed loads matter here: each one fires LOAD_COMPLETED with the loaded URI and its
     * response headers.
     */
    MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {

        @Override
        public void onLoadStarted(int i, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                                    LoadEventInfo loadEventInfo,
                                    MediaLoadData mediaLoadData) {
            try {

                // The headers are copied into a HashMap because Bundle.putSerializable needs a
                // Serializable value. Any exception is swallowed so a bad load event cannot break
                // playback.
                HashMap<String, List<String>> headers = new HashMap<>();
                headers.putAll(loadEventInfo.responseHeaders);

                Bundle bundle = new Bundle();
                bundle.putSerializable("uri", loadEventInfo.uri.toString());
                bundle.putSerializable("headers", headers);

                fireAudioEvent(StreamingApplication.PlayerState.LOAD_COMPLETED, bundle);

            } catch (Exception e) {
                // Empty
            }
        }
    };

    /**
     * Only logs each message it receives.
     */
    public class HLSEventHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.d(TAG, msg.toString());
        }
    }

    /**
     * Metadata is kept only when a listener exists, stamped with the current time. While playing,
     * the send task is scheduled getBufferTime() ms later; otherwise the entry waits in
     * metaDataList until sendAllMetaData runs on STATE_READY.
     */
    public void playerMetadata(String metadataText) {

        Log.d(TAG, "EXO playerMetadata (" + metadataText + ")");

        if (streamingServiceListener != null) {

            metaDataList.add(new MetaData(metadataText, new Date().getTime()));

            if (isPlayingOnly()) {

                Log.d(TAG, "EXO metadataText: " + metadataText + " (sending in " + getBufferTime() / 1000 + "secs)");

                // getBufferTime returns 0 in this class, so the task runs as soon as the handler
                // reaches it.
                handler.postDelayed(sendMetaDataTask, getBufferTime());
            }
        }
    }

    /**
     * The volume change is posted, so it applies only once the player exists on the main thread.
     */
    @Override
    public void unMute() {
        super.unMute();

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) return;
                exoPlayer.setVolume(1.0f);
            });
        }
    }

    @Override
    public void mute() {
        super.mute();

        if (exoPlayer != null) {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) return;
                exoPlayer.setVolume(0.0f);
            });
        }
    }

    /**
     * Seeking is allowed only when the last progress update found a dynamic, seekable window of
     * over 10 minutes.
     */
    @Override
    public void rewind() {

        if (exoPlayer == null || !isDynamic() || !isSeekable()) {
            return;
        }

        mainThreadHandler.post(() -> {
            if (exoPlayer == null) return;
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window window = new Timeline.Window();
            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);

            // Works from the cached position, never below 0. Example: 25000 ms gives 15000 ms, and
            // 5000 ms gives 0.
            long pos = Math.max(getPosition() - 10000, 0);
            exoPlayer.seekTo(pos);
            primarySeekBarProgressUpdater(window);
        });
    }

    @Override
    public void forward() {

        if (exoPlayer == null || !isDynamic() || !isSeekable()) {
            return;
        }

        mainThreadHandler.post(() -> {
            if (exoPlayer == null) return;
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window window = new Timeline.Window();
            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);

            // Jumps 40 s ahead but never past the window's default (live) position. Example:
            // position 100000 ms with a default of 120000 ms gives min(140000, 120000) = 120000
            // ms.
            long pos = Math.min(getPosition() + 40000, window.getDefaultPositionMs());

            exoPlayer.seekTo(pos);
            primarySeekBarProgressUpdater(window);
        });
    }

    @Override
    public void forwardToLive() {

        if (exoPlayer == null || !isDynamic() || !isSeekable()) {
            return;
        }

        mainThreadHandler.post(() -> {
            if (exoPlayer == null) return;
            Timeline currentTimeline = exoPlayer.getCurrentTimeline();
            Timeline.Window window = new Timeline.Window();
            currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
            // The window's default position is the live point that playback starts at.
            exoPlayer.seekTo(window.getDefaultPositionMs());
            primarySeekBarProgressUpdater(window);
        });
    }

    @Override
    public long getPosition() {
        return exoPlayerPosition;
    }

    @Override
    public long getDuration() {
        return exoPlayerDuration;
    }

    /**
     * Refreshes the cached position, duration and window flags, then fires a PROGRESS event; it
     * does nothing while isPlaying is false. Exceptions are logged and swallowed.
     */
    private void primarySeekBarProgressUpdater(Timeline.Window window) {

        try {
            if (isPlaying() && exoPlayer != null) {

                exoPlayerPosition = exoPlayer.getCurrentPosition();
                exoPlayerDuration = exoPlayer.getDuration();
                // A window counts as large enough only above 600000 ms, which is 10 minutes.
                exoPlayerWindowLargeEnough = window != null && window.getDurationMs() > 600000;
                exoPlayerWindowDynamic = exoPlayer.isCurrentWindowDynamic();
                // Reads the large-enough flag assigned just above, so both flags come from the
                // same window.
                exoPlayerWindowSeekable = exoPlayer.isCurrentWindowSeekable() && isCurrentWindowLargeEnough();
                exoPlayerStartTimeMs = window.windowStartTimeMs;
                exoPlayerPaused = !exoPlayer.getPlayWhenReady();

                long duration = exoPlayer.getDuration();
                long position = exoPlayer.getCurrentPosition();
                // Progress is position over the cached duration. Example: 30000 ms of 120000 ms
                // rounds to 25.
                int progressPercent = Math.round(((float) position / getDuration()) * 100.0f);
                int bufferedPercent = exoPlayer.getBufferedPercentage();

                Bundle bundle = new Bundle();
                bundle.putInt("bufferedPercent", bufferedPercent);
                bundle.putInt("progressPercent", progressPercent);
                bundle.putLong("startTimeUTC", window != null ? window.presentationStartTimeMs : -1);
                // The position is narrowed to an int here, while the duration is sent as a long.
                bundle.putInt("progressMs", (int) position);
                bundle.putLong("durationMs", duration);
                bundle.putLong("defaultPosUs", window.defaultPositionUs);

                fireAudioEvent(PlayerState.PROGRESS, bundle);

            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * These flags reflect the last progress update, not the player's live state.
     */
    private boolean isDynamic() {
        return exoPlayerWindowDynamic;
    }

    private boolean isSeekable() {
        return exoPlayerWindowSeekable;
    }

    private boolean isCurrentWindowLargeEnough() {
        return exoPlayerWindowLargeEnough;
    }

    @Override
    public long getStartTime() {
        return exoPlayerStartTimeMs;
    }

    @Override
    public void seekTo(int position) {

        // Uses the same guard as rewind and forward, so non-seekable or non-dynamic windows ignore
        // the request.
        if (!isSeekable() || !isDynamic() || exoPlayer == null) {
            return;
        }

        try {
            mainThreadHandler.post(() -> {
                if (exoPlayer == null) return;
                exoPlayer.seekTo(position);
                Timeline currentTimeline = exoPlayer.getCurrentTimeline();
                Timeline.Window window = new Timeline.Window();
                currentTimeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
                // The cached position is refreshed right after the seek, so getPosition returns
                // the new value without waiting for another update.
                primarySeekBarProgressUpdater(window);
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleared when a stream is handed to the player, toggled by pauseResumeStreaming, and re-read
     * from playWhenReady on each progress update.
     */
    boolean exoPlayerPaused = false;

    public boolean isStreamingPaused() {
        return exoPlayerPaused;
    }

    /**
     * Each run sends only the oldest queued cue point, matching the one post made per broadcast.
     */
    protected Runnable sendFlvMetaDataTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "sendFlvMetaDataTask()");
            if (flvMetaDataList != null && flvMetaDataList.size() > 0) {
                Bundle bundle = flvMetaDataList.remove(0);
                if (bundle != null) {
                    fireMetadataAudioEvent(bundle);
                }
            }
        }
    };

    // Queues FLV cue-point metadata and sends it once the buffer time has elapsed
    public BroadcastReceiver flvCuePointReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "flvCuePointReceiver()");
            // The extras can be null; the send task skips null bundles.
            flvMetaDataList.add(intent.getExtras());
            long bufferTime = getBufferTime();
            handler.postDelayed(sendFlvMetaDataTask, bufferTime);
        }
    };

    /**
     * Dynamic (seekable live) windows are toggled between pause and resume. Any other stream is
     * stopped, because this branch cannot resume it.
     */
    @Override
    public void pauseResumeStreaming() {

        Log.d("HLS", "pauseResumeStreaming()");

        super.pauseResumeStreaming();

        if (exoPlayer != null) {

            mainThreadHandler.post(() -> {

                if (exoPlayer == null) return;

                // Uses the flag cached by the last progress update.
                if (!isDynamic()) {

                    stopStreaming();

                } else {

                    Log.d("HLS", "isPaused" + isPaused);

                    if (!isPaused) {

                        // Pausing gives up audio focus and sets playWhenReady to false, which
                        // keeps the player READY; the guard in onPlayerStateChanged then avoids
                        // reporting PLAYING.
                        isPaused = true;

                        giveUpAudioFocus();

                        exoPlayer.setPlayWhenReady(false);

                        exoPlayerPaused = true;

                        if (streamingServiceListener != null) {
                            streamingServiceListener.setState(StreamingApplication.PlayerState.PAUSED);
                        }
                        fireAudioEvent(StreamingApplication.PlayerState.PAUSED);

                    } else {

                        // Resuming asks for audio focus again before setting playWhenReady to
                        // true.
                        isPaused = false;

                        tryToGetAudioFocus();

                        exoPlayer.setPlayWhenReady(true);

                        exoPlayerPaused = false;

                        if (streamingServiceListener != null) {
                            streamingServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
                        }
                        fireAudioEvent(StreamingApplication.PlayerState.PLAYING);
                    }

                    refreshRemoteControls();
                }

            });
        }
    }

    @Override
    protected AudioEvent.AudioType getCurrentAudioType() {
        // LIVE_SEEKABLE only when the cached window is both dynamic and seekable; otherwise LIVE.
        return isDynamic() && isSeekable() ? AudioEvent.AudioType.LIVE_SEEKABLE : AudioEvent.AudioType.LIVE;
    }

    // ----------------------------------
    // Buffer Time
    // ----------------------------------

    @Override
    public long getBufferTime() {
        // A zero buffer time makes metadata and cue points go out without an added delay.
        return 0;
    }

    /**
     * Has no body here; buffering is governed by the load control passed in the constructor.
     */
    public void initBuffer(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebuffer) {
    }
}
