/*
 * Runs a bound Android service that turns notification and media-button intents into commands on
 * the AimChromecast singleton while a cast session is connected. It also keeps the current
 * notification text, small icon and large image in fields. It pushes those fields to an
 * AimPlayerNotificationProtocol and to the system remote controls: a media session on Android O
 * and later, a RemoteControlClient before that. Callers must call setNotificationBuilder and
 * addMediaButtons before an init method builds the notification. They must call initRemoteControl
 * before a refresh on older devices. Binding registers the service for audio events so that it can
 * drop the notification when playback goes idle.
 */
package com.renvolia.framework.chromecast;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.notification.AimPlayerNotification;
import com.renvolia.framework.notification.AimPlayerNotificationProtocol;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.AudioService;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.player.MediaButtonHelper;
import com.renvolia.framework.player.RemoteControlClientCompat;
import com.renvolia.framework.player.RemoteControlHelper;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.BitmapCacheManager;
import com.renvolia.framework.utils.MediaSessionHandler;
import com.renvolia.framework.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Inherits service behaviour from AudioService and, as an AudioEventListener, receives state
 * changes from the cast singleton between onBind and onDestroy.
 */
public class AimChromecastService extends AudioService implements AudioEventListener {

    /**
     * A single fixed id is used for every update and cancel, so each call replaces or removes the
     * same notification instead of adding a new one.
     */
    protected final static int NOTIFICATION_ID = 12345678;
    private static final String TAG = "AimChromecastService";
    protected AudioManager audioManager = null;
    private Bitmap notificationLargeImage;
    private Bitmap mDummyAlbumArt;
    private String notificationLine1;
    private String notificationLine2;
    private AimPlayerNotificationProtocol notify;
    /**
     * One binder per service instance, returned from every onBind call.
     */
    private IBinder mBinder = new ChromecastBinder();
    /**
     * Live init methods pass mediaButtonConfig to the builder, and the OnDemand variants pass
     * mediaButtonOnDemandConfig. Each is read only when an init method runs.
     */
    private MediaButtonConfig mediaButtonConfig, mediaButtonOnDemandConfig;
    private AimPlayerNotification.Builder notificationBuilder;
    private BitmapCacheManager bitmapCacheManager;
    /**
     * Read only by audioEventReceived. A STOP action overwrites it with the negation of
     * useNewNotificationBehaviour, so a value set through the setter does not survive a STOP.
     */
    private boolean cancelNotificationOnStop;
    /**
     * Default small icon, kept until an updateNotification overload that takes imgId replaces it.
     */
    private int notificationSmallImageId = R.drawable.status;
    /**
     * Controls artwork both in the pre-O metadata editor and in the media session metadata.
     */
    private boolean applyImageToRemoteControl = true;
    /**
     * Static, so shared by every instance. remoteControlRefreshEnabled gates
     * refreshRemoteControls, and useNewNotificationBehaviour is read on STOP. The init parameters
     * of the same name go to the builder and never change this field.
     */
    public static boolean focusHandlingEnabled = true, remoteControlRefreshEnabled = true, useNewNotificationBehaviour;
    private ComponentName mMediaButtonReceiverComponent;
    /**
     * Replaced with a new client on every pre-O refresh; the component it targets comes from
     * initRemoteControl.
     */
    private RemoteControlClientCompat mRemoteControlClientCompat;

    public void setCancelNotificationOnStop(boolean cancelNotificationOnStop) {
        this.cancelNotificationOnStop = cancelNotificationOnStop;
    }

