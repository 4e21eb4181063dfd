/*
 * Parses the data.nowlive.items array of a GraphQL response into NowLiveItem objects and exposes
 * the first one as the current show. Observers are notified after parsing either way. On a
 * JSONException they receive the empty list created at the start, and the error is sent to
 * Crashlytics and analytics.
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
import com.lantevo.base.models.NowLiveItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NowLiveFeed extends GenericGraphQLFeed {
	
	public ArrayList<NowLiveItem> list;

	@Override
	public void parseData(JSONObject response) {
		try {
			list = new ArrayList<NowLiveItem>();
			JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONObject("nowlive").getJSONArray("items").toString());

			list = new Gson().fromJson(mJson, new TypeToken<List<NowLiveItem>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "NowLiveFeed", url);
		}

		setChanged();
		notifyObservers(list);		
	}
	
	/**
	 * Treats the first item in feed order as the current show. It returns null when list is null
	 * or empty, or when reading the item throws.
	 */
	public NowLiveItem getCurrentShow() {
		try {
			if (list != null && !list.isEmpty()) {
				return list.get(0);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

}
