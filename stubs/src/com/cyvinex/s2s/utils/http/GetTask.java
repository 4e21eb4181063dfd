// Stand-in for the S2S measurement SDK's GET task: fetches a body on a background thread (null on failure).
package com.cyvinex.s2s.utils.http;

import com.cyvinex.s2s.utils.IHttpClientFullCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetTask {
    private final String url;
    private final IHttpClientFullCallback<String> callback;

    public GetTask(String url, IHttpClientFullCallback<String> callback) {
        this.url = url;
        this.callback = callback;
    }

    public void execute() {
        new Thread(() -> {
            callback.onCompletion(get());
            callback.onFinished();
        }).start();
    }

    private String get() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() >= 300) return null;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