    public void setApplyImageToRemoteControl(boolean applyImageToRemoteControl) {
        this.applyImageToRemoteControl = applyImageToRemoteControl;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind registers this service as a listener; onDestroy undoes it.
        AimChromecast.getInstance().addAudioEventListener(this);

        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The URL-based updateNotification overloads read this cache, and Android runs onCreate
        // before any call can reach them.
        bitmapCacheManager = BitmapCacheManager.getInstance();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public void onDestroy() {
        // The cast singleton outlives the service, so a destroyed service stops hearing its events.
        AimChromecast.getInstance().removeAudioEventListener(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        // Actions are ignored unless a cast session is connected. Each is matched as the runtime
        // class's package name plus a suffix. For example, an instance of this class answers
        // "com.renvolia.framework.chromecast.action.PLAY", while a subclass in another package
        // answers its own package's prefix.
        if (intent != null && AimChromecast.getInstance().isConnected()) {
            String action = intent.getAction();
            Log.d(TAG, "action: " + action);
            Log.d(TAG, "package: " + getClass().getPackage().getName());
            if (action != null) {
                if (action.equals(getClass().getPackage().getName() + ".action.PLAY")) {
                    Log.d(TAG, "ACTION_PLAY");
                    AimChromecast.getInstance().play();
                } else if (action.equals(getClass().getPackage().getName() + ".action.STOP")) {
                    Log.d(TAG, "ACTION_STOP");
                    AimChromecast.getInstance().stop();
                    // only cancel the notification on stop if the app is not using the new notification system
                    cancelNotificationOnStop = !useNewNotificationBehaviour;
                } else if (action.equals(getClass().getPackage().getName() + ".action.PAUSE_ONDEMAND")) {
                    Log.d(TAG, "ACTION_PAUSE");
                    AimChromecast.getInstance().pauseResumeOnDemand();
                } else if (action.equals(getClass().getPackage().getName() + ".action.PLAY_PAUSE")) {
                    Log.d(TAG, "ACTION_PLAY_PAUSE");
                    // Live streams toggle between stop and play. On-demand content toggles pause
                    // through pauseResumeOnDemand.
                    if (AimChromecast.getInstance().isLive()) {
                        if (AimChromecast.getInstance().isPlaying()) AimChromecast.getInstance().stop();
                        else AimChromecast.getInstance().play();
                    } else AimChromecast.getInstance().pauseResumeOnDemand();
                } else if (action.equals(getClass().getPackage().getName() + ".action.NEXT")) {
                    Log.d(TAG, "ACTION_NEXT");
                    AimChromecast.getInstance().next();
                } else if (action.equals(getClass().getPackage().getName() + ".action.PREVIOUS")) {
                    Log.d(TAG, "ACTION_PREVIOUS");
                    AimChromecast.getInstance().previous();
                } else if (action.equals(getClass().getPackage().getName() + ".action.FORWARD")) {
                    Log.d(TAG, "ACTION_FORWARD");
                    AimChromecast.getInstance().forward();
                } else if (action.equals(getClass().getPackage().getName() + ".action.REWIND")) {
                    Log.d(TAG, "ACTION_REWIND");
                    AimChromecast.getInstance().rewind();
                } else if (action.equals(getClass().getPackage().getName() + ".action.CLOSE")) {
                    Log.d(TAG, "ACTION_CLOSE");
                    AimChromecast.getInstance().close();
                }
            }
        }
        // NOT_STICKY means the system does not recreate the service with a null intent after
        // killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Returns null until an init method has run with a builder set.
     */
    public AimPlayerNotificationProtocol getNotification() {
        return notify;
    }

    public void setNotificationBuilder(AimPlayerNotification.Builder b) {
        notificationBuilder = b;
    }

    public void updateNotification(String line1) {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        this.notificationLine1 = line1;
        // Playing and paused are read at the moment of the call, so calling again after a state
        // change is what updates the notification's buttons.
        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    public void updateNotification(int imgId, Bitmap image) {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        this.notificationSmallImageId = imgId;
        this.notificationLargeImage = image;
        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    public void updateNotification(int imgId, Bitmap image, String line1, String line2) {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        this.notificationSmallImageId = imgId;
        this.notificationLargeImage = image;
        this.notificationLine1 = line1;
        this.notificationLine2 = line2;
        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    /**
     * This overload skips the isInitialised check. On a cache hit the fields are stored and pushed
     * to the notification and remote controls. On a miss the image reaches the notification
     * through updateNotification(Bitmap) once the download finishes.
     */
    public void updateNotification(int imgId, String imgURL, String line1, String line2) {
        this.notificationSmallImageId = imgId;
        this.notificationLine1 = line1;
        this.notificationLine2 = line2;
        // If the download fails, onPostExecute passes null to updateNotification(Bitmap), which
        // clears the stored large image. On a miss the new text also reaches the notification only
        // at that later push.
        final Bitmap artworkImage = bitmapCacheManager.getBitmapFromMemCache(imgURL);
        if (artworkImage != null) {
            notificationLargeImage = artworkImage;
            if (notify != null)
                notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        }
        else new SetNotificationLargeBitmapFromUrlTask().execute(imgURL);

        refreshRemoteControls();
    }

    /**
     * Only this overload passes a subtext. It is not stored, so any later update from another
     * overload sends null and drops it.
     */
    public void updateNotification(int imgId, Bitmap image, String line1, String line2, String subtext) {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        this.notificationSmallImageId = imgId;
        this.notificationLargeImage = image;
        this.notificationLine1 = line1;
        this.notificationLine2 = line2;
        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, subtext, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    /**
     * This overload never calls the notification itself. On a cache hit the image waits for the
     * next push; on a miss the download task pushes it. It also skips the isInitialised check.
     */
    public void updateNotification(int imgId, String imgURL) {
        this.notificationSmallImageId = imgId;
        final Bitmap artworkImage = bitmapCacheManager.getBitmapFromMemCache(imgURL);
        if (artworkImage != null) notificationLargeImage = artworkImage;
        else new SetNotificationLargeBitmapFromUrlTask().execute(imgURL);

        refreshRemoteControls();
    }

    public void updateNotification(Bitmap image) {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        this.notificationLargeImage = image;
        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    /**
     * Re-sends the stored state unchanged, for instance after a play or pause changes what the
     * buttons should show.
     */
    public void updateNotification() {
        if (!AimChromecast.getInstance().isInitialised())
            return;

        if (notify != null)
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, null, notificationLine1, notificationLine2, AimChromecast.getInstance().isPlaying(), AimChromecast.getInstance().isPaused());
        refreshRemoteControls();
    }

    /**
     * @param config The manual input of the mediaButton we want to display in the notification
     */
    public void addMediaButtons(MediaButtonConfig config) {
        mediaButtonConfig = config;
    }

    public void addOnDemandMediaButtons(MediaButtonConfig config) {
        mediaButtonOnDemandConfig = config;
    }

    /**
     * Does nothing when no builder is set. The builder is shared and mutated, so channel id,
     * service and button config are set again on each call before build. This variant does not set
     * the new-notification flags, so the builder receives no value for them here.
     */
    public void initNotification(Class targetClass, String notificationChannelId, Object options) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonConfig)
                .build(this, targetClass);
    }

    /**
     * Same as initNotification, but it uses the on-demand button config and marks the built
     * notification as on-demand after building.
     */
    public void initNotificationOnDemand(Class targetClass, String notificationChannelId, Object options) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonOnDemandConfig)
                .build(this, targetClass);
        notify.setOnDemand(true);
    }

    /**
     * Also forwards both notification behaviour flags to the builder. It sets neither the static
     * useNewNotificationBehaviour field nor the on-demand mark.
     */
    public void initNotification(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour, boolean showNewNotificationInForeground) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .setShowNewNotificationInForeground(showNewNotificationInForeground)
                .build(this, targetClass);
    }

    public void initNotificationOnDemand(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour, boolean showNewNotificationInForeground) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonOnDemandConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .setShowNewNotificationInForeground(showNewNotificationInForeground)
                .build(this, targetClass);
        notify.setOnDemand(true);
    }

    public void initNotification(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .build(this, targetClass);
    }

    public void initNotificationOnDemand(Class targetClass, String notificationChannelId, Object options, boolean useNewNotificationBehaviour) {
        if (notificationBuilder == null) {
            return;
        }
        notify = notificationBuilder.setChannelId(notificationChannelId).setService(this)
                .setMediaButtonConfig(mediaButtonOnDemandConfig)
                .setUseNewNotificationBehaviour(useNewNotificationBehaviour)
                .build(this, targetClass);
        notify.setOnDemand(true);
    }

    /**
     * Returns early when not connected. On O and later the update goes to the media session.
     * Before O, a new RemoteControlClientCompat is built, registered and filled each time, using
     * the component from initRemoteControl. On both paths the artwork is mDummyAlbumArt, never the
     * downloaded notification image.
     */
    public void refreshRemoteControls() {
        if (!AimChromecast.getInstance().isConnected())
            return;
        if (remoteControlRefreshEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updateMediaSessionMetadata(notificationLine1, notificationLine2, mDummyAlbumArt);
            } else {
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(mMediaButtonReceiverComponent);
                mRemoteControlClientCompat = new RemoteControlClientCompat(PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0));
                MediaButtonHelper.registerMediaButtonEventReceiverCompat(audioManager, mMediaButtonReceiverComponent);
                RemoteControlHelper.registerRemoteControlClient(audioManager, mRemoteControlClientCompat);
                // Before O the transport controls only offer play and stop, matching the two
                // states set just below.
                mRemoteControlClientCompat.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY | RemoteControlClient.FLAG_KEY_MEDIA_STOP);
                if (AimChromecast.getInstance().isPlaying()) mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                else mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
                RemoteControlClientCompat.MetadataEditorCompat metadataEditor = mRemoteControlClientCompat.editMetadata(true);
                metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, notificationLine1);
                metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, notificationLine2);
                if (applyImageToRemoteControl) metadataEditor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, mDummyAlbumArt);
                metadataEditor.apply();
            }
        }
    }

    /**
     * Posting to the main looper lets callers on any thread use this. The arguments are captured
     * as final values at the time of the call. The LOLLIPOP check always passes here, because the
     * only caller already requires O.
     */
    private void updateMediaSessionMetadata(final String line1, final String line2, final Bitmap art) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        MediaSessionHandler mediaSessionHandler = MediaSessionHandler.getInstance(MainApplication.getInstance());
                        mediaSessionHandler.setActive();
                        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
                        if (AimChromecast.getInstance().isLive()) {
                            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(AimChromecast.getInstance().isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime()).setActions(567).build();
                            mediaSessionHandler.setPlaybackState(state);
                        } else {
                            // Paused takes precedence over playing. For example, isPaused true
                            // with isPlaying true gives STATE_PAUSED, and both false gives
                            // STATE_STOPPED.
                            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(AimChromecast.getInstance().isPaused() ? PlaybackStateCompat.STATE_PAUSED : (AimChromecast.getInstance().isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_STOPPED), PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime()).setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_PLAY_PAUSE).build();
                            mediaSessionHandler.setPlaybackState(state);
                        }
                        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, Utils.isEmpty(line1) ? "-" : line1);
                        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, Utils.isEmpty(line2) ? "-" : line2);
                        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, Utils.isEmpty(line1) ? "-" : line1);
                        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, Utils.isEmpty(line2) ? "-" : line2);
                        // A recycled bitmap is skipped, since drawing one throws.
                        if (applyImageToRemoteControl && art != null && !art.isRecycled()) metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art);
                        // put the metadata into the mediaSession
                        mediaSessionHandler.setMetadata(metadataBuilder.build());
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run before a pre-O refresh, which needs the receiver component. The launcher drawable
     * decoded here is the artwork for every remote control refresh.
     */
    public void initRemoteControl(Class mediaButtonReceiverClass) {
        mDummyAlbumArt = BitmapFactory.decodeResource(this.getResources(), R.drawable.launcher);
        mMediaButtonReceiverComponent = new ComponentName(this, mediaButtonReceiverClass);
    }

    /**
     * The ticker is set before showing. Without an init method having built the notification, this
     * does nothing.
     */
    public void showNotification(String tickerText) {
        if (notify == null)
            return;
        notify.setTickerText(tickerText);
        notify.showNotification();
    }

    /**
     * cancels the notification by its id
     */
    public void cancelNotification() {
        if (notify != null)
            notify.cancel(NOTIFICATION_ID);
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        // The notification is cancelled only when the player reaches IDLE and the flag is set;
        // other states leave it alone.
        if (event.state == StreamingApplication.PlayerState.IDLE && cancelNotificationOnStop)
            cancelNotification();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task releases the cast singleton's resources and stops this service.
        AimChromecast.getInstance().cleanUp();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * The commands onStartCommand sends to the cast singleton, plus three state queries. This
     * class does not implement it.
     */
    public interface AimChromecastServiceInterface {
        void play();

        void stop();

        void pauseResumeOnDemand();

        void next();

        void previous();

        void forward();

        void rewind();

        void close();

        void cleanUp();

        boolean isPlaying();

        boolean isConnected();

        boolean isPaused();
    }

    /**
     * Downloads artwork off the main thread, then hands the result back through
     * updateNotification(Bitmap).
     */
    class SetNotificationLargeBitmapFromUrlTask extends AsyncTask<String, Void, Bitmap> {

        // background thread
        @Override
        protected Bitmap doInBackground(String... stringUrl) {
            try {
                URL url = new URL(stringUrl[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    try {
                        Bitmap b = BitmapFactory.decodeStream(in);
                        // Only successfully decoded bitmaps are cached, so after a failure a later
                        // call with the same URL tries the download again.
                        if (b != null) // cache our bitmap
                            bitmapCacheManager.addBitmapToMemoryCache(stringUrl[0], b);
                        return b;
                    } finally {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                return null;
            } catch (java.lang.Error e) {
                System.gc();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread and forwards the result even when it is null.
            updateNotification(bitmap);
        }

    }

    /**
     * getService is package-private, so only code in this package can reach the service instance
     * through the binder.
     */
    public class ChromecastBinder extends Binder {
        AimChromecastService getService() {
            // Return this instance so clients can call public methods
            return AimChromecastService.this;
        }
    }
}
