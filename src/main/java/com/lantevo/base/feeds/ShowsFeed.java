/*
 * Parses the data.shows array of a GraphQL response into ShowItem objects, drops shows whose
 * episode count is null or zero and passes the rest to observers. Observers are notified only on
 * success. A JSONException is reported to Crashlytics and analytics and leaves items as an empty
 * list.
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
import com.lantevo.base.models.ShowItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowsFeed extends GenericGraphQLFeed {

	public ArrayList<ShowItem> items;

	@Override
	public void parseData(JSONObject response) {		
		try {		
			items = new ArrayList<ShowItem>();
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONArray("shows").toString());
			items = new Gson().fromJson(mJson, new TypeToken<List<ShowItem>>(){}.getType());

			// drop shows without episodes
			if (items != null) {
				// Items are collected first and removed after the loop, so the list is not
				// modified while it is being iterated. For example, counts 5, null and 0 keep only
				// the first show. removeAll uses ShowItem equality.
				ArrayList<ShowItem> tmp = new ArrayList<>();
				for (ShowItem item : items) {
					if (item.numberOfEpisodes == null || item.numberOfEpisodes == 0) {
						tmp.add(item);
					}
				}
				items.removeAll(tmp);
			}
			setChanged();
			notifyObservers(items);
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "ShowsFeed", url);
		}
	}

}
