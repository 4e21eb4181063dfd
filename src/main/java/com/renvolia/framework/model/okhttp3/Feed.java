/*
 * Each load builds a request from the URL, headers and post data, runs it asynchronously and posts
 * the outcome to the handler. A success resets the error count, caches the body and calls
 * parseData. A failure retries after a delay until the limit is reached. After either outcome the
 * next poll is scheduled when updateInterval is positive. The call field holds the current
 * request, and a callback for any other call is ignored, which is how stopFeed and restarts
 * discard late results.
 */
package com.renvolia.framework.model.okhttp3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * A remote resource fetched with OkHttp (POST when post data is set, else GET), optionally polled.
 * The body is handed to parseData on the handler's thread (the main thread unless a subclass
 * gives another handler). After maxLoadErrors failures in a row observers are sent the exception,
 * or the cached body when caching is on and one exists.
 */
public abstract class Feed extends Observable {

    private static final long RETRY_DELAY_MS = 2000;

    private static OkHttpClient okHttpClient;

    protected String url;
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private String postData;
    private int updateInterval;
    /**
     * With the default of 1, the first failure goes straight to the cache or to observers, with no
     * retry.
     */
    private int maxLoadErrors = 1;
    private int loadErrors;
    private File cacheDir;
    private boolean backgroundUpdate;
    private Call call;

    /**
     * These are kept as fields so that removeCallbacks finds the same Runnable instances that were
     * posted.
     */
    private final Runnable loadTask = this::load;

    private final Runnable pollTask = () -> {
        // In the background without backgroundUpdate, this round is skipped but rescheduled, so
        // polling resumes within one interval of the app returning to the foreground.
        if (backgroundUpdate || isAppInForeground()) {
            load();
        } else {
            schedulePoll();
        }
    };

    /**
     * The shared client. A server asking for credentials gets the app's HTTP basic auth user once.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().authenticator((route, response) -> {
                MainApplication app = MainApplication.getInstance();
                // Returning null ends authentication. A request that already carries Authorization
                // is not retried, so wrong credentials do not loop, and the 401 reaches the
                // caller.
                if (app == null || app.httpBasicAuthUsername == null || response.request().header("Authorization") != null) {
                    return null;
                }
                return response.request().newBuilder()
                        .header("Authorization", Credentials.basic(app.httpBasicAuthUsername, app.httpBasicAuthPassword))
                        .build();
            }).build();
        }
        return okHttpClient;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    /**
     * Seconds between loads; 0 or less loads once.
     */
    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public void setMaxLoadErrors(int maxLoadErrors) {
        this.maxLoadErrors = maxLoadErrors;
    }

    public void setCache(Context context, boolean cache) {
        cacheDir = cache ? new File(context.getCacheDir(), "feeds") : null;
    }

    /**
     * Whether polling goes on while the app is not in the foreground.
     */
    public void setBackgroundUpdate(boolean backgroundUpdate) {
        this.backgroundUpdate = backgroundUpdate;
    }

    public void startFeed() {
        // Stopping first cancels pending retries, polls and any call in flight, so two load loops
        // never run at once.
        stopFeed();
        loadErrors = 0;
        load();
    }

    public void stopFeed() {
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(pollTask);
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public abstract void parseData(InputStream stream);

    private void load() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (postData != null) {
            // The body has no media type, so the Content-Type comes only from headers added with
            // addHeader.
            builder.post(RequestBody.create(null, postData));
        }
        call = getOkHttpClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                handler.post(() -> {
                    // A call that was cancelled by stopFeed, or replaced by a newer load, no
                    // longer equals call and is dropped here.
                    if (failedCall == call) onLoadFailed(e);
                });
            }

            @Override
            public void onResponse(Call loadedCall, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + loadedCall.request().url());
                    }
                    // The body is read fully on the OkHttp thread, so the same bytes can be cached
                    // and then parsed.
                    byte[] bytes = body.bytes();
                    handler.post(() -> {
                        if (loadedCall == call) onLoaded(bytes);
                    });
                } catch (IOException e) {
                    // HTTP error statuses and read errors share the failure path.
                    onFailure(loadedCall, e);
                }
            }
        });
    }

    private void onLoaded(byte[] bytes) {
        // Clearing call records that no request is in flight.
        call = null;
        loadErrors = 0;
        if (cacheDir != null) {
            try {
                cacheDir.mkdirs();
                // A write failure is only logged; parsing still goes ahead with the fresh bytes.
                Okio.buffer(Okio.sink(getCacheFile())).write(bytes).close();
            } catch (IOException e) {
                Log.w("Feed cache not written for " + url, e);
            }
        }
        parseData(new ByteArrayInputStream(bytes));
        schedulePoll();
    }

    private void onLoadFailed(IOException e) {
        call = null;
        Log.w("Feed load failed for " + url + ": " + e.getMessage());
        // With maxLoadErrors 3, failures 1 and 2 retry after 2 s each, and the third resets the
        // count and falls back. With 1, the count becomes 1, which is not below 1, so there is no
        // retry.
        if (++loadErrors < maxLoadErrors) {
            handler.postDelayed(loadTask, RETRY_DELAY_MS);
            return;
        }
        loadErrors = 0;
        // A cached body is handed to parseData as if it were fresh, and observers then get no
        // exception.
        if (!parseCachedData()) {
            setChanged();
            notifyObservers(e);
        }
        // Polling continues after giving up, so the next interval tries again.
        schedulePoll();
    }

    private boolean parseCachedData() {
        if (cacheDir == null || !getCacheFile().exists()) {
            return false;
        }
        try (InputStream cached = new FileInputStream(getCacheFile())) {
            parseData(cached);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File getCacheFile() {
        // The key combines the URL and the post data, so different post bodies to the same URL are
        // cached apart. A null postData is included as the text "null".
        return new File(cacheDir, Utils.Md5(url + "\n" + postData));
    }

    private void schedulePoll() {
        if (updateInterval > 0) {
            // Seconds are converted to ms, for example 30 to 30000. The long multiplier keeps
            // large intervals from overflowing int.
            handler.postDelayed(pollTask, updateInterval * 1000L);
        }
    }

    private static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Lower importance values mean more important processes, so only foreground or higher
        // counts.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
