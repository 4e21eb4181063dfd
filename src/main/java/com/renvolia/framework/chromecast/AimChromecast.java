/*
 * Singleton that plays the app's live stream or on-demand items on a Cast receiver. The
 * constructor registers with the shared CastContext's session manager. When a session starts or
 * resumes, connect hooks the receiver's status callback and a one-second progress listener, binds
 * the app's chromecast service for the notification and tells observers CONNECTED; disconnect
 * undoes this. Callers prepare media with initStream or initOnDemand before play or playOnDemand.
 * Every state change passes through setState, which fires audio events, informs the on-demand
 * listener and refreshes the notification.
 */
package com.renvolia.framework.chromecast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.notification.AimPlayerNotification;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the cast session and plays the live stream or the on-demand items on the cast receiver. The receiver's
 * state reaches the audio event listeners like the local player's does; observers are told when a session
 * connects or disconnects.
 */
public class AimChromecast extends Observable implements AimChromecastService.AimChromecastServiceInterface, SessionManagerListener<CastSession> {

    /**
     * Handed to observers as the notifyObservers argument.
     */
    public enum ConnectionState {CONNECTED, DISCONNECTED}

    private static final String TAG = "AimChromecast";
    /**
     * The jump used by forward and rewind, in milliseconds.
     */
    private static final int SKIP_MS = 10000;
    /**
     * Created lazily under the class lock. The constructor needs MainApplication.getInstance, so
     * the first call must come after the application exists.
     */
    private static AimChromecast instance;

    /**
     * CopyOnWriteArrayList lets a listener add or remove itself while fireAudioEvent is looping
     * without disturbing that loop.
     */
    private final List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    private CastContext castContext;
    private CastSession castSession;
    private boolean connected;
    private ChromecastOnDemandListener onDemandListener;

    private MediaInfo liveMedia;
    private MediaInfo[] onDemandMedia;
    private int onDemandIdx;
    /**
     * Whether the state belongs to the live stream or to on-demand media; set by the last play or
     * playOnDemand.
     */
    private boolean live = true;
    /**
     * Starts as IDLE; setState drops repeats of the current value.
     */
    private PlayerState state = PlayerState.IDLE;

    private AimChromecastService service;
    private boolean serviceBound;
    private MediaButtonConfig mediaButtonConfig;
    /**
     * The notification settings from initNotification, kept so applyNotification can replay them
     * whenever the service binds.
     */
    private Class notificationTarget;
    private String notificationChannelId;
    private Object notificationOptions;
    private boolean useNewNotificationBehaviour, showNotificationInForeground;

    public static synchronized AimChromecast getInstance() {
        if (instance == null) instance = new AimChromecast();
        return instance;
    }

    private AimChromecast() {
        try {
            castContext = CastContext.getSharedInstance(MainApplication.getInstance());
            castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
            CastSession current = castContext.getSessionManager().getCurrentCastSession();
            // The listener reports only later session changes, so a session that is already
            // connected is picked up here.
            if (current != null && current.isConnected()) connect(current);
        } catch (RuntimeException e) {
            // Without the cast module of Google Play services no session ever starts and playback stays local.
            castContext = null;
            Log.w(TAG, "Cast unavailable: " + e.getMessage());
        }
    }

