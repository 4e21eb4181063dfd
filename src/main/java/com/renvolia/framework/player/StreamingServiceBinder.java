/*
 * Base of the live-stream binder: StreamingService creates a subclass, calls init once and returns
 * it from onBind, and the subclass supplies the player through the abstract methods. The shared
 * code here resolves .pls and .m3u playlists, queues shoutcast metadata, retries failures by
 * advancing the playlist index, times out long buffering, holds the wake and Wi-Fi locks and
 * tracks audio focus. Every audio event reaches the single AudioServiceListener on the main
 * thread. refreshRemoteControls pushes the fields set by updateNotification to the notification
 * and the media session.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.media.session.PlaybackStateCompat;

import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.notification.AimPlayerNotification;
import com.renvolia.framework.notification.AimPlayerNotificationProtocol;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Live stream player of the StreamingService: the selected stream, notification, remote control, audio
 * focus, locks, retries and the audio events. The player itself is the subclass's.
 */
public abstract class StreamingServiceBinder extends Binder implements MusicFocusable {

    /**
     * One shared id, so each update replaces the same notification and hideNotification cancels
     * it.
     */
    protected static final int NOTIFICATION_ID = 12345678;
    /**
     * With 3 retries a failing stream is tried four times in all before ERROR is reported.
     */
    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MS = 2000;
    /**
     * Buffering that lasts 30 s counts as a failure and goes through retryOnError.
     */
    private static final long BUFFERING_TIMEOUT_MS = 30000;

    protected StreamingService streamingService;
    protected Context appContext;
    protected AudioManager audioManager;
    /**
     * Main looper: retries, timeouts, metadata sends and posted event deliveries all run on the UI
     * thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected OkHttpClient okHttpClient = new OkHttpClient();
    protected Map<String, String> headers;
    protected Thread streamer;
    protected PowerManager.WakeLock wakeLock;
    protected WifiManager.WifiLock wifiLock;
    private AudioFocusHelper audioFocusHelper;
    private AudioServiceListener audioServiceListener;
    /**
     * Package-visible so StreamingApplication can assign it directly when the service connects.
     */
    OnDemandServiceListener streamingServiceListener;

    protected String mediaUrlHighQuality, mediaUrlLowQuality;
    protected String mimeType, mimeTypeHighQuality, mimeTypeLowQuality;
    /**
     * True by default, so the high-quality URL is used until setSelectedStream says otherwise.
     */
    protected boolean highQuality = true;
    /**
     * Index into a resolved playlist; retryOnError advances it and getStreamingUrl wraps it with a
     * modulo.
     */
    protected int playlistIdx;
    public boolean parseShoutcastMetaData;
    public String preRollUrl;
    protected boolean stopStreamDuringPreRoll;

    protected boolean isPaused;
    protected boolean onError;
    /**
     * Retries since the last setSelectedStream or since retries last ran out; both reset it to 0.
     */
    protected int retryCount;
    /**
     * Start of the current buffering in wall-clock ms, compared by bufferingTimeoutTask.
     */
    protected long bufferStartTime;
    /**
     * Set when focus is lost with a pause request while playing; onGainedAudioFocus consumes and
     * clears it.
     */
    protected boolean restartOnGainedAudioFocus;
    /**
     * First-in first-out queue, since sendMetaDataTask always takes index 0.
     */
    protected ArrayList<MetaData> metaDataList = new ArrayList<>();

    protected AimPlayerNotificationProtocol notify;
    protected MediaButtonConfig mediaButtonConfig;
    protected boolean useNewNotificationBehaviour;
    protected int notificationSmallImageId = R.drawable.status;
    protected Bitmap notificationLargeImage;
    protected String notificationLine1, notificationLine2;
    /**
     * Dirty flag: refreshRemoteControls only updates the media session while it is set, then
     * clears it.
     */
    protected boolean remoteControlUpdated;

