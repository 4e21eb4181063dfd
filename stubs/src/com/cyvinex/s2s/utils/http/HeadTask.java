// Stand-in for the S2S measurement SDK's HEAD task: reads the server's Date header on a background thread (null on failure).
package com.cyvinex.s2s.utils.http;

import com.cyvinex.s2s.utils.IHttpClientFullCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class HeadTask {
    private final String url;
    private final IHttpClientFullCallback<Calendar> callback;

    public HeadTask(String url, IHttpClientFullCallback<Calendar> callback) {
        this.url = url;
        this.callback = callback;
    }

    public void execute() {
        new Thread(() -> {
            callback.onCompletion(head());
            callback.onFinished();
        }).start();
    }

    private Calendar head() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("HEAD");
                long date = connection.getDate();
                if (connection.getResponseCode() >= 300 || date == 0) return null;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);
                return calendar;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
