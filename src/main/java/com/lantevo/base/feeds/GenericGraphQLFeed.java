/*
 * Base for the GraphQL feeds. It sends a query as a JSON POST body and keeps header errors from
 * reaching callers.
 */
package com.lantevo.base.feeds;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericGraphQLFeed extends JSONFeed {

	@Override
	public void addHeader(String key, String value) {
		try {
			super.addHeader(key, value);
		}catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Wraps query in a JSON object with one query field and sets it as the POST body. On a
	 * JSONException the post data is left unchanged.
	 */
	public void setQuery(String query) {
		try {

			JSONObject jsonquery = new JSONObject();
			jsonquery.put("query", query);
			setPostData(jsonquery.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

}
