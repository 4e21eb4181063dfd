/*
 * Routes each player command either to the cast device, when AimChromecast reports a connection,
 * or to the bound live and on-demand binders, doing nothing when the matching binder is not yet
 * bound. setStreamingService and setOnDemandService bind the services, and the ServiceConnections
 * then install serviceListener and onDemandServiceListener on each binder. Binder events come back
 * through serviceListener, which records the live state, starts pre-roll playback and fans out to
 * subclasses and listeners. PlayerMonitor polls getPlayerState on the main handler, and
 * notification images load on one background thread and return on the main thread.
 */
package com.renvolia.framework.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.renvolia.framework.chromecast.AimChromecast;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application side of the player: binds the streaming and on-demand services and forwards every
 * player control to them, or to the cast device while a cast session is connected.
 */
public abstract class StreamingApplication extends Application implements AudioServiceListener, Observer {

    /**
     * Shared by live and on-demand events; PROGRESS, METADATA and LOAD_COMPLETED travel in events
     * but serviceListener never stores them as the live state.
     */
    public enum PlayerState {
        IDLE, BUFFERING, PLAYING, PAUSED, STOPPED, PROGRESS, NEXT, COMPLETE, ERROR, METADATA, LOAD_COMPLETED, PRE_ROLL_STARTED
    }

    /**
     * Created in onCreate; PlayerMonitor and loadImage post to it, so neither works before
     * onCreate has run.
     */
    public Handler handler;
    /**
     * Null until the service connection delivers it and again after a disconnect, which is why
     * every caller below checks it.
     */
    public StreamingServiceBinder streamingServiceBinder;
    public OnDemandServiceBinder onDemandServiceBinder;
    /**
     * The item at idx of the last initOnDemand call, set whether or not a cast session is active.
     */
    public OnDemandItem currentOnDemand;
    /**
     * Cleared by stopStreaming even when no player is reachable.
     */
    public boolean playing;
    public boolean useNewNotificationBehaviour;
    public Class chromecastServiceClass;
    public PlayerMonitor monitor;
    protected Class streamingIntentReceiver, onDemandIntentReceiver;
    /**
     * Live state as last set by setState; getPlayerState ignores it while a live cast session is
     * active.
     */
    private PlayerState playerState = PlayerState.IDLE;
    /**
     * Non-null exactly while an advert is being prepared or played; stopPreRoll releases it and
     * sets it to null, which isPreRollPlaying reads.
     */
    private MediaPlayer preRollPlayer;
    /**
     * Kept so a binder that connects later still receives it; both the service connections and
     * setOnDemandServiceListener install it.
     */
    private OnDemandServiceListener onDemandServiceListener;
    /**
     * addAudioEventListener refuses duplicates, and serviceListener iterates over a copy so a
     * listener can remove itself during its callback.
     */
    private final ArrayList<AudioEventListener> audioEventListeners = new ArrayList<>();
    /**
     * A single thread, so image loads run one at a time in submission order, and Glide's blocking
     * get() stays off the main thread.
     */
    private final ExecutorService imageLoader = Executors.newSingleThreadExecutor();

    /**
     * Notifies its observers whenever getPlayerState() changes, checked once a second from
     * startMonitor() on.
     */
    public class PlayerMonitor extends Observable implements Runnable {
        /**
         * Starts null, so the first run reports the current state.
         */
        private PlayerState lastState;

        /**
         * Removing before posting keeps a single polling loop however often startMonitor is
         * called.
         */
        public void startMonitor() {
            handler.removeCallbacks(this);
            handler.post(this);
        }

        @Override
        public void run() {
            // Observers hear only real changes: notifyObservers does nothing unless setChanged was
            // called first.
            PlayerState state = getPlayerState();
            if (state != lastState) {
                lastState = state;
                setChanged();
                notifyObservers(state);
            }
            // Reposts itself every 1000 ms; startMonitor only restarts the loop.
            handler.postDelayed(this, 1000);
        }
    }

