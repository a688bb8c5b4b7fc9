/*
 * Keeps string-keyed values in a map and can remove each one after a delay by posting its entry,
 * as a Runnable, to the main handler. The methods lock the instance around map access. Removing or
 * replacing an entry cancels its pending expiry, so an old timer cannot drop a newer value.
 */
package com.baidu.swan.facade.utils;

import com.baidu.swan.apps.runtime.Swan;

import java.util.HashMap;
import java.util.Map;

public class SimpleCache<ContenT> {
    /**
     * Zero or any non-positive delay means the entry is never scheduled to expire.
     */
    public static final long EXPIRATION_NEVER = 0L;

    public Map<String, SimpleCache<ContenT>.Cache> pool = new HashMap<>();

    public ContenT cache(String key, ContenT content) {
        return cache(key, content, EXPIRATION_NEVER);
    }

    public void clear() {
        synchronized (this) {
            for (Cache cache : pool.values()) {
                if (cache != null) {
                    Swan.getMainHandler().removeCallbacks(cache);
                }
            }
            pool.clear();
        }
    }

    public ContenT get(String key) {
        synchronized (this) {
            Cache cache = pool.get(key);
            return cache == null ? null : cache.content;
        }
    }

    public ContenT remove(String key) {
        synchronized (this) {
            final Cache cache = pool.remove(key);
            if (cache == null) {
                return null;
            }

            Swan.getMainHandler().removeCallbacks(cache);
            return cache.content;
        }
    }

    public ContenT cache(String key, ContenT content, long delayMillis) {
        synchronized (this) {
            // Clears the earlier entry and cancels its timer first; otherwise that timer would
            // later remove the new value under the same key.
            remove(key);
            // A null content stores nothing, leaves the key cleared and returns null.
            if (content != null) {
                Cache cache = new Cache(key, content);
                pool.put(key, cache);
                // A positive delay schedules the entry's expiry on the main thread
                if (delayMillis > 0) {
                    Swan.getMainHandler().postDelayed(cache, delayMillis);
                }
                return content;
            }
        }
        return null;
    }

    public class Cache implements Runnable {

        public String key;
        public ContenT content;

        public Cache(String key, ContenT content) {
            this.key = key;
            this.content = content;
        }

        @Override
        public void run() {
            // Runs on the main thread once the delay elapses and drops this key from the pool.
            remove(key);
        }
    }

}
