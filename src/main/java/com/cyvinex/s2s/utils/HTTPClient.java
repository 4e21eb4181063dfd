package com.cyvinex.s2s.utils;

import com.cyvinex.s2s.utils.http.GetTask;
import com.cyvinex.s2s.utils.http.HeadTask;
import com.cyvinex.s2s.utils.http.PostTask;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Helper class that is capable to perform HTTP calls
 */
public final class HTTPClient {

    /**
     * GET call that performs up to three attempts
     * @param urlString string representing the url
     * @param callback response
     */
    public static void get(final String urlString, final IHttpClientFullCallback<String> callback){
        get(urlString, 3, callback);
    }

    /**
     * GET call
     * @param urlString string representing the url
     * @param retry number of attempts; a failed attempt is retried after 20 seconds while this is above 1
     * @param callback response String
     */
    public static void get(final String urlString, final Integer retry, final IHttpClientFullCallback<String> callback) {
        try {
            GetTask getTask;

            // With one attempt left, the caller's callback goes straight to the task, so a null
            // response is passed on unretried.
            if (retry > 1) {
                getTask = new GetTask(urlString, new IHttpClientFullCallback<String>() {
                    @Override
                    public void onCompletion(String response) {
                        // A null response counts as a failed attempt; a non-null one is passed on
                        // at once.
                        if (response == null) {
                            final Timer retryTimer = new Timer();
                            // Retry runs 20 seconds later on a new Timer thread with one attempt
                            // fewer; retry 3 allows at most three GETs and 40 seconds of waiting.
                            retryTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    retryTimer.cancel();
                                    get(urlString, retry - 1, callback);
                                    System.out.println("Retry: " + retry);
                                }
                            }, 20*1000);
                        } else {
                            callback.onCompletion(response);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Forwarded from each attempt, not only the last one.
                        callback.onFinished();
                    }
                });
            } else {
                getTask =  new GetTask(urlString, callback);
            }
            getTask.execute();

            // Report a missing response if the task could not be started
        } catch (Exception e) {
            callback.onCompletion(null);
        }
    }

    /**
     * POST call
     * @param url string representing the url to be requested
     * @param body string representing the POST body
     * @param callback callback response
     */
    public static void post(String url, String body, final IHttpClientCallback callback) {

        // POST is never retried; its result goes straight to the callback.
        new PostTask(url, body, callback).execute();
    }


    /**
     * HEAD call
     * @param url string representing the url to be requested
     * @param callback callback response
     */
    public static void head(final String url, final IHttpClientFullCallback<Calendar> callback) {
        new HeadTask(url, callback).execute();
    }
}
