/*
 * Parses a GraphQL response into a list of competition items, sorts the list newest first and
 * passes it to observers. The items array is read with org.json, turned back into text and mapped
 * by Gson into CompetitionItem objects. Observers are notified after both success and failure. On
 * a JSONException they get the empty list created at the start of parsing, and the error is
 * reported to Crashlytics and analytics.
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
import com.lantevo.base.models.CompetitionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionsFeed extends GenericGraphQLFeed {

	public ArrayList<CompetitionItem> items;
	
	@Override
	public void parseData(JSONObject response) {		
		try {	
			items = new ArrayList<CompetitionItem>();	
			// The path is data.multiStationsCompetitions.items, and a missing level at any depth
			// throws JSONException.
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("multiStationsCompetitions").getJSONArray("items").toString());
			// Gson replaces the empty list here. The sort that follows orders by timeInDate
			// descending and treats a pair as equal whenever either date is null.
			items = new Gson().fromJson(mJson, new TypeToken<List<CompetitionItem>>(){}.getType());
			// newest first
			Collections.sort(items, (item1, item2) -> (item2.getTimeInDate() != null && item1.getTimeInDate() != null) ? item2.getTimeInDate().compareTo(item1.getTimeInDate()) : 0);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			// A generic message string is used when the exception carries no message of its own.
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "CompetitionsFeed", url);
		}

		setChanged();
		notifyObservers(items);	
	}

}
