/*
 * Sends analytics events to Firebase Analytics through one lazily created shared instance, which
 * reads an on/off switch from the application config when it is first created. The sendEvent
 * overloads put optional parameters in a Bundle and call logEvent. When useFirebaseAnalytics is
 * false they only log to Logcat. The sendAnalytics helpers read the current state from the
 * application object (podcast item, live feed, hero station, audio mode, network type) into the
 * bundle, then pass it to sendEvent. MetroMainApplication.getInstance must already return the
 * running application when getInstance is first called, because its fields are read right away.
 */
package com.lantevo.base.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.utils.ConnectivityUtils;
import com.lantevo.base.utils.MetroModelUtils;
import com.renvolia.framework.player.OnDemandInfo;

import java.util.concurrent.TimeUnit;

public class FirebaseAnalyticsManager {
    /**
     * Created on the first getInstance call and reused afterwards. Each later caller shares the
     * same switch and Firebase handle.
     */
    private static FirebaseAnalyticsManager instance;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts true and is only ever turned off, once, in getInstance. Nothing here turns it back
     * on.
     */
    private boolean useFirebaseAnalytics = true;


    private MetroMainApplication metroApp;

    protected FirebaseAnalyticsManager() {

    }

    public static FirebaseAnalyticsManager getInstance() {
        if (instance == null) {
            Log.d("METRO_APPS", "Creating Analytics Manager");
            instance = new FirebaseAnalyticsManager();
            instance.metroApp = MetroMainApplication.getInstance();

            // If the config is not loaded yet, the value stays null and analytics stays enabled
            // for the lifetime of the instance.
            String firebaseAnalyticsEnabled = null;
            if (instance.metroApp.config != null)
                firebaseAnalyticsEnabled = instance.metroApp.config.getValue("analytics", "firebaseAnalyticsEnabled");
            // Only the literal false, in any case, disables sending. A missing key or any other
            // value, such as no or 0, leaves it on.
            if (firebaseAnalyticsEnabled != null && firebaseAnalyticsEnabled.equalsIgnoreCase("false")) {
                instance.useFirebaseAnalytics = false;
            }

            // The Firebase handle is fetched even when sending is disabled, so the field is always
            // set once getInstance returns.
            instance.firebaseAnalytics = FirebaseAnalytics.getInstance(instance.metroApp.getApplicationContext());
            Log.d("METRO_APPS", "useFirebaseAnalytics: " + instance.useFirebaseAnalytics);
        }
        return instance;
    }

    /**
     * Sends the screen enum's toString text. A null screen is passed on as null, which leaves the
     * ScreenName parameter out of the bundle.
     */
    public void sendEvent(ScreenName screenName, EventName eventName) {
        sendEvent(screenName != null ? screenName.toString() : null, eventName.toString());
    }

    /**
     * Both arguments may be null. A null screen just skips that parameter, and a null event name
     * logs a message and sends nothing.
     */
    public void sendEvent(String screenName, String eventName) {
        Log.d("METRO_APPS", "sendEvent(" + screenName + ", " + eventName + ", )");

        if (useFirebaseAnalytics) {
            Bundle bundle = new Bundle();
            if (screenName != null)
                bundle.putString("ScreenName", screenName);

            if (eventName != null) {
                Log.d("METRO_APPS", "firebase sendEvent : " + eventName + " " + bundle.toString());

                // logEvent receives the bundle with at most the ScreenName entry.
                if (firebaseAnalytics != null)
                    firebaseAnalytics.logEvent(eventName, bundle);
            } else
                Log.d("METRO_APPS", "firebase sendEvent : action null " + bundle.toString());
        }
    }


    /**
     * The caller's bundle is sent as given. Nothing is added here, which is why the sendAnalytics
     * helpers fill it completely before calling.
     */
    public void sendEvent(EventName eventName, Bundle bundle) {
        if (useFirebaseAnalytics && eventName != null) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName.toString(), bundle);

