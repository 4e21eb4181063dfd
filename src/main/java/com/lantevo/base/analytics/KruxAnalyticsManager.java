/*
 * Builds the attribute bundles that go with Krux page-view tracking and keeps the audience
 * segments the Krux SDK reports back. initKrux registers a callback with KruxEventAggregator that
 * merges comma-separated segment strings into two public lists, and getKruxUserAttributes later
 * reads the plain list, so segments appear in user data only after initKrux and at least one
 * callback. sendKruxPageView builds a page bundle from the application's current station, show and
 * clock, and a user bundle from location, login and profile data, then passes both to the
 * aggregator. sendRequests sends a fixed consent bundle.
 */
package com.lantevo.base.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.krux.androidsdk.aggregator.KruxSegments;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.utils.MetroUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class KruxAnalyticsManager {
    private static KruxAnalyticsManager instance;
    private MetroMainApplication metroApp;
    /**
     * Plain segment strings in arrival order, without duplicates; null until initKrux runs, and
     * replaced by a new empty list on each call to it.
     */
    public ArrayList<String> segments = null;
    /**
     * The same segments, each wrapped in percent-encoded double quotes, so abc is stored as
     * %22abc%22, also kept free of duplicates.
     */
    public ArrayList<String> segmentsForStreaming = null;

    private KruxAnalyticsManager() {
    }

    public static KruxAnalyticsManager getInstance() {
        if (instance == null) {
            Log.d("METRO_APPS", "Creating Analytics Manager");
            instance = new KruxAnalyticsManager();
            instance.metroApp = MetroMainApplication.getInstance();
        }
        return instance;
    }

    private String getKruxConfigId() {
        return metroApp.getResources().getString(R.string.krux_config_id);
    }

    /**
     * Sets up Krux analytics.
     */
    public void initKrux() {
        String kruxConfigID = getKruxConfigId();
        segments = new ArrayList<String>();
        segmentsForStreaming = new ArrayList<String>();
        KruxSegments kruxSegmentsCallback = formattedSegments -> {
            try {
              com.renvolia.framework.utils.Log.d("Krux formatted segments: " + formattedSegments);
                if (formattedSegments != null && !formattedSegments.isEmpty()) {
                    // A callback value of "a,b,a" adds a and b once each to both lists; pieces are
                    // not trimmed, so "a, b" stores " b" with its leading space.
                    String[] els = formattedSegments.split(",");
                    for (String s : els) {
                        if (!segments.contains(s)) {
                            segments.add(s);
                        }
                        if (!segmentsForStreaming.contains("%22" + s + "%22")) {
                            segmentsForStreaming.add("%22" + s + "%22");
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "kruxSegmentsCallback: " + e.getMessage());
            }
        };
        KruxEventAggregator.initialize(
                metroApp,
                kruxConfigID,
                kruxSegmentsCallback,
                false
        );
    }

    public void sendKruxPageView(String page) {
        // A null page sends nothing; otherwise both attribute bundles are rebuilt from current
        // state for every page view.
        if (page == null) return;
        Log.d("METRO_APPS", "Track Page View: " + page);
        KruxEventAggregator.trackPageView(page, getKruxPageAttributes(), getKruxUserAttributes());
    }

    /**
     * Any exception stops filling the bundle, but the partial bundle is still returned, so a
     * failure late in the try loses only the keys after it.
     */
    public Bundle getKruxPageAttributes() {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("app", metroApp.getString(R.string.app_name));
            if (metroApp.preferenceStation != null) {
                bundle.putString("station", metroApp.preferenceStation.name);
                bundle.putString("market", metroApp.preferenceStation.stationCode);
            }
            if (metroApp.heroStation != null) {
                bundle.putString("now_live_station", metroApp.heroStation.name);
            }

            if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
                bundle.putString("live_show_name", metroApp.nowLiveFeed.getCurrentShow().showName);
            }

            // Any non-null podcast item marks the stream as catch-up, even one without a show;
            // otherwise it counts as live.
            if (metroApp.podcastItem != null) {
                if (metroApp.podcastItem.show != null) {
                    bundle.putString("catchup_show_name", metroApp.podcastItem.show.name);
                }
                bundle.putString("stream_type", "Catchup");
            } else {
                bundle.putString("stream_type", "Live");
            }

            bundle.putString("listen_method", FirebaseAnalyticsManager.getInstance().getCurrentAudioMode());

            Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar c = Calendar.getInstance();

            bundle.putString("local_date", Constants.dateFormat.format(c.getTime()));

            String hh;
            int h = c.get(Calendar.HOUR_OF_DAY);
            int m = c.get(Calendar.MINUTE);
            // Rounds the time down to the half hour and packs hour and minutes into one integer:
            // 9:45 gives "930" and so 930, 14:10 gives 1400, and 0:05 gives "000", which parses to
            // 0.
            if (m < 30) {
                hh = h + "" + "00";
            } else {
                hh = h + "" + "30";
            }
            bundle.putInt("local_half_hour", Integer.parseInt(hh));

            bundle.putString("dow", Constants.dayFormat.format(c.getTime()));

        } catch (Exception e) {
            Log.d("METRO_APPS", e.getStackTrace().toString());
        }
        Log.d("METRO_APPS", "Track Page View: " + bundle.toString());
        return bundle;
    }

    /**
     * Location and segment keys are filled in one try block and profile keys in another, so a
     * failure in the first still lets the login flag and profile data through; is_logged_in is set
     * outside both.
     */
    public Bundle getKruxUserAttributes() {
        Bundle bundle = new Bundle();
        try {
            if (metroApp.currentCity != null) {
                bundle.putString("suburb", metroApp.currentCity);
            }
            if (metroApp.currentState != null) {
                bundle.putString("state", metroApp.currentState);
            }
            if (segments != null && !segments.isEmpty()) {
                bundle.putString("kxsegment", segments.toString());
            }
        } catch (Exception e) {
            Log.d("METRO_APPS", e.getStackTrace().toString());
        }

    bundle.putBoolean("is_logged_in", metroApp.isLoggedIn());

        try{
      if(metroApp.getUserItem() != null ){
        if(metroApp.getUserItem().getUid() != null ){
          bundle.putString("firebase_uid",metroApp.getUserItem().getUid());
        }
        if(metroApp.getUserItem().getFacebookId() != null ){
          bundle.putString("fb_id",metroApp.getUserItem().getFacebookId());
        }
        if(metroApp.getUserItem().getEmail() != null){
          try {
            // Only a hash of the email goes into the bundle; if hashing throws, this key is left
            // out and the later profile keys are still added.
            bundle.putString("email_sha256",MetroUtils.sha256(metroApp.getUserItem().getEmail()));
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        if(metroApp.getUserItem().getGender() != null){
          bundle.putString("gender",metroApp.getUserItem().getGender());
        }
        if(metroApp.getUserItem().getAge() != null && !metroApp.getUserItem().getAge().isEmpty()){
          // A non-numeric age makes parseLong throw into the outer catch, which also drops
          // favourite_shows. Examples: 17 gives Under 18, 24 gives 18-24, and 45 or more gives
          // Over 45.
          long ageLong = Long.parseLong(metroApp.getUserItem().getAge());
          String range;
          if(ageLong < 18){
            range = "Under 18";
          }else if(ageLong <= 24){
            range = "18-24";
          }else if(ageLong <= 34){
            range = "25-34";
          }else if(ageLong <= 44){
            range = "35-44";
          }else{
            range = "Over 45";
          }
          bundle.putString("age_range",range);
        }
        if(metroApp.getUserItem().favouriteShows != null && !metroApp.getUserItem().favouriteShows.isEmpty()){
          // Emptiness is tested on the favouriteShows field; the value is the ids from
          // getFavouriteShowsIds joined with commas, so ids 12 and 40 give "12,40".
          bundle.putString("favourite_shows",TextUtils.join(",",metroApp.getUserItem().getFavouriteShowsIds()));
        }
      }
    }catch (Exception ex){
      ex.printStackTrace();
    }


		Log.d("METRO_APPS", "Krux Track Page View: " + bundle.toString());
        return bundle;
    }

    /**
     * Each of the five consent flags is fixed at 1 and does not depend on user or application
     * state.
     */
    private Bundle getConsentAttributes(){
        Bundle bundle = new Bundle();
        bundle.putInt("dc",1);
        bundle.putInt("al",1);
        bundle.putInt("tg",1);
        bundle.putInt("cd",1);
        bundle.putInt("sh",1);
        return bundle;
    }

    public void sendRequests() {
        Bundle consent = getConsentAttributes();
        KruxEventAggregator.consentSetRequest(consent);
        Log.d("METRO_APPS", "Krux consentSetAttributes: " + consent.toString());
    }

}
