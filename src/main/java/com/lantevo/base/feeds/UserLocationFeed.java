/*
 * Turns a GraphQL response into the user's nearest station and postcode, then notifies observers
 * with the station. The "data" object is required, and a JSONException while reading it sets error
 * and reports it to Crashlytics and analytics. Observers are notified even on failure, so they get
 * the previous nearestStation or null.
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
import com.lantevo.base.models.StationItem;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLocationFeed extends GenericGraphQLFeed {

    public StationItem nearestStation;
    public String userPostcode;
    public boolean error = false;

    @Override
    public void parseData(JSONObject object) {
        try {
            JSONObject dataObject = object.getJSONObject("data");
            JSONObject nearestStationObject = null;
            // A bad nearestStation value, such as JSON null, which getJSONObject rejects, is only
            // recorded here, so the postcode can still be read.
            try {
                if (dataObject.has("nearestStation"))
                    nearestStationObject = dataObject.getJSONObject("nearestStation");
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            if (dataObject.has("userPostcode"))
                userPostcode = dataObject.getString("userPostcode");

            if (nearestStationObject != null) {
                nearestStation = new StationItem();
                JsonElement element = JsonParser.parseString(nearestStationObject.toString());
                // Gson maps the station object's fields onto a StationItem by field name.
                nearestStation = new Gson().fromJson(element, StationItem.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error = true;
            FirebaseCrashlytics.getInstance().recordException(e);

            String errorMessage = MetroMainApplication.getInstance().getString(R.string.error_generic_data_source_msg);

            // The generic string resource is kept only when the exception has no message.
            if (e.getMessage() != null) {
                errorMessage = e.getMessage();
            }

            FirebaseAnalyticsManager.getInstance().sendAnalyticsDataSourceError(
                    errorMessage,
                    Log.getStackTraceString(e.fillInStackTrace()),
                    "UserLocationFeed",
                    url
            );
        }

        // These fields are never reset, so with no station object in the response nearestStation
        // keeps its earlier value.
        setChanged();
        notifyObservers(nearestStation);
    }
}