    /**
     * Must run before anything uses appContext, audio focus or the locks; methods that null-check
     * those do nothing until it has run.
     */
    void init(StreamingService service) {
        streamingService = service;
        appContext = service.getApplicationContext();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        audioFocusHelper = new AudioFocusHelper(appContext, this);
        // The partial wake lock keeps the CPU running and the high-performance Wi-Fi lock keeps
        // the radio up with the screen off; lock() takes and releases both together.
        wakeLock = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aim:streaming");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "aim:streaming");
    }

    // ----------------------------------
    // Player
    // ----------------------------------

    public abstract void startStreaming();

    public abstract boolean isPlaying();

    public abstract boolean isPlayingOnly();

    public abstract long getBufferTime();

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract long getStartTime();

    public abstract void seekTo(int position);

    public abstract void rewind();

    public abstract void forward();

    public abstract void forwardToLive();

    public abstract void clean();

    protected abstract AudioEvent.AudioType getCurrentAudioType();

    /**
     * The low quality stream is played when one is given and highQuality is false.
     */
    public void setSelectedStream(String mediaUrlHighQuality, String mediaUrlLowQuality, String mimeTypeHighQuality, String mimeTypeLowQuality, boolean highQuality) {
        this.mediaUrlHighQuality = mediaUrlHighQuality;
        this.mediaUrlLowQuality = mediaUrlLowQuality;
        this.mimeTypeHighQuality = mimeTypeHighQuality;
        this.mimeTypeLowQuality = mimeTypeLowQuality;
        this.highQuality = highQuality;
        // A new selection starts at the first playlist entry with a full retry budget.
        playlistIdx = 0;
        retryCount = 0;
    }

    /**
     * Sets the MIME type of both qualities.
     */
    public void setMimeType(String mimeType) {
        this.mimeTypeHighQuality = mimeType;
        this.mimeTypeLowQuality = mimeType;
    }

    public void startStreaming(boolean parseShoutcastMetaData) {
        // In this base class only the flag is stored.
        this.parseShoutcastMetaData = parseShoutcastMetaData;
    }

    public void stopStreaming() {
        // Cancels any pending timeout and retry so neither restarts the stream after it stops,
        // then releases audio focus.
        cancelBufferingTimer();
        handler.removeCallbacks(retryTask);
        giveUpAudioFocus();
    }

    /**
     * Subclasses pause or stop their player.
     */
    public void pauseResumeStreaming() {
    }

    /**
     * Subclasses set their player's volume.
     */
    public void mute() {
    }

    public void unMute() {
    }

    /**
     * The application: it gets every audio event.
     */
    public void setAudioServiceListener(AudioServiceListener audioServiceListener) {
        this.audioServiceListener = audioServiceListener;
    }

    protected void fireAudioEvent(PlayerState state) {
        fireAudioEvent(state, null);
    }

