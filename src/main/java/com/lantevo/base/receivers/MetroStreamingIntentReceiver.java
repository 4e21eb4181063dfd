/*
 * Receives audio-becoming-noisy and media-button broadcasts and reduces each to an action suffix,
 * or to none. A suffix is appended to the app's package name to form the action of a service
 * intent. The intent is limited to this app's package and passed to startService. Any exception
 * thrown along the way is printed and the method returns normally.
 */
package com.lantevo.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.KeyEvent;

import com.lantevo.base.MetroMainApplication;

/**
 * Live-stream twin of MetroOnDemandIntentReceiver: turns noisy-audio and media-button broadcasts into
 * "<package>.action.PLAY" or "<package>.action.STOP" service intents. A live stream is stopped rather
 * than paused, so play/pause toggles between the two.
 */
public class MetroStreamingIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = null;
            // A noisy-audio broadcast, such as headphones being unplugged, stops the stream.
            if (intent != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                action = ".action.STOP";
            } else if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                // Only key-down is acted on, so one press does not fire twice.
                if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return;
                }
                // Key codes not listed leave action null, so no service is started.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // The choice uses the application's playing state at the moment of the
                        // press: while playing the press stops, otherwise it plays.
                        action = MetroMainApplication.getInstance().isPlaying() ? ".action.STOP" : ".action.PLAY";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        action = ".action.PLAY";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        action = ".action.STOP";
                        break;
                }
            }
            // A null action means the broadcast was neither of the two handled kinds, or a key
            // with no mapping.
            if (action != null) {
                Log.i("METRO_APPS", "MetroStreamingIntentReceiver " + context.getPackageName() + action);
                Intent streamingIntent = new Intent(context.getPackageName() + action);
                // Restricts resolution of the action to components in this app's own package.
                streamingIntent.setPackage(context.getPackageName());
                context.startService(streamingIntent);
            }
        } catch (Exception ex) {
            // Printing and swallowing the exception keeps a failed broadcast from propagating out
            // of onReceive.
            ex.printStackTrace();
        }
    }
}
