package com.cyvinex.s2s.storage;

/**
 * Items queued in Storage; deleteItem drops every item sharing one timestamp.
 */
public interface IStorage {
    /**
     * Get timestamp of storage object
     * @return timestamp of the object
     */
    long getTimestamp();
}
