// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's HTTP cache, kept in memory, with a lock per key.
package com.obmelia.drmagent.internal.cache;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HttpCacheStore {
    public static boolean inMemoryHttpCachingEnabled;
    public static boolean persistentCaching;
    public static String cachePath;
    private static final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    private static final Set<String> locks = new HashSet<>();

    private HttpCacheStore() {
    }

    public static String buildKey(Object url, String method, String headers) {
        return url + "|" + method + "|" + headers;
    }

    public static synchronized boolean tryLock(String key) {
        return locks.add(key);
    }

    public static synchronized void unlock(String key) {
        locks.remove(key);
    }

    public static boolean isCached(String key) {
        return entries.containsKey(key);
    }

    public static CacheEntry getEntry(String key) {
        return entries.get(key);
    }

    public static CacheEntry createEntry(String key, String method, int responseCode, String headers,
            int length, byte[] body) {
        byte[] copy = new byte[length];
        System.arraycopy(body, 0, copy, 0, length);
        return new CacheEntry(key, method, responseCode, headers, copy);
    }

    public static CacheEntry createEntry(String key, String method, int responseCode, String headers,
            int length, ByteBuffer body) {
        byte[] copy = new byte[length];
        if (body != null) {
            body.duplicate().get(copy, 0, length);
        }
        return new CacheEntry(key, method, responseCode, headers, copy);
    }

    public static void store(CacheEntry entry) {
        entries.put(entry.key, entry);
    }

    public static void evict(String key, boolean prefix) {
        if (!prefix) {
            entries.remove(key);
            return;
        }
        entries.keySet().removeIf(k -> k.startsWith(key));
    }

    public static void clear() {
        entries.clear();
    }
}
