package com.cyvinex.s2s.transmitter;

import android.util.Log;

import com.cyvinex.s2s.builder.request.IRequest;
import com.cyvinex.s2s.processor.MessageBus;
import com.cyvinex.s2s.processor.MessageType;
import com.cyvinex.s2s.utils.HTTPClient;
import com.cyvinex.s2s.utils.IHttpClientCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Transmitter takes a request and triggers the delivery of this hit.
 */
public final class Transmitter {

    /**
     * Milliseconds between the end of a post and the caller's callback.
     */
    static final int SENDING_DELAY = 500;
    private final MessageBus messageBus;
    private String trackingUrl;

    public Transmitter(String trackingUrl, MessageBus messageBus) {
        this.trackingUrl = trackingUrl;
        this.messageBus = messageBus;
    }

    /**
     * This method takes the request and a callback function.
     * The hit is posted to the tracking url; the callback is invoked with the result after a short delay.
     * @param request       object that contains hit
     * @param callback      receives whether the hit was sent successfully
     */
    public void sendRequest(final IRequest request, final IHttpClientCallback callback) {

        final String hit = request.getAsUrlString();
        HTTPClient.post(trackingUrl, hit,
                new IHttpClientCallback() {
                    @Override
                    public void onCompletion(final boolean success) {
                        // Only successful hits are published as transmitted; failures still reach
                        // the callback with false.
                        if (success) {
                            messageBus.publish(MessageType.transmitted, request);
                            Log.d("GfKlog", request.getAsUrlString());
                        }
                        // Delay the callback so the next hit is not sent right after this one.
                        final Timer timer = new Timer();
                        // Each completion gets its own Timer thread; the callback runs on that
                        // thread, which is cancelled once the callback returns.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                callback.onCompletion(success);
                                timer.cancel();
                                timer.purge();
                            }
                        }, SENDING_DELAY);
                    }
                }
        );
    }
}
