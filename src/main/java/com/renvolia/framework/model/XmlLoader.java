package com.renvolia.framework.model;

import android.content.Context;
import android.util.Pair;
import android.util.Xml;

import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.utils.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the config and stations files: a root element holding groups, each group holding
 * elements with text values.
 */
class XmlLoader {

    interface Parser<T> {
        T parse(InputStream in) throws IOException, XmlPullParserException;
    }

    /**
     * Parses the file at url; when there is no url, the fetch fails or the file does not parse,
     * parses the raw resource. Returns null when neither parses. Blocks while fetching.
     */
    static <T> T load(Context context, String url, int rawResId, Parser<T> parser) {
        if (url != null && !url.isEmpty()) {
            try (Response response = Feed.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    return parser.parse(response.body().byteStream());
                }
                Log.w("HTTP " + response.code() + " for " + url);
            } catch (Exception e) {
                Log.w("Could not load " + url, e);
            }
        }
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            return parser.parse(in);
        } catch (Exception e) {
            Log.e("Could not read raw resource " + rawResId + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the groups in file order: each group's element name and its values by element name.
     */
    static ArrayList<Pair<String, HashMap<String, String>>> readGroups(InputStream in, String rootName) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, rootName);
        ArrayList<Pair<String, HashMap<String, String>>> groups = new ArrayList<>();
        HashMap<String, String> values = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getDepth() == 2) {
                values = new HashMap<>();
                groups.add(new Pair<>(parser.getName(), values));
            } else if (parser.getDepth() == 3) {
                values.put(parser.getName(), parser.nextText().trim());
            }
        }
        return groups;
    }
}