    public boolean isInitialised() {
        return castContext != null;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public boolean isLive() {
        return live;
    }

    @Override
    public boolean isPlaying() {
        // Buffering counts as playing, so a load in progress reports true.
        return state == PlayerState.PLAYING || state == PlayerState.BUFFERING;
    }

    @Override
    public boolean isPaused() {
        return state == PlayerState.PAUSED;
    }

    public PlayerState getOnDemandState() {
        // While the live stream is the active media, the on-demand state reads IDLE whatever the
        // receiver is doing.
        return live ? PlayerState.IDLE : state;
    }

    public void addAudioEventListener(AudioEventListener listener) {
        // Adding the same listener twice has no effect.
        if (!audioEventListeners.contains(listener)) audioEventListeners.add(listener);
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    public void setOnDemandListener(ChromecastOnDemandListener onDemandListener) {
        this.onDemandListener = onDemandListener;
    }

    //region Live
    /**
     * The stream format comes as a MIME type or as the app's format name, "AAC" or else HLS.
     */
    public void initStream(String title, String description, String url, String format, String imageUrl) {
        // Example: "audio/mpeg" is kept as it is, "aac" becomes "audio/aac", and "MP3" becomes
        // "application/vnd.apple.mpegurl"; null stays null.
        String mimeType = format == null || format.contains("/") ? format : "AAC".equalsIgnoreCase(format) ? "audio/aac" : "application/vnd.apple.mpegurl";
        liveMedia = createMediaInfo(url, MediaInfo.STREAM_TYPE_LIVE, mimeType, title, description, imageUrl);
    }

    @Override
    public void play() {
        live = true;
        // Loads from position 0. With no liveMedia or no session, load only reports STOPPED.
        load(liveMedia, 0);
    }

    @Override
    public void stop() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) client.stop();
        // STOPPED is set locally straight away, even without a session, instead of waiting for the
        // receiver's idle status.
        setState(PlayerState.STOPPED);
    }
    //endregion

    //region On demand
    public void initOnDemand(OnDemandItem[] items, int idx) {
        // The array is rebuilt on each call. idx must be a valid index into items, since
        // playOnDemand reads onDemandMedia[onDemandIdx] without a bounds check.
        onDemandMedia = new MediaInfo[items.length];
        for (int i = 0; i < items.length; i++) {
            OnDemandItem item = items[i];
            // The cast URL is preferred over the HQ URL when present. Each item is a buffered
            // stream, not a live one.
            onDemandMedia[i] = createMediaInfo(item.remoteUrlForChromecast != null ? item.remoteUrlForChromecast : item.hqUrl,
                    MediaInfo.STREAM_TYPE_BUFFERED, item.mimeType, item.title, item.description, item.imageUrl);
        }
        onDemandIdx = idx;
    }

    public void playOnDemand(int positionMs) {
        live = false;
        // With no items initialised, null is loaded, and load turns that into STOPPED.
        load(onDemandMedia != null ? onDemandMedia[onDemandIdx] : null, positionMs);
    }

    @Override
    public void pauseResumeOnDemand() {
        RemoteMediaClient client = getRemoteMediaClient();
        // The receiver flips between playing and paused; the new state arrives through
        // onStatusUpdated.
        if (client != null) client.togglePlayback();
    }

    @Override
    public void next() {
        // At the last item, next does nothing.
        if (onDemandMedia != null && onDemandIdx + 1 < onDemandMedia.length) playOnDemandItem(onDemandIdx + 1);
    }

    @Override
    public void previous() {
        if (onDemandMedia != null && onDemandIdx > 0) playOnDemandItem(onDemandIdx - 1);
    }

    @Override
    public void forward() {
        RemoteMediaClient client = getRemoteMediaClient();
        // Example: at 95,000 ms, forward seeks to 105,000; rewind from 4,000 seeks to 0 because of
        // the Math.max.
        if (client != null) seek((int) client.getApproximateStreamPosition() + SKIP_MS);
    }

