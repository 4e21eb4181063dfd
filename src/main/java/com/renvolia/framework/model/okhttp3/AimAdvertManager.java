package com.renvolia.framework.model.okhttp3;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Holds the adverts fetched per ad unit and the URL they are fetched from, and runs the audio
 * pre-roll before the live stream.
 */
public class AimAdvertManager implements Observer {

    private static AimAdvertManager instance;

    private final HashMap<String, AimAdvert> adverts = new HashMap<>();
    private String advertFeedUrl;
    private String preRollAdUnitId;

    public static synchronized AimAdvertManager getInstance() {
        if (instance == null) {
            instance = new AimAdvertManager();
        }
        return instance;
    }

    /**
     * adUnitIds replace #AD_UNIT_IDS# in url.
     */
    public void setAdvertFeedUrl(String url, String adUnitIds) {
        advertFeedUrl = adUnitIds != null ? url.replace("#AD_UNIT_IDS#", adUnitIds) : url;
    }

    public String getAdvertFeedUrl() {
        return advertFeedUrl;
    }

    public void setPreRollAdUnitId(String preRollAdUnitId) {
        this.preRollAdUnitId = preRollAdUnitId;
    }

    public AimAdvert getAdvert(String adUnitId) {
        return adverts.get(adUnitId);
    }

    void addAdverts(List<AimAdvert> fetched) {
        for (AimAdvert advert : fetched) {
            adverts.put(advert.adUnitId, advert);
        }
    }

    /**
     * Fetches the advert feed, then starts the stream, with the pre-roll unit's advert audio first
     * when there is one.
     */
    public void startStreamingWithPreRoll() {
        AimAdvertFeed feed = new AimAdvertFeed();
        feed.addObserver(this);
        feed.startFeed();
    }

    @Override
    public void update(Observable feed, Object data) {
        feed.deleteObserver(this);
        MainApplication app = MainApplication.getInstance();
        AimAdvert advert = getAdvert(preRollAdUnitId);
        if (advert != null && !Utils.isEmpty(advert.getAudioUrl()) && app.streamingServiceBinder != null) {
            app.streamingServiceBinder.preRollUrl = advert.getAudioUrl();
        }
        app.startStreaming();
    }
}
