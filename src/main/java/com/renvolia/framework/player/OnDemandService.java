package com.renvolia.framework.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the episode player. Clients bind it for its OnDemandServiceBinder; notifications and media
 * buttons start it with "<package>.action.PLAY", ".STOP", ".PAUSE_ONDEMAND" (subclasses add more).
 */
public class OnDemandService extends AudioService {

    private static AudioLibrary audioLibrary = AudioLibrary.EXO;
    private OnDemandServiceBinder binder;

    public static void setAudioLibrary(AudioLibrary library) {
        audioLibrary = library;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        switch (audioLibrary) {
            case EXO:
                binder = new OnDemandServiceBinderExo(this);
                break;
        }
        binder.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * PLAY resumes a paused episode, else goes through the application when it handles play requests.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            if (action.equals(getPackageName() + ".action.PLAY")) {
                AudioServiceListener listener = getAudioServiceListener();
                if (binder.isPaused()) {
                    binder.resume();
                } else if (listener != null) {
                    listener.startOnDemand();
                } else {
                    binder.startStreaming();
                }
            } else if (action.equals(getPackageName() + ".action.STOP")) {
                binder.stopStreaming();
            } else if (action.equals(getPackageName() + ".action.PAUSE_ONDEMAND") && !binder.isPaused()) {
                binder.pause();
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
