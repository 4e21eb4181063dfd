package com.renvolia.framework.player;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last play position of each episode in shared preferences, so playback can resume there.
 */
public class OnDemandInfoManager {

    private static OnDemandInfoManager instance;
    private final SharedPreferences preferences;

    private OnDemandInfoManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("onDemandInfo", Context.MODE_PRIVATE);
    }

    public static synchronized OnDemandInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new OnDemandInfoManager(context);
        }
        return instance;
    }

    /**
     * @return the saved position, or null when the episode has none
     */
    public OnDemandInfo getOnDemandInfo(String id) {
        String value = id != null ? preferences.getString(id, null) : null;
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        return new OnDemandInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    /**
     * Positions without a known duration are not saved.
     */
    public void updateOnDemandInfo(String id, int position, int duration) {
        if (id != null && duration > 0) {
            preferences.edit().putString(id, position + "," + duration).apply();
        }
    }
}
