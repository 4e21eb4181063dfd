/*
 * Holds the episode player state that does not depend on the audio library: the playlist and
 * index, start position, pause and buffering flags, saved positions, notification content and
 * media session state. OnDemandService calls init() right after creating the binder; until then
 * appContext, infoManager and notify are null, and the remote control refresh returns early.
 * Subclasses drive the player and call back into fireAudioEvent, updateRemoteControlPlayerState
 * and the focus methods. Audio events reach the application listener on the main thread, whatever
 * thread fires them.
 */
package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Episode player of the OnDemandService: the playlist, saved positions, notification, remote control,
 * audio focus and the audio events. The player itself is the subclass's.
 */
public abstract class OnDemandServiceBinder extends Binder implements MusicFocusable {

    protected static final int NOTIFICATION_ID = 12345678;

    protected OnDemandService onDemandService;
    protected Context appContext;
    /**
     * Main-thread handler that moves listener calls off other threads.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected OkHttpClient okHttpClient = new OkHttpClient();
    protected Thread streamer;
    protected PowerManager.WakeLock wakeLock;
    protected WifiManager.WifiLock wifiLock;
    protected OnDemandInfoManager infoManager;
    private AudioFocusHelper audioFocusHelper;
    private AudioServiceListener audioServiceListener;
    OnDemandServiceListener onDemandServiceListener;

    protected List<OnDemandItem> playlist;
    protected int playlistIdx;
    /**
     * Position in ms to seek to once the item is ready; 0 or less plays from the start.
     */
    protected int seekAtStartPosition;
    protected String preRollUrl;
    protected boolean stopStreamDuringPreRoll;

    /**
     * Set by startStreaming and updateRemoteControlPlayerState; refreshRemotControl reads it only
     * to tell buffering from stopped.
     */
    protected PlayerState currentState = PlayerState.STOPPED;
    protected boolean paused;
    protected boolean prepared;
    /**
     * Set by a passing focus loss during playback, so onGainedAudioFocus can tell a focus pause
     * from a user pause.
     */
    protected boolean restartOnGainedAudioFocus;
    /**
     * Queue that sendMetaDataTask drains one entry per run, oldest first.
     */
    protected ArrayList<MetaData> metaDataList = new ArrayList<>();

    protected AimPlayerNotificationProtocol notify;
    protected MediaButtonConfig mediaButtonConfig;
    protected boolean minimalNotifications;
    protected int notificationSmallImageId = R.drawable.status;
    protected Bitmap notificationLargeImage;
    protected String notificationLine1, notificationLine2;
    protected Bitmap mDummyAlbumArt;
    protected boolean remoteControlRefreshEnabled = true;

