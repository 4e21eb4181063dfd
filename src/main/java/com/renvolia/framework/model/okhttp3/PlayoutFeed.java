package com.renvolia.framework.model.okhttp3;

import android.os.Handler;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvolia.framework.model.PlayoutItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A station's playout, newest item first: {"items":[{status, time, duration, artist, name,
 * imageUrl}, ...]}. The stream is heard later than the playout is published, so each result
 * reaches observers feedDelay ms after it was fetched, with its item times moved by the same delay.
 */
public class PlayoutFeed extends JSONFeed {

    private final int streamIndex;
    private long feedDelay;
    private ArrayList<PlayoutItem> items = new ArrayList<>();

    /**
     * streamIndex: which of the two delays given to setStreamDelay applies (0 for the first).
     */
    public PlayoutFeed(Handler handler, int streamIndex) {
        this.handler = handler;
        this.streamIndex = streamIndex;
    }

    public void setFeedDelay(long feedDelay) {
        this.feedDelay = feedDelay;
    }

    /**
     * The delays of the two streams in seconds.
     */
    public void setStreamDelay(Integer firstStreamDelay, Integer secondStreamDelay) {
        Integer delay = streamIndex == 0 ? firstStreamDelay : secondStreamDelay;
        feedDelay = delay != null ? TimeUnit.SECONDS.toMillis(delay) : 0;
    }

    @Override
    public void parseData(JSONObject response) {
        try {
            ArrayList<PlayoutItem> result = new Gson().fromJson(response.getJSONArray("items").toString(), new TypeToken<ArrayList<PlayoutItem>>() {}.getType());
            for (PlayoutItem item : result) {
                item.time += feedDelay;
            }
            handler.postAtTime(() -> {
                items = result;
                setChanged();
                notifyObservers(items);
            }, this, SystemClock.uptimeMillis() + feedDelay);
        } catch (JSONException e) {
            setChanged();
            notifyObservers(e);
        }
    }

    public PlayoutItem getCurrentPlayoutItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * With copy set, a new list the caller may change.
     */
    public ArrayList<PlayoutItem> getPlayoutHistoryItems(boolean copy) {
        return copy ? new ArrayList<>(items) : items;
    }

    /**
     * Drops the items and any result not yet published.
     */
    public void clean() {
        handler.removeCallbacksAndMessages(this);
        items = new ArrayList<>();
    }
}
