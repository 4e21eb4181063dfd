/*
 * Parses the data.station object of a GraphQL response into a PreferenceStationItem. It then
 * removes shows that have no episodes and collects the station codes of the station and its
 * digital stations. Observers receive the item after both success and failure. On a JSONException
 * it is the empty item created at the start.
 */
package com.lantevo.base.feeds;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.models.PreferenceStationItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.StationItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStationFeed extends GenericGraphQLFeed {

	public PreferenceStationItem item;
	/**
	 * This list is only ever added to, never cleared, so each call to parseData appends the codes
	 * again.
	 */
	public ArrayList<String> stationsIds = new ArrayList<>();

	@Override
	public void parseData(JSONObject response) {		
		try {			
			item = new PreferenceStationItem();
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("station").toString());
			item = new Gson().fromJson(mJson, PreferenceStationItem.class);

			if (item != null) {
				// drop shows without episodes
				if (item.shows != null) {
					// Shows with a null or zero episode count are gathered first and removed after
					// the loop. Removing during the for-each loop would throw
					// ConcurrentModificationException.
					ArrayList<ShowItem> tmp = new ArrayList<>();
					for (ShowItem showItem : item.shows) {
						if (showItem.numberOfEpisodes == null || showItem.numberOfEpisodes == 0) {
							tmp.add(showItem);
						}
					}
					item.shows.removeAll(tmp);
				}


				// The main station's code comes first, followed by each digital station's code in
				// feed order. A null code is added as null.
				stationsIds.add(item.stationCode);
				if (item.digitalStations != null) {
					for (StationItem station : item.digitalStations) {
						stationsIds.add(station.stationCode);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "PreferenceStationFeed", url);
		}

		setChanged();
		notifyObservers(item);		
	}

	public ArrayList<String> getStationsIds() {
		return stationsIds;
	}
}
