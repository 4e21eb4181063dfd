/*
 * Reads an Enabled flag from a JSON stream with Gson and reports the outcome to observers. On
 * success observers receive the parsed OmnyResponse. On any exception they receive the exception
 * itself, after it has been logged and reported to Crashlytics and analytics. isEnabled reads the
 * last parsed response.
 */
package com.lantevo.base.feeds;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OmnyEventFeed extends JSONFeed {
	
	private final static String TAG = "OmnyEventFeed";

	private OmnyResponse omnyResponse;

	
	@Override
	protected void setContentType() {
		// Both headers go through addHeader, declaring JSON for the request body and asking for
		// JSON back.
		addHeader("Accept", "application/json");
		addHeader("Content-type", "application/json");
	}
	
	@Override
	public void parseData(InputStream stream) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			// Reads straight from the stream instead of going through org.json. The reader decodes
			// with the platform default charset.
			omnyResponse = new Gson().fromJson(reader, OmnyResponse.class);
			
			setChanged();
			notifyObservers(omnyResponse);
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
			Log.e(TAG, "url: " + getUrl());
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);

			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "OmnyEventFeed", url);

			setChanged();
			notifyObservers(e);
		}
	}

	// enabled unless the feed explicitly says otherwise
	public boolean isEnabled() {
		// Before any successful parse, or when Gson returns null for an empty stream, the feed
		// counts as enabled.
		if (omnyResponse == null) {
			return true;
		}
		return omnyResponse.enabled;
	}

	private static class OmnyResponse{
		/**
		 * The field defaults to true, so a response without an Enabled key leaves the feed
		 * enabled.
		 */
		@SerializedName("Enabled")
		boolean enabled = true;
	}
}
