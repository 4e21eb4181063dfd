/*
 * Parses the data.show object of a GraphQL response into a ShowItem and lets callers fetch one of
 * its episodes by id. Observers receive the item after both success and failure. On a
 * JSONException it is the blank ShowItem created before parsing, and the error goes to Crashlytics
 * and analytics.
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
import com.lantevo.base.models.ShowItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowFeed extends GenericGraphQLFeed {

	public ShowItem item;

	@Override
	public void parseData(JSONObject response) {		
		try {		
			item = new ShowItem();
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("show").toString());
			item = new Gson().fromJson(mJson, ShowItem.class);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "ShowFeed", url);
		}

		setChanged();
		notifyObservers(item);		
	}
	
	/**
	 * Returns the episode equal to a probe that holds only id. It returns null when the show, its
	 * episode list or a match is missing. The list is scanned twice, once by contains and once by
	 * indexOf, and the first equal episode is returned.
	 */
	public PodcastItem getPodcastById(String id) {
		if (item  != null && item.episodes != null && item.episodes.items != null && !item.episodes.items.isEmpty()) {
			// lookup relies on PodcastItem equality by id
			PodcastItem compareItem = new PodcastItem();
			compareItem.id = id;
			if (item.episodes.items.contains(compareItem)) {
				return item.episodes.items.get(item.episodes.items.indexOf(compareItem));
			}
		}
		
		return null;
	}

}
