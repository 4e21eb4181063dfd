// Stand-in for the S2S measurement SDK's POST task: posts a form body on a background thread.
package com.cyvinex.s2s.utils.http;

import com.cyvinex.s2s.utils.IHttpClientCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PostTask {
    private final String url;
    private final String body;
    private final IHttpClientCallback callback;

    public PostTask(String url, String body, IHttpClientCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        new Thread(() -> callback.onCompletion(post())).start();
    }

    private boolean post() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                return code >= 200 && code < 300;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
