package com.renvolia.framework.model;

import android.content.Context;
import android.util.Pair;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The app's configuration: values by section and key, read from an XML file such as
 * {@code <config><urls><apiUrl>http://…</apiUrl></urls></config>}.
 * <p>
 * Load it with {@link #load(Context, String, int)} off the main thread: it fetches the file at the
 * URL and falls back to the raw resource when the URL is missing, cannot be fetched or does not
 * parse; it returns null only when neither parses. {@link Stations#load(Context, String, int)}
 * loads the stations file the same way.
 */
public class Config {

    private final HashMap<String, HashMap<String, String>> sections = new HashMap<>();

    public static Config load(Context context, String url, int rawResId) {
        return XmlLoader.load(context, url, rawResId, Config::parse);
    }

    public static Config parse(InputStream in) throws IOException, XmlPullParserException {
        Config config = new Config();
        for (Pair<String, HashMap<String, String>> section : XmlLoader.readGroups(in, "config")) {
            config.sections.put(section.first, section.second);
        }
        return config;
    }

    public boolean hasValue(String section, String key) {
        return sections.containsKey(section) && sections.get(section).containsKey(key);
    }

    public String getValue(String section, String key) {
        return hasValue(section, key) ? sections.get(section).get(key) : null;
    }
}
