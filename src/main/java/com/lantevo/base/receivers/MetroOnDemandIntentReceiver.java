/*
 * Turns system audio broadcasts into start-service requests aimed at this app's own package. Audio
 * becoming noisy sends a stop action, and media button presses are mapped by key code to
 * play-pause, next, previous, play or pause actions. Each action string is the package name plus a
 * suffix, so a service handling them must match the same strings. Any exception during handling is
 * printed and swallowed.
 */
package com.lantevo.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.KeyEvent;

public class MetroOnDemandIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent onDemandPlayerIntent;
            if (intent != null && intent.getAction() != null && intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.STOP");
                // setPackage limits delivery to components of this app.
                onDemandPlayerIntent.setPackage(context.getPackageName());
                context.startService(onDemandPlayerIntent);
            } else if (intent != null && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    // One press delivers a down event and an up event; acting only on down runs
                    // each press once.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return;
                    }
                    // Key codes not listed below fall through the switch and start nothing.
                    switch (event.getKeyCode()) {
                        // The headset hook and the play-pause key share one toggle action.
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.PLAY_PAUSE");
                            Log.i("METRO_APPS", "MetroOnDemandIntentReceiver " + context.getPackageName() + ".action.PLAY_PAUSE");
                            onDemandPlayerIntent.setPackage(context.getPackageName());
                            context.startService(onDemandPlayerIntent);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.NEXT");
                            Log.i("METRO_APPS", "MetroOnDemandIntentReceiver " + context.getPackageName() + ".action.NEXT");
                            onDemandPlayerIntent.setPackage(context.getPackageName());
                            context.startService(onDemandPlayerIntent);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.PREVIOUS");
                            Log.i("METRO_APPS", "MetroOnDemandIntentReceiver " + context.getPackageName() + ".action.PREVIOUS");
                            onDemandPlayerIntent.setPackage(context.getPackageName());
                            context.startService(onDemandPlayerIntent);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.PLAY");
                            onDemandPlayerIntent.setPackage(context.getPackageName());
                            context.startService(onDemandPlayerIntent);

                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            onDemandPlayerIntent = new Intent(context.getPackageName() + ".action.PAUSE_ONDEMAND");
                            onDemandPlayerIntent.setPackage(context.getPackageName());
                            context.startService(onDemandPlayerIntent);
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            // Catches, among others, a missing extras bundle on a media button intent, so a
            // malformed broadcast does not crash the receiver.
            ex.printStackTrace();
        }
    }
}
