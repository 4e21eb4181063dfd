/*
 * Loads the advert JSON from the URL held by AimAdvertManager, stores the parsed adverts in that
 * manager, then notifies observers. requestAudio separately downloads one advert's audio file.
 * Observers tell the results apart by type: a list of adverts, a file path String, or an
 * exception.
 */
package com.renvolia.framework.model.okhttp3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvolia.framework.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Fetches the adverts at AimAdvertManager's feed URL ({"adverts":[{adUnitId, imageUrl, audioUrl,
 * videoUrl, linkUrl, displayTime}, ...]}) into the manager, and downloads advert audio.
 */
public class AimAdvertFeed extends JSONFeed {

    @Override
    public void startFeed() {
        // The URL is read on every start, so setAdvertFeedUrl must be called before this, and a
        // changed URL takes effect on the next start.
        setUrl(AimAdvertManager.getInstance().getAdvertFeedUrl());
        super.startFeed();
    }

    @Override
    public void parseData(JSONObject response) {
        try {
            ArrayList<AimAdvert> adverts = new Gson().fromJson(response.getJSONArray("adverts").toString(), new TypeToken<ArrayList<AimAdvert>>() {}.getType());
            // The adverts are stored before observers are told, so an observer can already look
            // them up with getAdvert during the notification.
            AimAdvertManager.getInstance().addAdverts(adverts);
            setChanged();
            notifyObservers(adverts);
        } catch (JSONException e) {
            setChanged();
            notifyObservers(e);
        }
    }

    /**
     * Downloads the audio to a temporary file; observers get its path, or the exception.
     */
    public void requestAudio(String audioUrl) {
        // The name comes from a hash of the URL, so downloading the same URL again overwrites the
        // same file.
        File file = new File(System.getProperty("java.io.tmpdir"), "advert_" + Utils.Md5(audioUrl));
        getOkHttpClient().newCall(new Request.Builder().url(audioUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks on its own threads; posting to the handler delivers them
                // on the handler's thread.
                handler.post(() -> {
                    setChanged();
                    notifyObservers(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Both resources close here, which releases the connection and flushes the file.
                try (Response body = response; BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (!body.isSuccessful()) {
                        throw new IOException("HTTP " + body.code() + " for " + audioUrl);
                    }
                    sink.writeAll(body.body().source());
                } catch (IOException e) {
                    // HTTP error statuses and write errors take the same path as network failures.
                    onFailure(call, e);
                    return;
                }
                handler.post(() -> {
                    setChanged();
                    notifyObservers(file.getAbsolutePath());
                });
            }
        });
    }
}