    @Override
    public void rewind() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) seek(Math.max(0, (int) client.getApproximateStreamPosition() - SKIP_MS));
    }

    public void seek(int positionMs) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) client.seek(new MediaSeekOptions.Builder().setPosition(positionMs).build());
    }

    private void playOnDemandItem(int idx) {
        onDemandIdx = idx;
        // The on-demand listener learns the new playlist index before the item is loaded from 0.
        if (onDemandListener != null) onDemandListener.setPlaylistIdx(idx);
        playOnDemand(0);
    }
    //endregion

    @Override
    public void close() {
        stop();
        // Passing true also stops casting on the receiver. The ended session then reaches
        // onSessionEnded and so disconnect.
        if (castContext != null) castContext.getSessionManager().endCurrentSession(true);
    }

    @Override
    public void cleanUp() {
        // Only releases the service binding; the cast session and the listeners stay in place.
        unbindService();
    }

    //region Notification
    public void setMediaButtonConfig(MediaButtonConfig mediaButtonConfig) {
        this.mediaButtonConfig = mediaButtonConfig;
    }

    /**
     * Kept until the chromecast service is bound, which happens after a session connects.
     */
    public void initNotification(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour, boolean showNewNotificationInForeground) {
        this.notificationTarget = targetClass;
        this.notificationChannelId = notificationChannelId;
        this.notificationOptions = options;
        this.useNewNotificationBehaviour = useNewNotificationBehaviour;
        this.showNotificationInForeground = showNewNotificationInForeground;
        // Applied at once if the service is already bound; otherwise onServiceConnected applies it
        // later.
        applyNotification();
    }

    public void updateNotification(int smallImageId, String imageUrl, String line1, String line2) {
        // Does nothing while no service is bound.
        if (service != null) service.updateNotification(smallImageId, imageUrl, line1, line2);
    }

    private void applyNotification() {
        // Needs both a bound service and a target class; if either is missing, nothing is applied
        // yet.
        if (service == null || notificationTarget == null) return;
        service.addMediaButtons(mediaButtonConfig);
        service.setNotificationBuilder(new AimPlayerNotification.Builder());
        service.initNotification(notificationTarget, notificationChannelId, notificationOptions, useNewNotificationBehaviour, showNotificationInForeground);
    }

    private void showNotification(MediaInfo media) {
        if (service == null) return;
        MediaMetadata metadata = media.getMetadata();
        String title = metadata.getString(MediaMetadata.KEY_TITLE);
        // The first image, when there is one, becomes the notification image, with
        // R.drawable.status as the small icon.
        service.updateNotification(R.drawable.status, metadata.hasImages() ? metadata.getImages().get(0).getUrl().toString() : null,
                title, metadata.getString(MediaMetadata.KEY_SUBTITLE));
        service.showNotification(title);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The app's service class must return an AimChromecastService.ChromecastBinder from
            // onBind.
            service = ((AimChromecastService.ChromecastBinder) binder).getService();
            applyNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process goes away. serviceBound stays true, so
            // unbindService still releases the binding.
            service = null;
        }
    };

    private void bindService() {
        MainApplication app = MainApplication.getInstance();
        // Binds at most once and only if the app names a service class. serviceBound records
        // whether bindService succeeded.
        if (!serviceBound && app.chromecastServiceClass != null)
            serviceBound = app.bindService(new Intent(app, app.chromecastServiceClass), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindService() {
        if (!serviceBound) return;
        MainApplication.getInstance().unbindService(serviceConnection);
        serviceBound = false;
        // Clearing service makes the notification methods no-ops until the next bind.
        service = null;
    }
    //endregion

    //region Receiver
    private RemoteMediaClient getRemoteMediaClient() {
        // Null whenever no session is connected, which turns every receiver command into a no-op.
        return castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    private MediaInfo createMediaInfo(String url, int streamType, String mimeType, String title, String description, String imageUrl) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        // A missing title or subtitle becomes an empty string, so the receiver always gets both
        // keys.
        metadata.putString(MediaMetadata.KEY_TITLE, title != null ? title : "");
        metadata.putString(MediaMetadata.KEY_SUBTITLE, description != null ? description : "");
        if (imageUrl != null) metadata.addImage(new WebImage(Uri.parse(imageUrl)));
        return new MediaInfo.Builder(url).setStreamType(streamType).setContentType(mimeType).setMetadata(metadata).build();
    }

    private void load(MediaInfo media, long positionMs) {
        RemoteMediaClient client = getRemoteMediaClient();
        // With no session or no media, nothing is sent and listeners see STOPPED.
        if (client == null || media == null) {
            setState(PlayerState.STOPPED);
            return;
        }
        // Listeners hear BUFFERING at once; the receiver's status updates then move the state on.
        setState(PlayerState.BUFFERING);
        // A load that fails comes back as an idle status, which stops.
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(media).setAutoplay(true).setCurrentTime(positionMs).build());
        // The notification shows the media's title, subtitle and first image as soon as the load
        // is sent.
        showNotification(media);
    }

    private void setState(PlayerState newState) {
        // Repeated states are dropped, so several BUFFERING updates from the receiver fire a
        // single event.
        if (newState == state) return;
        state = newState;
        fireAudioEvent(newState, null);
        // The on-demand listener hears only the states reached while on-demand media is active.
        if (!live && onDemandListener != null) onDemandListener.setState(newState);
        if (service != null) service.updateNotification();
    }

    private void fireAudioEvent(PlayerState eventState, Bundle data) {
        // The audio type follows the live flag at the time the event fires.
        AudioEvent event = new AudioEvent(this, live ? AudioEvent.AudioType.LIVE : AudioEvent.AudioType.ON_DEMAND, eventState, data);
        for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
    }

    private final RemoteMediaClient.Callback clientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            RemoteMediaClient client = getRemoteMediaClient();
            if (client == null) return;
            // Receiver states not listed here leave the state as it is.
            switch (client.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    setState(PlayerState.PLAYING);
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    setState(PlayerState.PAUSED);
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    setState(PlayerState.BUFFERING);
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    // An on-demand item that played to its end goes on to the next one.
                    if (!live && client.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED && onDemandIdx + 1 < onDemandMedia.length)
                        next();
                    else if (state != PlayerState.IDLE)
                        setState(PlayerState.STOPPED);
                    // Any other idle, such as a stop, an error or the last item finishing, becomes
                    // STOPPED. The exception is a state that is already IDLE, as after disconnect.
                    break;
            }
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = (progressMs, durationMs) -> {
        // Progress is sent only while on-demand media plays with a known duration; the check also
        // avoids dividing by zero.
        if (live || state != PlayerState.PLAYING || durationMs <= 0) return;
        // Example: 30,000 of 120,000 ms gives 25. The product is computed in long before the cast
        // to int.
        int percent = (int) (progressMs * 100 / durationMs);
        Bundle data = new Bundle();
        data.putLong("progressMs", progressMs);
        data.putLong("durationMs", durationMs);
        data.putInt("progressPercent", percent);
        fireAudioEvent(PlayerState.PROGRESS, data);
        if (onDemandListener != null) onDemandListener.setProgressPercent(percent);
    };
    //endregion

    //region Session
    private void connect(CastSession session) {
        castSession = session;
        connected = true;
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.registerCallback(clientCallback);
            // The receiver reports progress every 1000 ms.
            client.addProgressListener(progressListener, 1000);
        }
        bindService();
        setChanged();
        // Observers get CONNECTED on each connect, a resumed session included.
        notifyObservers(ConnectionState.CONNECTED);
    }

    private void disconnect() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.unregisterCallback(clientCallback);
            client.removeProgressListener(progressListener);
        }
        // The client is unhooked first, while castSession still points to it.
        castSession = null;
        connected = false;
        // IDLE lets the chromecast service take its notification down before it is unbound.
        setState(PlayerState.IDLE);
        unbindService();
        setChanged();
        notifyObservers(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        connect(session);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // A resumed session is handled exactly like a newly started one.
        connect(session);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        disconnect();
    }

    /**
     * Only started, resumed and ended sessions are acted on. A failed start or resume, an ending
     * session, or a suspension leaves the connection state unchanged.
     */
    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
    //endregion
}