    /**
     * Matches only ACTION_AUDIO_BECOMING_NOISY, the broadcast that noisyAudioStreamReceiver
     * handles.
     */
    protected final IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * Headphones pulled out: playback pauses.
     */
    protected final BroadcastReceiver noisyAudioStreamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a playing, unpaused episode is paused, so a repeated broadcast does nothing.
            if (isPlaying() && !paused) {
                pause();
            }
        }
    };

    void init(OnDemandService service) {
        onDemandService = service;
        appContext = service.getApplicationContext();
        // Shared singleton bound to the application context, so the saved positions outlive this
        // service.
        infoManager = OnDemandInfoManager.getInstance(appContext);
        audioFocusHelper = new AudioFocusHelper(appContext, this);
        mDummyAlbumArt = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.launcher);
        // Partial wake lock keeps the CPU running with the screen off, and the Wi-Fi lock keeps
        // high-performance Wi-Fi; both are only created here, not acquired.
        wakeLock = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aim:ondemand");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "aim:ondemand");
        // mediaButtonConfig is still null at this point, so this first notification is built with
        // no button config, target class or channel.
        initNotification(null, null, null, false);
    }

    // ----------------------------------
    // Player
    // ----------------------------------

    public abstract boolean isPlaying();

    public abstract int getPosition();

    public abstract int getDuration();

    public abstract void stopStreaming();

    public abstract void clean();

    protected abstract void lock(boolean enable);

    /**
     * Plays items[idx] at the next start.
     */
    public void setPlaylist(OnDemandItem[] items, int idx) {
        // Copies the array into a new list, so later writes to the caller's array do not reach the
        // playlist; idx is not range checked, and getCurrentItem gives null for an out-of-range
        // index.
        playlist = new ArrayList<>(Arrays.asList(items));
        playlistIdx = idx;
    }

    public abstract void setGaplessAudioEnable(boolean enableGapless);

    /**
     * Plays the current item from positionMs (0 or less: from the start).
     */
    public void startStreaming(int positionMs) {
        // Stored before the common start so the item can be sought once it is ready.
        seekAtStartPosition = positionMs;
        startStreaming();
    }

    public void startStreaming() {
        // The base start only marks the state buffering, clears prepared and takes the locks;
        // loading the item is the subclass's.
        currentState = PlayerState.BUFFERING;
        prepared = false;
        lock(true);
    }

    /**
     * Subclasses pause their player.
     */
    public void pause() {
    }

    /**
     * Subclasses resume their player.
     */
    public void resume() {
    }

    /**
     * Subclasses pause or resume their player.
     */
    public void pauseResumeStreaming() {
    }

    public void mute() {
    }

    public void unMute() {
    }

    /**
     * The new position is saved at once, so it holds even if playback stops before the next progress update.
     */
    public void seekTo(int pos) {
        OnDemandItem item = getCurrentItem();
        if (item != null && infoManager != null) {
            // Saves in seconds under the item id, or under the high quality URL when the id is
            // null; for example, pos 90500 ms with a 3600000 ms duration stores 90,3600. A
            // duration under 1000 ms becomes 0 and is not saved.
            infoManager.updateOnDemandInfo(item.id != null ? item.id : item.hqUrl, pos / 1000, getDuration() / 1000);
        }
    }

    public void next() {
        // With three items at index 2 the next index is -1, so next() does nothing at the end of
        // the playlist.
        int next = getOnDemandNextPlaylistIdx();
        if (next > -1) {
            stopStreaming();
            setCurrentPlaylistIdx(next);
            startStreaming();
        }
    }

    public void previous() {
        // At index 0 nothing happens; only the index is read here, so a null playlist is not
        // checked.
        if (playlistIdx > 0) {
            stopStreaming();
            playlistIdx--;
            startStreaming();
        }
    }

    public void setCurrentPlaylistIdx(int idx) {
        playlistIdx = idx;
    }

    public int getPlaylistIdx() {
        return playlistIdx;
    }

    /**
     * @return the index after the current one, or -1 at the end of the playlist
     */
    public int getOnDemandNextPlaylistIdx() {
        // A playlist of 3 gives 2 at index 1 and -1 at index 2; a null playlist gives -1.
        return playlist != null && playlistIdx + 1 < playlist.size() ? playlistIdx + 1 : -1;
    }

    public boolean isPaused() {
        return paused;
    }

    public PlayerState getCurrentState() {
        return currentState;
    }

    private OnDemandItem getCurrentItem() {
        // The range check returns null for an unset playlist or an index past either end, which
        // seekTo treats as nothing to save.
        return playlist != null && playlistIdx >= 0 && playlistIdx < playlist.size() ? playlist.get(playlistIdx) : null;
    }

    public void setOnDemandServiceListener(OnDemandServiceListener onDemandServiceListener) {
        this.onDemandServiceListener = onDemandServiceListener;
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
        final AudioEvent event = new AudioEvent(this, AudioEvent.AudioType.ON_DEMAND, state, data);
        // On the main thread the event is delivered at once; from any other thread it is posted,
        // so the listener always runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            handler.post(() -> deliver(event));
        }
    }

    private void deliver(AudioEvent event) {
        // The listener is read when delivery runs, so a posted event goes to whichever listener is
        // set then, or nowhere if it was cleared.
        if (audioServiceListener != null) {
            audioServiceListener.audioEventReceived(event);
        }
    }

    /**
     * Sends the oldest queued metadata to the listener.
     */
    protected Runnable sendMetaDataTask = new Runnable() {
        @Override
        public void run() {
            // One entry per run: a queue of three needs three runs of this task to drain.
            if (!metaDataList.isEmpty()) {
                String text = metaDataList.remove(0).text;
                if (onDemandServiceListener != null) {
                    onDemandServiceListener.setMetadata(text);
                }
                Bundle bundle = new Bundle();
                bundle.putString("metadata", text);
                fireAudioEvent(PlayerState.METADATA, bundle);
            }
        }
    };

    /**
     * Plays the pre-roll advert before the episode; the app plays it when told PRE_ROLL_STARTED.
     */
    protected void startPreRoll() {
        Bundle bundle = new Bundle();
        bundle.putString("url", preRollUrl);
        fireAudioEvent(PlayerState.PRE_ROLL_STARTED, bundle);
        // Cleared after firing, so each URL that is set is announced only once.
        preRollUrl = null;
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
     * The player pauses and resumes for focus itself; this resumes an episode that was paused
     * during a passing loss.
     */
    @Override
    public void onGainedAudioFocus() {
        // Resumes only when the pause came from a passing focus loss; the flag is cleared either
        // way, so a later gain does nothing.
        if (restartOnGainedAudioFocus && paused) {
            resume();
        }
        restartOnGainedAudioFocus = false;
    }

    @Override
    public void onLostAudioFocus(boolean canDuck, boolean shouldPause) {
        // A permanent loss (shouldPause false) clears the flag, so focus coming back never resumes
        // playback; a passing or ducking loss during unpaused playback sets it.
        restartOnGainedAudioFocus = shouldPause && isPlaying() && !paused;
    }

    // ----------------------------------
    // Notification and remote control
    // ----------------------------------

    public void setMediaButtons(MediaButtonConfig mediaButtonConfig) {
        this.mediaButtonConfig = mediaButtonConfig;
    }

    /**
     * Each call builds a new notification with the current mediaButtonConfig, so setMediaButtons
     * must come first for the buttons to show; the result is always marked on-demand.
     */
    public void initNotification(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour) {
        notify = new AimPlayerNotification.Builder()
                .setChannelId(notificationChannelId)
                .setService(onDemandService)
                .setMediaButtonConfig(mediaButtonConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .build(appContext, targetClass);
        notify.setOnDemand(true);
    }

    /**
     * Stores the content so later refreshes can reuse it, then pushes it to the notification
     * without sub text and to the media session, using R.drawable.launcher as art when largeImage
     * is null.
     */
    public void updateNotification(int smallImageId, Bitmap largeImage, String line1, String line2) {
        notificationSmallImageId = smallImageId;
        notificationLargeImage = largeImage;
        notificationLine1 = line1;
        notificationLine2 = line2;
        if (notify != null) {
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, isPlaying(), paused);
        }
        updateRemoteControlClientCompat(line1, line2, largeImage != null ? largeImage : mDummyAlbumArt);
    }

    public void hideNotification() {
        if (notify != null) {
            notify.cancel(NOTIFICATION_ID);
        }
    }

    private String remoteLine1, remoteLine2;
    private Bitmap remoteArt;

    /**
     * Cached so a later player state change can resend the same text and art.
     */
    protected void updateRemoteControlClientCompat(String line1, String line2, Bitmap art) {
        remoteLine1 = line1;
        remoteLine2 = line2;
        remoteArt = art;
        refreshRemotControl();
    }

    protected void updateRemoteControlPlayerState(PlayerState state) {
        // The state is stored before the refresh so that the refresh reports it.
        currentState = state;
        refreshRemotControl();
    }

    protected void refreshRemotControl() {
        if (!remoteControlRefreshEnabled || appContext == null) {
            return;
        }
        // Precedence is paused, then playing, then buffering, else stopped; for example, a
        // buffering item that is also paused reports STATE_PAUSED.
        int state = paused ? PlaybackStateCompat.STATE_PAUSED : isPlaying() ? PlaybackStateCompat.STATE_PLAYING : currentState == PlayerState.BUFFERING ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_STOPPED;
        // The same set of actions is offered in every state.
        RemoteControlHelper.updateMediaSession(appContext, state,
                PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO,
                remoteLine1, remoteLine2, remoteArt);
    }
}
