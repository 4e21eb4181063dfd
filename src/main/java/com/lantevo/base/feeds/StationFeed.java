/*
 * Parses the data.stations array of a GraphQL response into StationItem objects and builds a
 * sectioned list of non-digital stations grouped by state. Observers receive the list after both
 * success and failure. On a JSONException it is the empty list created at the start, and the error
 * is logged and sent to Crashlytics and analytics.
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
import com.lantevo.base.models.StationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StationFeed extends GenericGraphQLFeed {

	public ArrayList<StationItem> items;

	@Override
	public void parseData(JSONObject response) {		
		try {		
			items = new ArrayList<StationItem>();	
				JsonElement mJson =  JsonParser.parseString(response.getJSONObject("data").getJSONArray("stations").toString());
				items = new Gson().fromJson(mJson, new TypeToken<List<StationItem>>(){}.getType());

		} catch (JSONException e) {
			Log.d("METRO_APPS", "StationFeed error " + e.getMessage());
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "StationFeed", url);
		}

		setChanged();
		notifyObservers(items);		
	}
	
	// non-digital stations grouped by state, each group preceded by its state name
	public ArrayList<Object> getListWithTitle() {
		// The result mixes String headers and StationItem rows, so callers must check each
		// element's type. It is empty when items is null or empty.
		ArrayList<Object> objects = new ArrayList<Object>();
		
		if (items != null && !items.isEmpty()) {
			HashMap<String, ArrayList<StationItem>> map = new HashMap<String, ArrayList<StationItem>>();
			 for (StationItem item : items) {
				 // stationType must be non-null because equalsIgnoreCase is called on it. Case is
				 // ignored, so "digital" is excluded too.
				 if (!item.stationType.equalsIgnoreCase("Digital")) {
					 // A null state is a valid HashMap key and forms its own group, headed by a
					 // null entry.
					 if(!map.containsKey(item.state)){
	                     map.put(item.state, new ArrayList<StationItem>());
	                 }
	                 map.get(item.state).add(item);
				 }
			 }
			 // HashMap order is not fixed, so groups come out in no set order, while stations
			 // within a group keep feed order. For example, items X1, Y1, X2 in states X and Y
			 // give either X, X1, X2, Y, Y1 or Y, Y1, X, X1, X2.
			 Iterator<Map.Entry<String, ArrayList<StationItem>>> iterator = map.entrySet().iterator();
			 while (iterator.hasNext()) {
	                Map.Entry<String, ArrayList<StationItem>> entry = iterator.next();
	                objects.add(entry.getKey());
	                objects.addAll(entry.getValue());
	                // Each entry is removed once copied. The map is local to this call, so this
	                // only empties it early.
	                iterator.remove();
	            }
		}
		
		return objects;
	}

}
