/*
 * Lets the base on-demand player service handle each start command first. It then maps the
 * play-pause, next and previous actions onto the application's on-demand playback methods.
 */
package com.lantevo.base.services;

import android.content.Intent;
import android.util.Log;

import com.lantevo.base.MetroMainApplication;
import com.renvolia.framework.player.OnDemandService;

public class MetroOnDemandService extends OnDemandService {
    MetroMainApplication app;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass runs first and its result is returned on every path, so restart behaviour
        // is decided there.
        int response = super.onStartCommand(intent, flags, startId);

        // A null intent carries no action to handle.
        if (intent == null) {
            return response;
        }

        try {
            final String action = intent.getAction();
            if (action != null) {
                Log.d("METRO_APPS", "MetroOnDemandService action: " + action);
                app = MetroMainApplication.getInstance();
                if (action.equals(getPackageName() + ".action.PLAY_PAUSE")) {
                    app.pauseResumeOnDemand();
                } else if (action.equals(getPackageName() + ".action.NEXT")) {
                    app.nextOnDemand();
                }
                if (action.equals(getPackageName() + ".action.PREVIOUS")) {
                    app.previousOnDemand();
                }
            }
        } catch (Exception ex) {
            Log.e("METRO_APPS", "MetroOnDemandService error: " + ex.getMessage());
        }

        return response;
    }
}
