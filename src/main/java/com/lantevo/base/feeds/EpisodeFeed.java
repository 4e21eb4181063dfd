/*
 * Maps the data.episode object of a GraphQL response into one PodcastItem and passes it to
 * observers. Observers are notified whether or not parsing succeeds. On a JSONException they
 * receive the blank PodcastItem created before parsing, and the error goes to Crashlytics and
 * analytics.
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
import com.lantevo.base.models.PodcastItem;

import org.json.JSONException;
import org.json.JSONObject;

public class EpisodeFeed extends GenericGraphQLFeed {

	public PodcastItem item;

	@Override
	public void parseData(JSONObject response) {		
		try {		
			// This placeholder means observers get a non-null item when data or episode is missing
			// or is not an object.
			item = new PodcastItem();
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("episode").toString());
			item = new Gson().fromJson(mJson, PodcastItem.class);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "EpisodeFeed", url);
		}

		setChanged();
		notifyObservers(item);		
	}

}
