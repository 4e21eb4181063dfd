/*
 * Receives push messages, pulls optional routing keys from the data payload, and posts a system
 * notification that opens MainActivity with those keys as extras. An image URL may come from the
 * data or from the notification part. If there is one, Glide loads the bitmap asynchronously and
 * the notification is posted from the load callback, with the image on success or without it on
 * failure; otherwise it is posted at once. sendNotification builds the tap intent, ensures the
 * channel exists on Android O and later, and always reuses notification id 0.
 */
package com.lantevo.base.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.utils.MetroStartupInfo;

public class MetroFirebaseMessaging extends FirebaseMessagingService {
    /**
     * A field, not a local. It is reset for each message, so a message without any show key leaves
     * it null.
     */
    private String showId = null;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        Log.d("METRO_APPS", "Message data payload: " + remoteMessage.getData());

        // Every value but showId is a final local so the anonymous Glide target can capture it.
        // imageUrl stays mutable because the notification part may still supply it.
        String imageUrl;
        final String launchPage;
        final String launchUrl;
        final String episodeId;
        final String analyticsId;

        if (remoteMessage.getData().containsKey("imageUrl"))
            imageUrl = remoteMessage.getData().get("imageUrl");
        else
            imageUrl = null;

        if (remoteMessage.getData().containsKey("launchPage"))
            launchPage = remoteMessage.getData().get("launchPage");
        else
            launchPage = null;

        if (remoteMessage.getData().containsKey("launchUrl"))
            launchUrl = remoteMessage.getData().get("launchUrl");
        else
            launchUrl = null;

        // Show key precedence is showId, then omnyPlaylistId, then showSlug. A message carrying
        // both omnyPlaylistId and showSlug uses the omnyPlaylistId value.
        if (remoteMessage.getData().containsKey("showId")) {
            showId = remoteMessage.getData().get("showId");
        } else if (remoteMessage.getData().containsKey("omnyPlaylistId")) {
            showId = remoteMessage.getData().get("omnyPlaylistId");
        } else if (remoteMessage.getData().containsKey("showSlug")) {
            showId = remoteMessage.getData().get("showSlug");
        } else {
            showId = null;
        }

        if (remoteMessage.getData().containsKey("episodeId"))
            episodeId = remoteMessage.getData().get("episodeId");
        else
            episodeId = null;

        if (remoteMessage.getData().containsKey("analyticsId"))
            analyticsId = remoteMessage.getData().get("analyticsId");
        else
            analyticsId = null;

        // The data payload's imageUrl wins; the notification part's image is used only when the
        // data has none.
        if (imageUrl == null && remoteMessage.getNotification() != null && remoteMessage.getNotification().getImageUrl() != null)
            imageUrl = remoteMessage.getNotification().getImageUrl().toString();

        if (imageUrl != null) {
            try {
                // Loading is asynchronous, so this method returns before the notification appears.
                // The callbacks read the showId field at the moment they run, not a value captured
                // here.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Title and body fall back to empty strings for data-only messages
                                // that have no notification part.
                                sendNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : "", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", resource, launchPage, showId, episodeId, analyticsId, launchUrl);
                            }

                            // Nothing is held by this target, so a cleared load needs no cleanup.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed download still posts the notification, only without the
                                // large icon.
                                sendNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : "", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", null, launchPage, showId, episodeId, analyticsId, launchUrl);
                            }
                        });
            } catch (Exception ex) {
                // Covers failures thrown while setting up the load, again posting without an
                // image.
                sendNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : "", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", null, launchPage, showId, episodeId, analyticsId, launchUrl);
            }
        } else {
            sendNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : "", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", null, launchPage, showId, episodeId, analyticsId, launchUrl);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String messageTitle, String messageBody, Bitmap image, String launchPage, String showId, String episodeId, String analyticsId, String launchUrl) {
        // Any of these extras may be null; MainActivity receives all six keys either way.
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("launchPage", launchPage);
        intent.putExtra("showId", showId);
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("analyticsId", analyticsId);
        intent.putExtra("textBody", messageBody);
        intent.putExtra("launchUrl", launchUrl);

        // Every message uses request code 0. FLAG_UPDATE_CURRENT therefore replaces the extras of
        // an earlier pending intent with this message's, and FLAG_ONE_SHOT lets it fire only once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder and the channel use the same id, so the notification lands in the channel
        // created below.
        final String channelId = getString(R.string.common_google_play_services_notification_channel_name);
        final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.status)
                        .setLargeIcon(image)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not duplicate it, so this
            // runs on every message. Any exception is ignored and the notification is still
            // posted.
            final NotificationChannel channel = new NotificationChannel(channelId,
                    MetroStartupInfo.getAppName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {

            }
        }

        // A fixed id means each new notification replaces the previous one rather than stacking.
        final int notificationId = 0;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
