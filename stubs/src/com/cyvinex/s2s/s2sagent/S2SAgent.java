// Stand-in for the GfK S2S measurement agent: turns live-stream play, stop and volume into hits, keeps them in
// the shared Storage and sends them one after another through the Transmitter to the tracking URL.
package com.cyvinex.s2s.s2sagent;

import android.content.Context;

import com.cyvinex.s2s.builder.request.IRequest;
import com.cyvinex.s2s.processor.MessageBus;
import com.cyvinex.s2s.processor.MessageType;
import com.cyvinex.s2s.storage.IStorage;
import com.cyvinex.s2s.storage.Storage;
import com.cyvinex.s2s.transmitter.Transmitter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class S2SAgent {
    private final String mediaId;
    private final Transmitter transmitter;
    private final Storage storage = Storage.getInstance();
    // Parameters of the stream being measured; null while none plays.
    private Map<String, Object> stream;
    private boolean sending;

    public S2SAgent(String trackingUrl, String mediaId, Context context) {
        this.mediaId = mediaId;
        MessageBus messageBus = new MessageBus();
        // A transmitted hit frees the line for the next stored one.
        messageBus.subscribe(MessageType.transmitted, message -> {
            synchronized (this) {
                sending = false;
            }
            sendNext();
        });
        transmitter = new Transmitter(trackingUrl, messageBus);
    }

    public void playStreamLive(String contentId, String streamStart, int streamOffset, String streamId, Map<String, Object> options, Map<String, Object> customParams) {
        stream = new LinkedHashMap<>();
        stream.put("contentId", contentId);
        stream.put("streamStart", streamStart);
        stream.put("streamOffset", streamOffset);
        stream.put("streamId", streamId);
        if (customParams != null) stream.putAll(customParams);
        Map<String, Object> params = new LinkedHashMap<>(stream);
        if (options != null) params.putAll(options);
        track("play", params);
    }

    public void stop() {
        if (stream == null) return;
        track("stop", stream);
        stream = null;
    }

    public void volume(String volume) {
        if (stream == null) return;
        Map<String, Object> params = new LinkedHashMap<>(stream);
        params.put("volume", volume);
        track("volume", params);
    }

    public void flushEventStorage() {
        sendNext();
    }

    private void track(String event, Map<String, Object> params) {
        storage.addItem(new Hit(event, params));
        sendNext();
    }

    private void sendNext() {
        final Hit hit;
        synchronized (this) {
            if (sending) return;
            hit = (Hit) storage.getItem();
            if (hit == null) return;
            sending = true;
        }
        transmitter.sendRequest(hit, success -> {
            // A hit that failed stays stored for the next event or flush.
            if (!success) {
                storage.addItem(hit);
                synchronized (this) {
                    sending = false;
                }
            }
        });
    }

    private class Hit implements IRequest, IStorage {
        private final long timestamp = System.currentTimeMillis();
        private final String body;

        Hit(String event, Map<String, Object> params) {
            StringBuilder b = new StringBuilder("event=").append(event)
                    .append("&mediaId=").append(encode(mediaId))
                    .append("&ts=").append(timestamp);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
            body = b.toString();
        }

        @Override
        public String getAsUrlString() {
            return body;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }
    }

    private static String encode(Object value) {
        try {
            return value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
