// Stand-in for the S2S measurement SDK's message bus: hands each published message to the subscribers of its type.
package com.cyvinex.s2s.processor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {

    public interface Subscriber {
        void onMessage(Object message);
    }

    private final Map<MessageType, List<Subscriber>> subscribers = new ConcurrentHashMap<>();

    public void subscribe(MessageType type, Subscriber subscriber) {
        subscribers.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    public void publish(MessageType type, Object message) {
        List<Subscriber> list = subscribers.get(type);
        if (list == null) return;
        for (Subscriber subscriber : list) subscriber.onMessage(message);
    }
}