                Log.d("METRO_APPS", "firebase sendEvent : " + eventName.toString() + " " + bundle.toString());
            } else {
                Log.d("METRO_APPS", "firebase sendEvent : firebaseAnalytics null");
            }
        }
    }

    /**
     * Differs from the overload above: it calls FirebaseAnalytics.getInstance on the application
     * each time instead of using the stored field.
     */
    public void sendEvent(EventName eventName, Bundle bundle, boolean newEvent) {

        if (useFirebaseAnalytics && eventName != null) {

            if (newEvent) {
                // Sets the session timeout to 60 minutes (3,600,000 ms) before logging, so the
                // event counts against that timeout.
                FirebaseAnalytics.getInstance(MetroMainApplication.getInstance()).setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(60));
            }
            FirebaseAnalytics.getInstance(MetroMainApplication.getInstance()).logEvent(eventName.toString(), bundle);

            Log.d("METRO_APPS", "firebase sendEvent : " + eventName.toString() + " " + bundle.toString());
        }
    }


    /**
     * Chooses a ShowName for the bundle. The current podcast's show wins, and if there is none,
     * the live feed's current show is used. If neither exists, no ShowName is added.
     */
    public void sendAnalyticsWithParams(ScreenName screenname, EventName eventname) {
        Bundle bundle = new Bundle();
        if (metroApp.podcastItem != null && metroApp.podcastItem.show != null) {
            bundle.putString("ShowName", metroApp.podcastItem.show.name);
        } else {
            if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
                bundle.putString("ShowName", metroApp.nowLiveFeed.getCurrentShow().showName);
            }
        }
        sendAnalyticsWithBasicParams(screenname, eventname, bundle);
    }

    /**
     * Adds the shared context parameters (ScreenName, Station, ListenMethod and episode Title) to
     * the caller's bundle and sends it. A null bundle sends nothing.
     */
    public void sendAnalyticsWithBasicParams(ScreenName screenname, EventName eventname, Bundle bundle) {
        if (bundle == null)
            return;

        // Unlike sendEvent(ScreenName, EventName), screenname is not null-checked here; callers
        // must pass a screen.
        bundle.putString("ScreenName", screenname.toString());

        if (metroApp.heroStation != null)
            bundle.putString("Station", metroApp.heroStation.name);

        // ListenMethod comes from the application analytics object and is omitted when that
        // reports no mode.
        String audioMode = getCurrentAudioMode();
        if(audioMode!=null){
            bundle.putString("ListenMethod", audioMode);
        }

        // The title text comes from MetroModelUtils, not straight from the podcast item.
        if (metroApp.podcastItem != null)
            bundle.putString("Title", MetroModelUtils.getValidEpisodeNameForAnalytics(metroApp.podcastItem));

        sendEvent(eventname,bundle);
    }

    /**
     * Builds the STREAM_ERROR bundle for live playback. Each parameter is added only when its
     * source is present, so the event is still sent with an empty bundle.
     */
    public void sendAnalyticsStreamError(String errorDescription,String errorTrace){
        Bundle bundle = new Bundle();
        if (metroApp.heroStation != null) {
            bundle.putString("Station", metroApp.heroStation.name);
            bundle.putString("stream_url", metroApp.heroStation.getHQStreamUrl());
        }

        // ConnectivityUtils decides the network description, and a null result leaves network_type
        // out.
        String network =ConnectivityUtils.getNetworkDescription(metroApp) ;
        if(network!=null){
            bundle.putString("network_type",network);
        }

        if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
            bundle.putString("program", metroApp.nowLiveFeed.getCurrentShow().showName);
        }

        if(errorDescription!=null){
            bundle.putString("error_description",errorDescription);
        }
        if(errorTrace!=null){
            bundle.putString("error_trace",errorTrace);
        }

        sendEvent(EventName.STREAM_ERROR, bundle);

    }

    /**
     * Builds the ON_DEMAND_ERROR bundle for podcast playback. podcast_uptime is the stored
     * playback position for the current item, if one is known.
     */
    public void sendAnalyticsOnDemandError(String errorDescription,String errorTrace){
        Bundle bundle = new Bundle();

        if(metroApp.podcastItem!=null) {
            bundle.putString("podcast_name", metroApp.podcastItem.title);
            bundle.putString("podcast_url", metroApp.podcastItem.getAudioUrl());
            OnDemandInfo onDemandInfo = null;
            // The position is looked up by item id only when the item has an audio URL.
            if (metroApp.podcastItem.getAudioUrl() != null) {
                onDemandInfo = metroApp.getOnDemandInfo(metroApp.podcastItem.getId());
            }
            if (onDemandInfo != null) {
                bundle.putLong("podcast_uptime", onDemandInfo.position);
            }
        }

        String network =ConnectivityUtils.getNetworkDescription(metroApp) ;
        if(network!=null){
            bundle.putString("network_type",network);
        }

        if(errorDescription!=null)
            bundle.putString("error_description",errorDescription);
        if(errorTrace!=null)
            bundle.putString("error_trace",errorTrace);

        sendEvent(EventName.ON_DEMAND_ERROR,bundle);


    }
    /**
     * The data source id and URL are put into the bundle as given, even when null. The other
     * parameters are added only when present.
     */
    public void sendAnalyticsDataSourceError(String errorDescription,String errorTrace,String dataSourceId,String dataSourceURL){
        Bundle bundle = new Bundle();

        bundle.putString("datasource_id",dataSourceId);
        bundle.putString("datasource_URL",dataSourceURL);

        OnDemandInfo onDemandInfo = null;
        // metroApp.podcastItem is used here without a null check, so callers must have a current
        // podcast item.
        if (metroApp.podcastItem.getAudioUrl() != null) {
            onDemandInfo = metroApp.getOnDemandInfo(metroApp.podcastItem.getId());
        }
        if (onDemandInfo != null) {
            bundle.putLong("podcast_uptime", onDemandInfo.position);
        }

        String network =ConnectivityUtils.getNetworkDescription(metroApp) ;
        if(network!=null){
            bundle.putString("network_type",network);
        }

        if(errorDescription!=null)
            bundle.putString("error_description",errorDescription);
        if(errorTrace!=null)
            bundle.putString("error_trace",errorTrace);

        sendEvent(EventName.DATA_SOURCE_ERROR,bundle);

    }

    /**
     * Converts the application's current audio mode to text, or returns null if the application,
     * its analytics object or the mode is missing.
     */
    public String getCurrentAudioMode(){
        if(metroApp!=null && metroApp.analytics!=null && metroApp.analytics.getCurrentAudioMode()!=null){
            return metroApp.analytics.getCurrentAudioMode().toString();
        }
        return null;
    }
}
