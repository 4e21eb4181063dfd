package com.renvolia.framework.notification;

import android.graphics.Bitmap;

/**
 * The player notification as the services and binders drive it.
 */
public interface AimPlayerNotificationProtocol {

    void createNotification(int id, int smallImageId, Bitmap largeImage, String subText, String line1, String line2, boolean playing, boolean paused);

    /**
     * Refreshes the content; a notification that is not showing stays hidden until showNotification().
     */
    void updateNotification(int id, int smallImageId, Bitmap largeImage, String subText, String line1, String line2, boolean playing, boolean paused);

    void cancel(int id);

    void setOnDemand(boolean onDemand);

    void setTickerText(String tickerText);

    void showNotification();
}
