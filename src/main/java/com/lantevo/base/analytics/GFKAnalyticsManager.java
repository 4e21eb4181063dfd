/*
 * Reports live-stream listening to a measurement agent (S2SAgent), configured from the analytics
 * section of the application config. Each sendPlay first runs initGFK. initGFK re-reads the
 * config, fills the placeholders in the media id and config URL, sets gfkEnabled and creates a
 * fresh agent, then sends playStreamLive with the volume and a timestamp. sendVolume, sendStop and
 * destroyAndFlush act on the agent that sendPlay left behind. Before sendPlay has set gfkEnabled
 * and created an agent, sendVolume and sendStop do nothing. settingsContentObserver sends a volume
 * update whenever the music volume differs from the last one it recorded.
 */
package com.lantevo.base.analytics;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import com.cyvinex.s2s.s2sagent.S2SAgent;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.utils.MetroStartupInfo;
import com.lantevo.base.utils.SettingsContentObserver;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class GFKAnalyticsManager {
    private static GFKAnalyticsManager instance;

    /**
     * Replaced by each initGFK call that finds a gfkUrl, and stays null until then.
     */
    private S2SAgent gfkAgent = null;
    /**
     * Set only inside initGFK, and only when the config contains a gfkEnabled key.
     */
    private boolean gfkEnabled = false;

    private MetroMainApplication metroApp;


    /**
     * The last volume the observer reported. It starts at 0, so the first change to a non-zero
     * volume is always sent.
     */
    private int previousVolume=0;

    private GFKAnalyticsManager() {

    }

    public static GFKAnalyticsManager getInstance() {
        if (instance == null) {
            Log.d("METRO_APPS", "GFK Creating Analytics Manager");
            instance = new GFKAnalyticsManager();
            instance.metroApp = MetroMainApplication.getInstance();
        }
        return instance;
    }

    /**
     * Does nothing unless the config has a gfkEnabled key. Any exception is logged and swallowed,
     * so sendPlay goes on with whatever state was already there.
     */
    private void initGFK(String stationCode){
        try {

            if (metroApp.config != null && metroApp.config.hasValue("analytics", "gfkEnabled")) {
                String gfkMediaId = null;
                if (metroApp.config.hasValue("analytics", "gfkMediaId"))
                    gfkMediaId = metroApp.config.getValue("analytics", "gfkMediaId");
                if (gfkMediaId != null) {
                    // The #NETWORK# placeholder is always replaced with the startup network.
                    if (gfkMediaId.contains("#NETWORK#")) {
                        gfkMediaId = gfkMediaId.replace("#NETWORK#", MetroStartupInfo.getNetwork());
                    }
                    // #STATION_CODE# is replaced only when a station code is given. With a null
                    // code, the placeholder stays in the media id.
                    if (gfkMediaId.contains("#STATION_CODE#") && stationCode != null) {
                        gfkMediaId = gfkMediaId.replace("#STATION_CODE#", stationCode);
                    }

                    Log.d("METRO_APPS", "GFK mediaId " + gfkMediaId);
                }

                // Boolean.parseBoolean gives true only for true in any case; any other text
                // disables sending.
                if (metroApp.config.hasValue("analytics", "gfkEnabled")) {
                    gfkEnabled = Boolean.parseBoolean(metroApp.config.getValue("analytics", "gfkEnabled"));
                }

                String gfkConfigUrl = null;
                if (metroApp.config.hasValue("analytics", "gfkUrl"))
                    gfkConfigUrl = metroApp.config.getValue("analytics", "gfkUrl");
                String gfkRegion = null;
                if (metroApp.config.hasValue("analytics", "gfkRegion"))
                    gfkRegion = metroApp.config.getValue("analytics", "gfkRegion");
                // The agent is created whenever a URL is configured, even if gfkEnabled is false;
                // only the send methods check the flag.
                if (gfkConfigUrl != null) {

                    if (gfkRegion != null) {
                        if (gfkConfigUrl.contains("#REGION#")) {
                            gfkConfigUrl = gfkConfigUrl.replace("#REGION#", gfkRegion);
                        }
                    }

                    Log.d("METRO_APPS", "GFK configUrl " + gfkConfigUrl);

                    gfkAgent = new S2SAgent(gfkConfigUrl, gfkMediaId, metroApp);
                }
            }
        }catch (Exception e){
            Log.e("METRO_APPS", "initGFK: "+e.getMessage());
        }
    }

    /**
     * Stops the current agent and flushes its stored events. The agent is not cleared, so a later
     * sendVolume or sendStop still uses it.
     */
    public void destroyAndFlush(){
        try {
            if(gfkAgent!=null) {
                gfkAgent.stop();
                gfkAgent.flushEventStorage();
                Log.d("METRO_APPS", "GFK destroyAndFlush()");
            }
        }catch (Exception e){
            Log.e("METRO_APPS", "destroyAndFlush: "+e.getMessage());

        }
    }




    /**
     * Returns the STREAM_MUSIC volume index. It returns 0 when the audio service is missing or
     * throws, which cannot be told apart from a muted device.
     */
    public int getVolume() {
        try {
            AudioManager myAudioManager = (AudioManager) metroApp.getSystemService(Context.AUDIO_SERVICE);
            if (myAudioManager != null)
                return myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        }catch (Exception e){
            Log.e("METRO_APPS", "getVolume: "+e.getMessage() );
        }
        return 0;
    }

    public void sendVolume() {
        if (gfkAgent != null && gfkEnabled) {
            // The agent takes the volume as a string, for example 7 is sent as "7".
            gfkAgent.volume(getVolume() + "");
            Log.d("METRO_APPS", "GFK sendVolume()" + getVolume());
        }
    }

    public void sendPlay(String stationCode,String streamId,Map<String, Object> channelParams) {
        try {
            Log.d("METRO_APPS", "GFK sendPlay()");

            // Re-initialises on every play, so config changes and a new station code take effect
            // at the next play.
            initGFK(stationCode);

            if (gfkEnabled && metroApp.config != null) {
                String gfkContentId = null;
                if (metroApp.config.hasValue("analytics", "gfkContentId"))
                    gfkContentId = metroApp.config.getValue("analytics",  "gfkContentId");

                if (gfkAgent != null && gfkContentId != null) {

                    Map<String, Object> extraParams = new HashMap<>();
                    // The volume goes in as a string parameter next to the channel parameters that
                    // the caller supplies.
                    extraParams.put("volume", getVolume() + "");

                    Log.d("METRO_APPS", "GFK sendPlay() volume " + getVolume());

                    // The timestamp is the current time, formatted with Constants.timeFormatInput,
                    // and it is passed to playStreamLive.
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTimeInMillis(System.currentTimeMillis());

                    Log.d("METRO_APPS", "GFK sendPlay() date " + Constants.timeFormatInput.format(calendar.getTime()));
                    Log.d("METRO_APPS", "GFK sendPlay() contentId " + gfkContentId);
                    Log.d("METRO_APPS", "GFK sendPlay() streamId " + streamId);

                    gfkAgent.playStreamLive(gfkContentId, Constants.timeFormatInput.format(calendar.getTime()), 0, streamId, extraParams,channelParams);
                }
            }
        }catch (Exception e){
            Log.e("METRO_APPS", "sendPlay: "+e.getMessage() );
        }
    }

    /**
     * Any exception while stopping is dropped without logging.
     */
    public void sendStop() {
        try {
            Log.d("METRO_APPS", "GFK sendStop()");
            if (gfkEnabled)
                if (gfkAgent != null)
                    gfkAgent.stop();
        } catch (Exception e) {

        }
    }

    /**
     * new Handler() binds to the Looper of the thread that creates this instance, so that thread
     * must have a Looper.
     */
    public SettingsContentObserver settingsContentObserver = new SettingsContentObserver(
            new Handler()) {
        @Override
        public void onChange(boolean selfChange) {

            // Check volume here
            int difference = previousVolume - getVolume();

            // Example: previousVolume 0 and current volume 7 give a difference of -7. A volume
            // update is sent and previousVolume becomes 7, so a repeat notice at volume 7 sends
            // nothing.
            if (difference != 0) {
                try {
                    GFKAnalyticsManager.getInstance().sendVolume();
                    previousVolume = GFKAnalyticsManager.getInstance().getVolume();
                }catch (Exception e){
                    Log.e("METRO_APPS", "settingsContentObserver: "+e.getMessage());
                }
            }
        }
    };



}
