package com.renvolia.framework.player;

import android.content.ComponentName;
import android.media.AudioManager;

public class MediaButtonHelper {

    /**
     * Routes the media buttons to the receiver (systems before media sessions).
     */
    public static void registerMediaButtonEventReceiverCompat(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }
}
