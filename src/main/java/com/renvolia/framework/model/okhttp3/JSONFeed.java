package com.renvolia.framework.model.okhttp3;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * A feed whose body is a JSON object. A body that is not one is reported to observers as the
 * exception.
 */
public class JSONFeed extends Feed {

    public JSONFeed() {
        setContentType();
    }

    protected void setContentType() {
        addHeader("Content-Type", "application/json");
    }

    @Override
    public void parseData(InputStream stream) {
        try {
            parseData(new JSONObject(Okio.buffer(Okio.source(stream)).readUtf8()));
        } catch (IOException | JSONException e) {
            setChanged();
            notifyObservers(e);
        }
    }

    public void parseData(JSONObject response) {
        setChanged();
        notifyObservers(response);
    }
}