    /**
     * The listener is called on the main thread.
     */
    protected void fireAudioEvent(PlayerState state, Bundle data) {
        final AudioEvent event = new AudioEvent(this, getCurrentAudioType(), state, data);
        // Delivered at once on the main thread, so main-thread events keep their order; events
        // from worker threads are posted to the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            handler.post(() -> deliver(event));
        }
    }

    private void deliver(AudioEvent event) {
        if (audioServiceListener != null) {
            audioServiceListener.audioEventReceived(event);
        }
    }

    protected void fireMetadataAudioEvent(Bundle bundle) {
        fireAudioEvent(PlayerState.METADATA, bundle);
    }

    /**
     * Sends the oldest queued metadata.
     */
    protected Runnable sendMetaDataTask = new Runnable() {
        @Override
        public void run() {
            if (!metaDataList.isEmpty()) {
                Bundle bundle = new Bundle();
                // Only the text of each queued item is sent, under the "metadata" key.
                bundle.putString("metadata", metaDataList.remove(0).text);
                fireMetadataAudioEvent(bundle);
            }
        }
    };

    protected void sendAllMetaData() {
        handler.removeCallbacks(sendMetaDataTask);
        // The pending send is removed first so it cannot fire later on an emptied or refilled
        // queue.
        while (!metaDataList.isEmpty()) {
            sendMetaDataTask.run();
        }
    }

    protected String getUserAgent() {
        // The default HTTP agent system property, which is null when it is unset.
        return System.getProperty("http.agent");
    }

    /**
     * A .pls or .m3u playlist is fetched and its stream entry at playlistIdx (wrapping round) is
     * returned; any other URL is returned as given.
     */
    protected String getStreamingUrl(String url, int playlistIdx, boolean resolvePlaylist) throws IOException {
        String path = Uri.parse(url).getPath();
        // Only the path's extension decides, case-insensitively, so a path ending .PLS followed by
        // a query string is still resolved.
        if (!resolvePlaylist || path == null || !(path.toLowerCase().endsWith(".pls") || path.toLowerCase().endsWith(".m3u"))) {
            return url;
        }
        List<String> entries = new ArrayList<>();
        // execute() blocks on the network, so callers must not be on the main thread;
        // try-with-resources closes the response.
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Reads both formats in one pass: .pls lines such as FileN=... keep the text after the
            // first '=', and any line that is not a # comment and contains "://" counts as an m3u
            // entry.
            for (String line : response.body().string().split("\n")) {
                line = line.trim();
                if (line.toLowerCase().startsWith("file") && line.contains("=")) {
                    entries.add(line.substring(line.indexOf('=') + 1).trim());
                } else if (!line.startsWith("#") && line.contains("://")) {
                    entries.add(line);
                }
            }
        }
        if (entries.isEmpty()) {
            throw new IOException("No stream in " + url);
        }
        // Wraps round the list, so 3 entries with playlistIdx 4 picks entry 1.
        return entries.get(playlistIdx % entries.size());
    }

    /**
     * Plays the pre-roll advert before the stream; the app plays it when told PRE_ROLL_STARTED.
     */
    protected void startPreRoll() {
        Bundle bundle = new Bundle();
        bundle.putString("url", preRollUrl);
        fireAudioEvent(PlayerState.PRE_ROLL_STARTED, bundle);
        // Cleared after the event, so each URL set here requests the advert only once.
        preRollUrl = null;
    }

    /**
     * A single instance, so stopStreaming's removeCallbacks can cancel a pending retry.
     */
    private final Runnable retryTask = this::startStreaming;

    /**
     * Restarts the stream, at the next playlist entry, up to MAX_RETRIES times; then reports ERROR
     * and stops.
     */
    protected void retryOnError() {
        // Posted so the counters change only on the main thread, whatever thread reports the
        // error.
        handler.post(() -> {
            // Set before the appContext check, so the flag is raised even on a binder that was
            // never initialised.
            onError = true;
            if (appContext == null) {
                return;
            }
            cancelBufferingTimer();
            if (retryCount < MAX_RETRIES) {
                retryCount++;
                // Each retry moves to the next playlist entry, so failures starting from entry 0
                // retry entries 1, 2 and 3, wrapping on shorter lists.
                playlistIdx++;
                handler.postDelayed(retryTask, RETRY_DELAY_MS);
            } else {
                // Reset so that a later start gets a full retry budget.
                retryCount = 0;
                Bundle bundle = new Bundle();
                // Names the URL actually in use, picked by the same high or low rule as
                // setSelectedStream.
                bundle.putString("error", "Stream failed: " + (highQuality || mediaUrlLowQuality == null ? mediaUrlHighQuality : mediaUrlLowQuality));
                fireAudioEvent(PlayerState.ERROR, bundle);
                stopStreaming();
            }
        });
    }

    private final Runnable bufferingTimeoutTask = () -> {
        // The elapsed check means nothing happens if bufferStartTime has moved on since the timer
        // was posted.
        if (System.currentTimeMillis() - bufferStartTime >= BUFFERING_TIMEOUT_MS) {
            retryOnError();
        }
    };

    protected void startBufferingTimer() {
        // Removing first keeps a single pending timeout, restarted from now on each call.
        handler.removeCallbacks(bufferingTimeoutTask);
        handler.postDelayed(bufferingTimeoutTask, BUFFERING_TIMEOUT_MS);
    }

    protected void cancelBufferingTimer() {
        handler.removeCallbacks(bufferingTimeoutTask);
    }

    protected void lock(boolean enable) {
        if (wakeLock == null) {
            return;
        }
        // The isHeld checks keep acquire and release balanced, because both kinds of lock count
        // references by default.
        if (enable && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!enable && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (enable && !wifiLock.isHeld()) {
            wifiLock.acquire();
        } else if (!enable && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    // ----------------------------------
    // Audio focus
    // ----------------------------------

    protected void tryToGetAudioFocus() {
        if (audioFocusHelper != null) {
            audioFocusHelper.requestFocus();
        }
    }

    protected void giveUpAudioFocus() {
        if (audioFocusHelper != null) {
            audioFocusHelper.abandonFocus();
        }
    }

    /**
     * The player pauses and resumes for focus itself; this brings back a stream that was stopped
     * during a passing loss.
     */
    @Override
    public void onGainedAudioFocus() {
        // Restarts only a stream that a focus loss interrupted and that is still not playing.
        if (restartOnGainedAudioFocus && !isPlaying()) {
            startStreaming();
        }
        // Cleared on every gain, so one focus loss leads to at most one restart.
        restartOnGainedAudioFocus = false;
    }

    @Override
    public void onLostAudioFocus(boolean canDuck, boolean shouldPause) {
        // Ducking losses never schedule a restart, and a pause request while not playing clears an
        // earlier one.
        restartOnGainedAudioFocus = shouldPause && isPlaying();
    }

    // ----------------------------------
    // Notification and remote control
    // ----------------------------------

    public void setMediaButtons(MediaButtonConfig mediaButtonConfig) {
        this.mediaButtonConfig = mediaButtonConfig;
    }

    public void initNotification(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour) {
        this.useNewNotificationBehaviour = useNewNotificationBehaviour;
        // mediaButtonConfig is read at build time, so setMediaButtons must come first for it to
        // reach the notification.
        notify = new AimPlayerNotification.Builder()
                .setChannelId(notificationChannelId)
                .setService(streamingService)
                .setMediaButtonConfig(mediaButtonConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .build(appContext, targetClass);
    }

    public void updateNotification(int smallImageId, Bitmap largeImage, String line1, String line2) {
        notificationSmallImageId = smallImageId;
        notificationLargeImage = largeImage;
        notificationLine1 = line1;
        notificationLine2 = line2;
        // New text or art always reaches the media session on this refresh.
        remoteControlUpdated = true;
        refreshRemoteControls();
    }

    public void hideNotification() {
        if (notify != null) {
            notify.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Brings the notification up to date, and the media session too when remoteControlUpdated is set.
     */
    public void refreshRemoteControls() {
        // Does nothing before init.
        if (appContext == null) {
            return;
        }
        boolean playing = isPlaying();
        if (notify != null) {
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                    playing ? appContext.getString(R.string.notification_playing).replace("#STREAM#", notificationLine1 != null ? notificationLine1 : "") : null,
                    notificationLine1, notificationLine2, playing, isPaused);
        }
        if (remoteControlUpdated) {
            remoteControlUpdated = false;
            // The live session offers only play and stop, and reports STOPPED rather than PAUSED
            // whenever the stream is not playing.
            RemoteControlHelper.updateMediaSession(appContext, playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_STOPPED,
                    PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP, notificationLine1, notificationLine2, notificationLargeImage);
        }
    }
}
