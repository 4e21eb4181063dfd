package com.cyvinex.s2s.storage;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Storage object that holds items temporarily.
 * These items are requested from an internal queue. A shared instance is available via getInstance().
 */
public class Storage {

    /**
     * Volatile so a thread reading outside the lock sees a fully built instance.
     */
    private static volatile Storage storageInstance;
    private List<IStorage> queue = Collections.synchronizedList(new ArrayList<IStorage>());

    private Storage() {}

    /**
     * Returns a new, separate instance on every call, never the shared one.
     */
    public static Storage getTempStorage() {
        return new Storage();
    }

    /**
     * Singleton. Get the shared storage instance
     * @return object of storage instance
     */
    public static Storage getInstance() {
        // Double checked locking so that a thread does not block every time
        if (storageInstance == null) {
            synchronized (Storage.class) {
                // Checked again under the lock because another thread may have created it while
                // this one waited.
                if (storageInstance == null) {
                    storageInstance = new Storage();
                }
            }
        }
        return storageInstance;
    }

    /**
     * Add item to queue
     * @param item event represented by a storage object
     */
    public void addItem(IStorage item) {
        synchronized (queue) {
            queue.add(item);
        }
    }

    /**
     * Check if a storage item is queued
     * @return true if at least one item is queued, false otherwise
     */
    private boolean existsItem() {
        return queue.size() > 0;
    }

    /**
     * Get storage item from queue
     * @return storage object or null
     */
    public IStorage getItem() {
        // Size check and removal share one lock, so two callers cannot both take the last item.
        synchronized (queue) {
            if (existsItem()) {
                // Taken from the front, so items come out in the order they were added.
                return queue.remove(0);
            } else {
                return null;
            }
        }
    }

    /**
     * Delete all storage items with the given timestamp from queue
     */
    void deleteItem(long timestampToBeDeleted) {
        ArrayList<IStorage> updatedQueue = new ArrayList<>();
        // Surviving items keep their order; all duplicates of the timestamp are dropped.
        synchronized (queue) {
            for (IStorage item : queue) {
                if (item.getTimestamp() != timestampToBeDeleted) {
                    updatedQueue.add(item);
                }
            }
            queue.clear();
            queue.addAll(updatedQueue);
        }
    }

    /**
     * Get all items of queue
     * @return List of storage objects
     */
    public List<IStorage> getAllItems() {
        return queue;
    }

    /**
     * Replace the queue with an empty one
     */
    @VisibleForTesting
    public void clearQueue() {
        queue = Collections.synchronizedList(new ArrayList<IStorage>());
    }
}
