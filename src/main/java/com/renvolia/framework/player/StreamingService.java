package com.renvolia.framework.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the live stream player. Clients bind it for its StreamingServiceBinder; the notification's
 * buttons start it with "<package>.action.PLAY" and ".STOP".
 */
public class StreamingService extends AudioService {

    private static AudioLibrary audioLibrary = AudioLibrary.EXO;
    private StreamingServiceBinder binder;

    public static void setAudioLibrary(AudioLibrary library) {
        audioLibrary = library;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        switch (audioLibrary) {
            case EXO:
                binder = new StreamingServiceBinderExo(this);
                break;
        }
        binder.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * PLAY goes through the application when it handles play requests, so its own start rules apply.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            AudioServiceListener listener = getAudioServiceListener();
            if (action.equals(getPackageName() + ".action.PLAY")) {
                if (listener != null) {
                    listener.startStreaming();
                } else {
                    binder.startStreaming();
                }
            } else if (action.equals(getPackageName() + ".action.STOP")) {
                binder.stopStreaming();
            }
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        binder.clean();
        super.onDestroy();
    }
}
