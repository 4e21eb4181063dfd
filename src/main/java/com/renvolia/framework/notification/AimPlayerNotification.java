/*
 * build turns the given texts, icons and play state into a Notification and remembers its id and
 * whether it is playing. showNotification then hands it either to the service's foreground or to
 * the NotificationManager. createNotification always shows the result; updateNotification re-shows
 * only while shown is set, and cancel clears that flag, so an update after cancel does not bring
 * the notification back. On Android O and later, the constructor creates the channel with low
 * importance.
 */
package com.renvolia.framework.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renvolia.framework.R;
import com.renvolia.framework.player.MediaButtonConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Media notification of a player service: the content opens the target activity (without one, the app's
 * launch activity) and each media button
 * sends its action to the service. While playing, the service is kept in the foreground with it.
 * It is posted on the channel id given to the builder, or on "player" without one.
 */
public class AimPlayerNotification implements AimPlayerNotificationProtocol {

    private static final String CHANNEL_ID = "player";

    private final Context context;
    private final String channelId;
    private final Service service;
    private final Class targetClass;
    private final MediaButtonConfig mediaButtonConfig;
    private final boolean useNewNotificationBehaviour;
    private final boolean showNewNotificationInForeground;
    private final NotificationManager notificationManager;
    private boolean onDemand;
    private String tickerText;
    private int id;
    private boolean playing;
    /**
     * This is set by every show and cleared only by cancel.
     */
    private boolean shown;
    private Notification notification;

    private AimPlayerNotification(Context context, Class targetClass, Builder builder) {
        this.context = context;
        this.targetClass = targetClass;
        this.channelId = builder.channelId != null ? builder.channelId : CHANNEL_ID;
        this.service = builder.service;
        this.mediaButtonConfig = builder.mediaButtonConfig;
        this.useNewNotificationBehaviour = builder.useNewNotificationBehaviour;
        this.showNewNotificationInForeground = builder.showNewNotificationInForeground;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so building
            // several instances is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.notification_channel_player), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public void createNotification(int id, int smallImageId, Bitmap largeImage, String subText, String line1, String line2, boolean playing, boolean paused) {
        build(id, smallImageId, largeImage, subText, line1, line2, playing, paused);
        showNotification();
    }

    @Override
    public void updateNotification(int id, int smallImageId, Bitmap largeImage, String subText, String line1, String line2, boolean playing, boolean paused) {
        build(id, smallImageId, largeImage, subText, line1, line2, playing, paused);
        if (shown) {
            showNotification();
        }
    }

    private void build(int id, int smallImageId, Bitmap largeImage, String subText, String line1, String line2, boolean playing, boolean paused) {
        this.id = id;
        this.playing = playing;
        // getLaunchIntentForPackage returns null when the package has no launch activity; the
        // notification then has no content intent.
        Intent contentIntent = targetClass != null ? new Intent(context, targetClass) : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallImageId)
                .setLargeIcon(largeImage)
                .setContentTitle(line1)
                .setContentText(line2)
                .setSubText(subText)
                .setTicker(tickerText)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (contentIntent != null) {
            // These flags bring an existing instance of the activity to the front instead of
            // stacking a new one.
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and replaces its
            // extras; Android 12 and later require a mutability flag.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        List<MediaButtonConfig.Button> buttons = new ArrayList<>();
        // By default only the first button appears in the compact view.
        int[] compactIndexes = {0};
        // A button config wins over the on-demand toggle. Without a config, a live stream gets no
        // buttons at all.
        if (mediaButtonConfig != null) {
            buttons.addAll(mediaButtonConfig.buttons);
            compactIndexes = mediaButtonConfig.compactViewButtonIndexes;
        } else if (onDemand) {
            // The button shows Play while paused and Pause otherwise, and the same action toggles
            // both ways.
            buttons.add(new MediaButtonConfig.Button(paused ? "Play" : "Pause", ".action.PLAY_PAUSE", paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause));
        }
        for (int i = 0; i < buttons.size(); i++) {
            MediaButtonConfig.Button button = buttons.get(i);
            // The action is the package name followed by the button's suffix, for example the
            // package name plus ".action.PLAY_PAUSE".
            Intent intent = new Intent(context.getPackageName() + button.action);
            if (service != null) {
                // When a service is given, the intent is made explicit to that service's class;
                // otherwise it is limited to this app's package.
                intent.setClass(context, service.getClass());
            } else {
                intent.setPackage(context.getPackageName());
            }
            // A distinct request code for each button keeps buttons that share an action from
            // replacing each other's PendingIntent.
            builder.addAction(button.iconId, button.title, PendingIntent.getService(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        List<Integer> shownIndexes = new ArrayList<>();
        for (int index : compactIndexes) {
            // Indexes beyond the button count are dropped. For example, compact indexes {0, 1, 2}
            // with one button give {0}, and the default {0} with no buttons gives an empty array.
            if (index < buttons.size()) {
                shownIndexes.add(index);
            }
        }
        int[] compactView = new int[shownIndexes.size()];
        for (int i = 0; i < compactView.length; i++) {
            compactView[i] = shownIndexes.get(i);
        }
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(compactView));
        notification = builder.build();
    }

    @Override
    public void cancel(int id) {
        if (service != null) {
            // stopForeground(true) removes a notification held by the foreground; cancel then
            // removes one that was only posted.
            service.stopForeground(true);
        }
        notificationManager.cancel(id);
        shown = false;
    }

    @Override
    public void setOnDemand(boolean onDemand) {
        this.onDemand = onDemand;
    }

    @Override
    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
        // The ticker also changes on the notification already built, and it appears there on the
        // next show.
        if (notification != null) {
            notification.tickerText = tickerText;
        }
    }

    /**
     * Under the new behaviour a stopped stream keeps its notification, and a playing one holds the
     * foreground only when showNewNotificationInForeground is set.
     */
    @Override
    public void showNotification() {
        if (notification == null) {
            return;
        }
        // Playing with the old behaviour goes to the foreground. Under the new behaviour without
        // showNewNotificationInForeground, the else branch posts it as an ordinary notification
        // instead.
        if (service != null && playing && (!useNewNotificationBehaviour || showNewNotificationInForeground)) {
            service.startForeground(id, notification);
        } else {
            if (service != null) {
                // stopForeground(false) releases the foreground but leaves the notification up, so
                // notify updates it in place.
                service.stopForeground(false);
            }
            notificationManager.notify(id, notification);
        }
        shown = true;
    }

    /**
     * Every setting is optional. Without a channel id, "player" is used; without a service,
     * buttons target the package and nothing runs in the foreground.
     */
    public static class Builder {
        private String channelId;
        private Service service;
        private MediaButtonConfig mediaButtonConfig;
        private boolean useNewNotificationBehaviour;
        private boolean showNewNotificationInForeground;

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setService(Service service) {
            this.service = service;
            return this;
        }

        public Builder setMediaButtonConfig(MediaButtonConfig mediaButtonConfig) {
            this.mediaButtonConfig = mediaButtonConfig;
            return this;
        }

        public Builder setUseNewNotificationBehaviour(boolean useNewNotificationBehaviour) {
            this.useNewNotificationBehaviour = useNewNotificationBehaviour;
            return this;
        }

        public Builder setShowNewNotificationInForeground(boolean showNewNotificationInForeground) {
            this.showNewNotificationInForeground = showNewNotificationInForeground;
            return this;
        }

        /**
         * targetClass may be null, in which case the content opens the app's launch activity.
         */
        public AimPlayerNotificationProtocol build(Context context, Class targetClass) {
            return new AimPlayerNotification(context, targetClass, this);
        }
    }
}
