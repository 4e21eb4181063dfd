/*
 * Sets up the app's intro screen. It fills the shared MetroStartupInfo settings and the streaming,
 * on-demand and Chromecast service classes, then runs the base intro setup and asks the
 * application to initialise the framework. It also listens for a package-scoped
 * clear-activity-stack broadcast so the screen can be closed from elsewhere. The receiver is
 * unregistered at whichever comes first of that broadcast, onStop or onDestroy.
 */
package com.torberex.triplem.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.torberex.triplem.R;
import com.torberex.triplem.services.TripleMOnDemandService;
import com.torberex.triplem.services.TripleMStreamingService;
import com.lantevo.base.activities.IntroActivity;
import com.lantevo.base.services.MetroChromecastStreamingService;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;

public class TripleMIntroActivity extends IntroActivity {

    /**
     * Set to null after unregistering, so the later null checks skip it, because unregistering an
     * already removed receiver makes Android throw IllegalArgumentException.
     */
    BroadcastReceiver clearActivityStackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(clearActivityStackReceiver != null) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
            // Closes the intro screen each time the broadcast arrives.
            finish();
        } };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter stackFilter = new IntentFilter();
        // The action is prefixed with the app's own package name, for example
        // "<package>.ACTION_CLEAR_ACTIVITY_STACK", so it only matches broadcasts sent with that
        // exact name.
        stackFilter.addAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        // Because onStop removes this registration, the screen stops reacting to the broadcast
        // once it is no longer visible.
        registerReceiver(clearActivityStackReceiver, stackFilter);
    }

    @Override
    public void setupFramework() {
        // metroApp is inherited; when it is null, no settings or services are configured and the
        // framework is not initialised.
        if(metroApp != null) {
            Log.i("METRO_APPS", "setupFramework");
            // The static settings are filled first, so they are in place before
            // super.setupFramework() and initFramework run.
            MetroStartupInfo.setAppId("triplem");
            MetroStartupInfo.setAppName("Triple M");
            MetroStartupInfo.setAppNameBeta("Triple M Beta");
            MetroStartupInfo.setConfigResourceId(R.raw.triplem_android_config_4_4);
            MetroStartupInfo.setConfigUrl("https://apps1.config.example/startup/sca/metro_4_4/triplem_android_config_4_4.xml");
            MetroStartupInfo.setStationsFileUrl("https://apps1.config.example/startup/torberex/triplem_stations_4_0.xml");
            MetroStartupInfo.setStationsResourceId(R.raw.triplem_metro_stations_4);
            MetroStartupInfo.setIntroActivityClass(TripleMIntroActivity.class);
            MetroStartupInfo.setNetwork("mmm");
            MetroStartupInfo.setNetworkName("Triple M");
            MetroStartupInfo.setNetworkQuery(MetroQueryUtils.getNetworkSettingQuery());
            MetroStartupInfo.setDynamicLinkDefaultUrl("station.example");
            MetroStartupInfo.setDynamicLinkTestUrl("stationbeta.page.link");

            // Class objects are passed rather than instances.
            metroApp.setStreamingService(TripleMStreamingService.class);
            metroApp.setOnDemandService(TripleMOnDemandService.class);
            metroApp.setChromecastServiceClass(MetroChromecastStreamingService.class);
            // Base setup runs before metroApp.initFramework(this), which receives this activity.
            super.setupFramework();
            metroApp.initFramework(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(clearActivityStackReceiver != null) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(clearActivityStackReceiver != null) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }
}
