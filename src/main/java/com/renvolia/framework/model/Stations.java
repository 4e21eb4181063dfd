/*
 * Parses a stations XML document into a list of Station records, one for each group under the
 * root, in file order. Stations can then be looked up by any one of their named values.
 */
package com.renvolia.framework.model;

import android.content.Context;
import android.util.Pair;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The stations file: {@code <stations><station><id>1</id>…</station></stations>}, loaded like
 * {@link Config}.
 */
public class Stations {

    private final ArrayList<Station> stations = new ArrayList<>();

    public static Stations load(Context context, String url, int rawResId) {
        return XmlLoader.load(context, url, rawResId, Stations::parse);
    }

    public static Stations parse(InputStream in) throws IOException, XmlPullParserException {
        Stations result = new Stations();
        for (Pair<String, HashMap<String, String>> group : XmlLoader.readGroups(in, "stations")) {
            // The group's element name is not used; only its value map becomes the station.
            result.stations.add(new Station(group.second));
        }
        return result;
    }

    public ArrayList<Station> getStations() {
        // This is the internal list itself, so a caller's changes alter what getStation searches.
        return stations;
    }

    public boolean hasStation(String key, String value) {
        return getStation(key, value) != null;
    }

    /**
     * The first station whose value for key equals value, ignoring case; null when none does.
     */
    public Station getStation(String key, String value) {
        for (Station station : stations) {
            // A null value never matches, and neither does a station without the key. For example,
            // value "radio one" matches a name of "Radio One".
            if (value != null && value.equalsIgnoreCase(station.getValue(key))) {
                return station;
            }
        }
        return null;
    }
}
