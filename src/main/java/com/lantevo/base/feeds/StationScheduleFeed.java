/*
 * Maps the nested data.station.stationSchedules object of a GraphQL response into one
 * StationScheduleItem and notifies observers with it. A missing level in that path throws a
 * JSONException, which is reported to Crashlytics and analytics. Observers then still receive the
 * blank StationScheduleItem created before parsing.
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
import com.lantevo.base.models.StationScheduleItem;

import org.json.JSONException;
import org.json.JSONObject;

public class StationScheduleFeed extends GenericGraphQLFeed {

	public StationScheduleItem item;

	@Override
	public void parseData(JSONObject response) {		
		try {	
			item = new StationScheduleItem();	
			// The path is three levels deep. A station without stationSchedules fails the same way
			// as a missing station, leaving the blank item.
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("station").getJSONObject("stationSchedules").toString());
			item = new Gson().fromJson(mJson, StationScheduleItem.class);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "StationScheduleFeed", url);
		}

		setChanged();
		notifyObservers(item);
	}

}
