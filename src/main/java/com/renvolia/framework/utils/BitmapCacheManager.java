/*
 * A lazily created singleton wraps one LruCache whose capacity is counted in bytes, and it evicts
 * the least recently used entries first. A null key or bitmap is ignored, because LruCache rejects
 * nulls.
 */
package com.renvolia.framework.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps recently used bitmaps in memory, up to an eighth of the heap.
 */
public class BitmapCacheManager {

    private static BitmapCacheManager instance;

    /**
     * Capacity and sizeOf both count bytes: with a 256 MB heap limit, the budget is 32 MB.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    public static synchronized BitmapCacheManager getInstance() {
        if (instance == null) {
            instance = new BitmapCacheManager();
        }
        return instance;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key != null ? memoryCache.get(key) : null;
    }
}
