// Stand-in for Cloud Firestore: a small working document store kept in memory on the device. Writes apply at
// once; snapshot listeners hear about them on the main thread, like the real client's local changes.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    /**
     * The documents stay on the device whatever the settings say.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data != null ? new HashMap<>(data) : null;
    }

    /**
     * The documents directly in the collection, by id.
     */
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> children = new TreeMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String id = entry.getKey().startsWith(prefix) ? entry.getKey().substring(prefix.length()) : "";
            if (!id.isEmpty() && !id.contains("/"))
                children.put(id, new HashMap<>(entry.getValue()));
        }
        return children;
    }

    /**
     * A null data deletes the document.
     */
    void write(String documentPath, Map<String, Object> data) {
        synchronized (this) {
            if (data == null)
                documents.remove(documentPath);
            else
                documents.put(documentPath, new HashMap<>(data));
        }
        for (Runnable watcher : watchers)
            deliver(watcher);
    }

    /**
     * The watcher runs once now and after every write, on the main thread, until it is removed; it
     * tells its listener only about what changed.
     */
    ListenerRegistration watch(Runnable watcher) {
        watchers.add(watcher);
        deliver(watcher);
        return () -> watchers.remove(watcher);
    }

    private void deliver(Runnable watcher) {
        mainHandler.post(() -> {
            if (watchers.contains(watcher))
                watcher.run();
        });
    }
}
