/*
 * Parses network settings from a GraphQL response and offers random picks from the image lists
 * they hold. parseData looks for the settings under data.networkSettings, falling back to
 * data.mixSettings. It maps them with Gson into NetworkSettingItem and notifies observers with
 * that item whether or not parsing succeeded. Each has/get pair reads the same networkSettingItem
 * field. Every getter returns null when its list is null or empty, so callers can check the
 * matching has method first.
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
import com.lantevo.base.models.NetworkSettingItem;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSettingsFeed extends GenericGraphQLFeed {
	public NetworkSettingItem networkSettingItem;

	@Override
	public void parseData(JSONObject response) {
		try {
			// Starting from an empty item means observers get that item, not null, when neither
			// key is present or parsing throws.
			networkSettingItem = new NetworkSettingItem();
			JSONObject mJsonObject =  response.getJSONObject("data");
			// settings may come under either key
			JSONObject networkSettingsObject = null;
			// networkSettings wins when both keys exist. When neither exists, the empty item from
			// above is kept.
			if (mJsonObject.has("networkSettings")) {
				networkSettingsObject = mJsonObject.getJSONObject("networkSettings");
			} else if (mJsonObject.has("mixSettings")) {
				networkSettingsObject = mJsonObject.getJSONObject("mixSettings");
			}
			if (networkSettingsObject != null) {
				JsonElement mJson =  JsonParser.parseString(networkSettingsObject.toString());

				networkSettingItem = new Gson().fromJson(mJson, NetworkSettingItem.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			String sMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);
			if (e.getMessage() != null) {
				sMessage = e.getMessage();
			}
			FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(sMessage, Log.getStackTraceString(e.fillInStackTrace()), "NetworkSettingsFeed", url);
		}
		
		setChanged();
		notifyObservers(networkSettingItem);
	}

	/**
	 * True only when stationMobileImages is non-null and non-empty, which is exactly when
	 * getStationMobileImageRandom returns a value.
	 */
	public boolean hasStationMobileImage() {
		return networkSettingItem != null && networkSettingItem.stationMobileImages != null && !networkSettingItem.stationMobileImages.isEmpty();
	}

	/**
	 * Returns one entry of stationMobileImages chosen uniformly at random. For example, with three
	 * entries nextInt(3) yields index 0, 1 or 2. A single entry is returned at index 0 without
	 * creating a Random.
	 */
	public String getStationMobileImageRandom() {
		if (networkSettingItem != null && networkSettingItem.stationMobileImages != null && !networkSettingItem.stationMobileImages.isEmpty()) {
			int randomIndex = 0;
			if (networkSettingItem.stationMobileImages.size() == 1) {
				randomIndex = 0;
			} else {
				Random mRand = new Random();
				randomIndex = mRand.nextInt(networkSettingItem.stationMobileImages.size());
			}
			return networkSettingItem.stationMobileImages.get(randomIndex);
		}
		return null;
	}

	public boolean hasShowBackgroundImage() {
		return networkSettingItem != null && networkSettingItem.showMobileImages != null && !networkSettingItem.showMobileImages.isEmpty();
	}

	/**
	 * Picks uniformly from showMobileImages. With one entry nextInt(1) returns 0, so that entry is
	 * returned. It returns null for a missing or empty list.
	 */
	public String getShowBackgroundImageRandom() {
		if (networkSettingItem != null && networkSettingItem.showMobileImages != null && !networkSettingItem.showMobileImages.isEmpty()) {
			Random mRand = new Random();
			int randomIndex = mRand.nextInt(networkSettingItem.showMobileImages.size());
			return networkSettingItem.showMobileImages.get(randomIndex);
		}
		return null;
	}

	public boolean hasTalentBrandedSmallImage() {
		return networkSettingItem != null && networkSettingItem.talentBrandedSmallImages != null && !networkSettingItem.talentBrandedSmallImages.isEmpty();
	}

	/**
	 * Picks uniformly from talentBrandedSmallImages through nextInt over the list size. It returns
	 * null when the settings or the list are missing or empty.
	 */
	public String getTalentBrandedSmallImageRandom() {
		if (networkSettingItem != null && networkSettingItem.talentBrandedSmallImages != null && !networkSettingItem.talentBrandedSmallImages.isEmpty()) {
			Random mRand = new Random();
			int randomIndex = mRand.nextInt(networkSettingItem.talentBrandedSmallImages.size());
			return networkSettingItem.talentBrandedSmallImages.get(randomIndex);
		}
		return null;
	}
}