    /**
     * Given to both binders: records the live state, hands the event to audioEventReceived, which
     * subclasses override, and to every listener added with addAudioEventListener.
     */
    private final AudioServiceListener serviceListener = new AudioServiceListener() {
        @Override
        public void audioEventReceived(AudioEvent event) {
            // The live binder sends the advert URL under "url"; the event then also reaches
            // setState below, since PRE_ROLL_STARTED is not an excluded state.
            if (event.state == PlayerState.PRE_ROLL_STARTED) {
                playPreRoll(event.data.getString("url"));
            }
            // Only live events change playerState, and only true playback states, so a METADATA
            // event while playing leaves getPlayerState at PLAYING instead of overwriting it.
            if (event.type != AudioEvent.AudioType.ON_DEMAND && event.state != PlayerState.PROGRESS && event.state != PlayerState.METADATA && event.state != PlayerState.LOAD_COMPLETED) {
                setState(event.state);
            }
            // The subclass hook runs first, then the listeners in the order they were added.
            StreamingApplication.this.audioEventReceived(event);
            for (AudioEventListener listener : new ArrayList<>(audioEventListeners)) {
                listener.audioEventReceived(event);
            }
        }

        // Service-side play requests, such as the notification's PLAY action, return through the
        // application so that cast routing and media-button registration apply.
        @Override
        public void startStreaming() {
            StreamingApplication.this.startStreaming();
        }

        @Override
        public boolean startOnDemand() {
            return StreamingApplication.this.startOnDemand();
        }
    };

