/*
 * Parses a top-level stations array of now-playing data into DABNowPlayingItem objects and lets
 * callers look one up by station code. Observers are notified only when parsing succeeds. A
 * JSONException is reported to Crashlytics and analytics, leaves list as an empty list and
 * triggers no notification.
 */
package com.lantevo.base.feeds;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.models.DABNowPlayingItem;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DABNowPlayingFeed extends JSONFeed {

	public ArrayList<DABNowPlayingItem> list;

	@Override
	public void parseData(JSONObject response) {
		try {
			list = new ArrayList<>();
			JsonElement mJson =  JsonParser.parseString(response.getJSONArray("stations").toString());

			list = new Gson().fromJson(mJson, new TypeToken<List<DABNowPlayingItem>>(){}.getType());

			setChanged();
			notifyObservers(list);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "DABNowPlayingFeed", url);
		}
	}

	/**
	 * Returns the first item whose scaCallsign matches stationCode, ignoring case, and that has a
	 * nowplaying value. It returns null when list is null or empty or nothing matches. stationCode
	 * must be non-null, because equalsIgnoreCase is called on it.
	 */
	public DABNowPlayingItem getCurrentSongByStationCode(String stationCode) {

		if (list != null && !list.isEmpty()) {
			for (DABNowPlayingItem item : list) {
				if (stationCode.equalsIgnoreCase(item.scaCallsign) && item.nowplaying != null) {
					return item;
				}
			}
		}
		return null;
	}
}
