/*
 * A station is a map from value names to text. The public constructor fills seven fixed keys,
 * while the package-private one wraps a map read from the stations file.
 */
package com.renvolia.framework.model;

import java.util.HashMap;

/**
 * A station record: named values, read from the stations file or built from an app station.
 */
public class Station {

    private final HashMap<String, String> values;

    /**
     * Keeps the given map itself, so later changes through setValue show in that map.
     */
    Station(HashMap<String, String> values) {
        this.values = values;
    }

    /**
     * Null arguments are stored as present keys, so hasValue is true for them while getValue
     * returns null.
     */
    public Station(String name, String state, String hqStreamUrl, String lqStreamUrl, String logoUrl, String hqMimeType, String lqMimeType) {
        this(new HashMap<>());
        values.put("name", name);
        values.put("state", state);
        values.put("hqStreamUrl", hqStreamUrl);
        values.put("lqStreamUrl", lqStreamUrl);
        values.put("logoUrl", logoUrl);
        values.put("hqMimeType", hqMimeType);
        values.put("lqMimeType", lqMimeType);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public boolean hasValue(String key) {
        return values.containsKey(key);
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }
}