    private final ServiceConnection streamingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The bound service must return a StreamingServiceBinder, as StreamingService.onBind
            // does, or this cast throws.
            streamingServiceBinder = (StreamingServiceBinder) binder;
            streamingServiceBinder.setAudioServiceListener(serviceListener);
            // Hands over any listener that was set before the connection existed.
            streamingServiceBinder.streamingServiceListener = onDemandServiceListener;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the connection is lost, and later commands then fall through
            // the null checks and do nothing.
            streamingServiceBinder = null;
        }
    };

    private final ServiceConnection onDemandConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            onDemandServiceBinder = (OnDemandServiceBinder) binder;
            onDemandServiceBinder.setAudioServiceListener(serviceListener);
            onDemandServiceBinder.setOnDemandServiceListener(onDemandServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDemandServiceBinder = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Main looper, so monitor ticks and image callbacks run on the UI thread whichever thread
        // posts them.
        handler = new Handler(Looper.getMainLooper());
        monitor = new PlayerMonitor();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public void setStreamingService(Class<? extends StreamingService> serviceClass) {
        // The binder arrives asynchronously in streamingConnection, so commands issued right after
        // this call are dropped by the null checks.
        bindService(new Intent(this, serviceClass), streamingConnection, Context.BIND_AUTO_CREATE);
    }

    public void setOnDemandService(Class<? extends OnDemandService> serviceClass) {
        bindService(new Intent(this, serviceClass), onDemandConnection, Context.BIND_AUTO_CREATE);
    }

    public void setStreamingIntentReceiver(Class receiver) {
        streamingIntentReceiver = receiver;
    }

    public void setOnDemandIntentReceiver(Class receiver) {
        onDemandIntentReceiver = receiver;
    }

    public void setChromecastServiceClass(Class serviceClass) {
        chromecastServiceClass = serviceClass;
    }

    public void setUseNewNotificationBehaviour(boolean useNewNotificationBehaviour) {
        this.useNewNotificationBehaviour = useNewNotificationBehaviour;
    }

    /**
     * Makes the given receiver the one that gets the media buttons.
     */
    public void setRemoteControl(Class receiver) {
        // A null receiver, such as one never configured, leaves the current media-button target
        // unchanged.
        if (receiver != null) {
            MediaButtonHelper.registerMediaButtonEventReceiverCompat((AudioManager) getSystemService(AUDIO_SERVICE), new ComponentName(this, receiver));
        }
    }

    public void addAudioEventListener(AudioEventListener listener) {
        // contains compares with equals, so each listener is kept at most once.
        if (!audioEventListeners.contains(listener)) {
            audioEventListeners.add(listener);
        }
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    /**
     * Empty hook for subclasses, called for every binder event after the live state has been
     * recorded.
     */
    @Override
    public void audioEventReceived(AudioEvent event) {
    }

    /**
     * AimChromecast reports a connection change: a cast session takes over from the local players.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Acts only while a connection is up; when the connection drops, nothing is resumed here.
        if (AimChromecast.getInstance().isConnected()) {
            if (streamingServiceBinder != null && streamingServiceBinder.isPlaying()) {
                streamingServiceBinder.stopStreaming();
            }
            if (onDemandServiceBinder != null && onDemandServiceBinder.isPlaying()) {
                onDemandServiceBinder.stopStreaming();
            }
        }
    }

    // ----------------------------------
    // Live
    // ----------------------------------

    public void initStream(String name, String description, String urlHQ, String urlLQ, boolean highQuality, boolean parseShoutcastMetaData, String imageUrl, String streamFormatHQ, String streamFormatLQ) {
        if (AimChromecast.getInstance().isConnected()) {
            // Falls back to the high-quality pair when no low-quality URL exists: highQuality
            // false with urlLQ null still sends urlHQ and streamFormatHQ.
            boolean hq = highQuality || urlLQ == null;
            AimChromecast.getInstance().initStream(name, description, hq ? urlHQ : urlLQ, hq ? streamFormatHQ : streamFormatLQ, imageUrl);
        } else if (streamingServiceBinder != null) {
            // The shoutcast flag is only used for local playback; the cast path never receives it.
            streamingServiceBinder.parseShoutcastMetaData = parseShoutcastMetaData;
            streamingServiceBinder.setSelectedStream(urlHQ, urlLQ, streamFormatHQ, streamFormatLQ, highQuality);
        }
    }

    public void startStreaming() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().play();
        } else if (streamingServiceBinder != null) {
            // Media buttons are pointed back at the live receiver before each local start, because
            // on-demand playback points them at its own receiver.
            setRemoteControl(streamingIntentReceiver);
            streamingServiceBinder.startStreaming();
        }
    }

    public void stopStreaming() {
        playing = false;
        if (AimChromecast.getInstance().isConnected()) {
            // Stops the cast session only while it carries the live stream, so on-demand media
            // being cast keeps playing.
            if (AimChromecast.getInstance().isLive()) AimChromecast.getInstance().stop();
        } else if (streamingServiceBinder != null) {
            streamingServiceBinder.stopStreaming();
        }
    }

    public boolean isPlaying() {
        if (AimChromecast.getInstance().isConnected()) {
            return AimChromecast.getInstance().isLive() && AimChromecast.getInstance().isPlaying();
        }
        return streamingServiceBinder != null && streamingServiceBinder.isPlaying();
    }

    public PlayerState getPlayerState() {
        // While casting live, the cast device decides: playing maps to PLAYING and anything else
        // to STOPPED.
        if (AimChromecast.getInstance().isConnected() && AimChromecast.getInstance().isLive()) {
            return AimChromecast.getInstance().isPlaying() ? PlayerState.PLAYING : PlayerState.STOPPED;
        }
        return playerState;
    }

    public void setState(PlayerState state) {
        playerState = state;
    }

    public void updateStreamingNotification(final int smallImageId, String imageUrl, final String line1, final String line2) {
        // The binder is checked when the image arrives, not when it is requested, because binding
        // can complete or drop in between.
        loadImage(imageUrl, bitmap -> {
            if (streamingServiceBinder != null) {
                streamingServiceBinder.updateNotification(smallImageId, bitmap, line1, line2);
            }
        });
    }

    public void updateStreamingRemoteControl(String imageUrl) {
        loadImage(imageUrl, bitmap -> {
            if (streamingServiceBinder != null) {
                // The flag makes refreshRemoteControls push the new art to the media session as
                // well as to the notification.
                streamingServiceBinder.notificationLargeImage = bitmap;
                streamingServiceBinder.remoteControlUpdated = true;
                streamingServiceBinder.refreshRemoteControls();
            }
        });
    }

    /**
     * The stream binder asks for its pre-roll advert: it plays here while the stream is muted.
     */
    private void playPreRoll(String url) {
        // Releases any earlier advert first so only one pre-roll player exists; that call may
        // unmute, which mute() below reverses.
        stopPreRoll();
        streamingServiceBinder.mute();
        preRollPlayer = new MediaPlayer();
        // Playback starts as soon as async preparation finishes, and completion and errors both go
        // through stopPreRoll, which restores the stream's volume.
        preRollPlayer.setOnPreparedListener(MediaPlayer::start);
        preRollPlayer.setOnCompletionListener(player -> stopPreRoll());
        preRollPlayer.setOnErrorListener((player, what, extra) -> {
            stopPreRoll();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            preRollPlayer.setDataSource(url);
            preRollPlayer.prepareAsync();
        } catch (Exception e) {
            stopPreRoll();
        }
    }

    public boolean isPreRollPlaying() {
        return preRollPlayer != null;
    }

    public void stopPreRoll() {
        if (preRollPlayer != null) {
            preRollPlayer.release();
            preRollPlayer = null;
            // Unmutes only when an advert was active, so calling this with none leaves the
            // stream's volume alone.
            if (streamingServiceBinder != null) streamingServiceBinder.unMute();
        }
    }

    // ----------------------------------
    // On demand
    // ----------------------------------

    public void initOnDemand(OnDemandItem item) {
        // A single item becomes a one-entry playlist that starts at 0 without gapless playback.
        initOnDemand(new OnDemandItem[]{item}, 0, false);
    }

    public void initOnDemand(OnDemandItem[] items, int idx, boolean gapless) {
        // items must be non-empty and idx in range, or this access throws before any routing
        // happens.
        currentOnDemand = items[idx];
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().initOnDemand(items, idx);
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.setGaplessAudioEnable(gapless);
            onDemandServiceBinder.setPlaylist(items, idx);
        }
    }

    public void startOnDemand(int positionSeconds) {
        if (AimChromecast.getInstance().isConnected()) {
            // Seconds become milliseconds for both players; positionSeconds must stay below
            // 2147484 for the product to fit in an int, and 90 becomes 90000.
            AimChromecast.getInstance().playOnDemand(positionSeconds * 1000);
        } else if (onDemandServiceBinder != null) {
            // The on-demand receiver takes over the media buttons for this playback.
            setRemoteControl(onDemandIntentReceiver);
            onDemandServiceBinder.startStreaming(positionSeconds * 1000);
        }
    }

    public void stopOnDemand() {
        if (AimChromecast.getInstance().isConnected()) {
            // Counterpart of stopStreaming: only on-demand media being cast is stopped.
            if (!AimChromecast.getInstance().isLive()) AimChromecast.getInstance().stop();
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.stopStreaming();
        }
    }

    public void pauseResumeOnDemand() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().pauseResumeOnDemand();
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.pauseResumeStreaming();
        }
    }

    public void seekOnDemand(int positionMs) {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().seek(positionMs);
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.seekTo(positionMs);
        }
    }

    public void nextOnDemand() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().next();
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.next();
        }
    }

    public void previousOnDemand() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().previous();
        } else if (onDemandServiceBinder != null) {
            onDemandServiceBinder.previous();
        }
    }

    /**
     * Ten seconds on in the current episode, as the notification's forward button says.
     */
    public void forward() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().forward();
        } else {
            // Clamped to the duration, so at 55000 of 60000 ms the seek goes to 60000 rather than
            // 65000; with no binder bound the seek is dropped.
            seekOnDemand(Math.min(getOnDemandPosition() + 10000, getOnDemandDuration()));
        }
    }

    public void rewind() {
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().rewind();
        } else {
            // Never below 0, so 4000 ms rewinds to 0.
            seekOnDemand(Math.max(getOnDemandPosition() - 10000, 0));
        }
    }

    public PlayerState getOnDemandState() {
        if (AimChromecast.getInstance().isConnected()) {
            return AimChromecast.getInstance().getOnDemandState();
        }
        // IDLE when the on-demand service is not bound.
        return onDemandServiceBinder != null ? onDemandServiceBinder.getCurrentState() : PlayerState.IDLE;
    }

    public boolean isOnDemandPlaying() {
        if (AimChromecast.getInstance().isConnected()) {
            return !AimChromecast.getInstance().isLive() && AimChromecast.getInstance().isPlaying();
        }
        return onDemandServiceBinder != null && onDemandServiceBinder.isPlaying();
    }

    public boolean isOnDemandPaused() {
        if (AimChromecast.getInstance().isConnected()) {
            // While casting, the cast paused flag is used whichever media is loaded.
            return AimChromecast.getInstance().isPaused();
        }
        return onDemandServiceBinder != null && onDemandServiceBinder.isPaused();
    }

    public boolean isOnDemandStopped() {
        return !isOnDemandPlaying() && !isOnDemandPaused();
    }

    public int getOnDemandPosition() {
        // Always read from the local binder, even while casting, and 0 when it is unbound.
        return onDemandServiceBinder != null ? onDemandServiceBinder.getPosition() : 0;
    }

    public int getOnDemandDuration() {
        return onDemandServiceBinder != null ? onDemandServiceBinder.getDuration() : 0;
    }

    public int getOnDemandPlaylistIdx() {
        return onDemandServiceBinder != null ? onDemandServiceBinder.getPlaylistIdx() : 0;
    }

    public int getOnDemandNextPlaylistIdx() {
        // Returns -1 when unbound, where the other getters return 0.
        return onDemandServiceBinder != null ? onDemandServiceBinder.getOnDemandNextPlaylistIdx() : -1;
    }

    public OnDemandInfo getOnDemandInfo(String id) {
        return OnDemandInfoManager.getInstance(this).getOnDemandInfo(id);
    }

    public void setOnDemandServiceListener(OnDemandServiceListener listener) {
        // Stored so that a binder connecting later gets it, then given to any binder already
        // connected, so both share one listener.
        onDemandServiceListener = listener;
        if (onDemandServiceBinder != null) {
            onDemandServiceBinder.setOnDemandServiceListener(listener);
        }
        if (streamingServiceBinder != null) {
            streamingServiceBinder.streamingServiceListener = listener;
        }
    }

    public void updateOnDemandNotification(final int smallImageId, String imageUrl, final String line1, final String line2) {
        loadImage(imageUrl, bitmap -> {
            if (onDemandServiceBinder != null) {
                onDemandServiceBinder.updateNotification(smallImageId, bitmap, line1, line2);
            }
        });
    }

    public void hideOnDemandNotification() {
        if (onDemandServiceBinder != null) {
            onDemandServiceBinder.hideNotification();
        }
    }

    /**
     * Stops both players and releases them, as when the last client of the app goes away.
     */
    public void clean() {
        // Stopping goes through the routing methods, so while casting the cast session is stopped
        // whatever media it carries; both local binders are then released regardless.
        stopStreaming();
        stopOnDemand();
        if (streamingServiceBinder != null) streamingServiceBinder.clean();
        if (onDemandServiceBinder != null) onDemandServiceBinder.clean();
    }

    private interface ImageCallback {
        void onImage(Bitmap bitmap);
    }

    /**
     * Fetches the image off the main thread and hands it over on the main thread; null when the URL
     * is empty or the fetch fails.
     */
    private void loadImage(final String url, final ImageCallback callback) {
        // The callback is posted even when no image loads, so notification text still updates
        // without art.
        imageLoader.execute(() -> {
            Bitmap bitmap = null;
            if (url != null && !url.isEmpty()) {
                try {
                    // submit().get() blocks this worker until Glide has decoded the image, which
                    // is why it runs on imageLoader.
                    bitmap = Glide.with(this).asBitmap().load(url).submit().get();
                } catch (Exception e) {
                    android.util.Log.e("StreamingApplication", "loadImage: " + e.getMessage());
                }
            }
            final Bitmap image = bitmap;
            // Copied into a final local because the lambda cannot capture the reassigned bitmap.
            handler.post(() -> callback.onImage(image));
        });
    }
}
