// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's settings, at their defaults.
package com.obmelia.drmagent.internal.nativeplayer;

import java.util.HashMap;
import java.util.Map;

public final class Settings {
    private static final Map<String, Object> values = new HashMap<>();

    private Settings() {
    }

    public static final class General {
        public static final String SESSION_MONITOR_PARAMETER = "general.sessionMonitor";
        public static final String IN_MEMORY_CACHING = "general.inMemoryCaching";
        public static final String LOG_CLASS_METHOD_NAMES = "general.logClassMethodNames";

        public static final class Cache {
            public static final String PERSISTENT_CACHING = "cache.persistent";
        }

        public static final class Network {
            public static final String CONNECTION_FLAG = "network.connectionFlag";
            public static final String PROXY_HOST = "network.proxyHost";
            public static final String PROXY_PORT = "network.proxyPort";
        }

        public static final class Pool {
            public static final String BUFFER_SIZE = "pool.bufferSize";
            public static final String POOL_SIZE = "pool.poolSize";
        }

        public static final class Source {
            public static final String NATIVE_RESOLVED_SOURCE = "source.nativeResolved";
        }
    }

    public static final class Mp4 {
        public static final String RETRIEVAL_FLAGS = "mp4.retrievalFlags";
        public static final String RESOLVE_REDIRECTS = "mp4.resolveRedirects";
    }

    static {
        values.put(General.SESSION_MONITOR_PARAMETER, 0);
        values.put(General.IN_MEMORY_CACHING, Boolean.TRUE);
        values.put(General.LOG_CLASS_METHOD_NAMES, Boolean.FALSE);
        values.put(General.Cache.PERSISTENT_CACHING, Boolean.FALSE);
        values.put(General.Network.CONNECTION_FLAG, Boolean.FALSE);
        values.put(General.Pool.BUFFER_SIZE, 64 * 1024);
        values.put(General.Pool.POOL_SIZE, 16);
        values.put(General.Source.NATIVE_RESOLVED_SOURCE, Boolean.FALSE);
        values.put(Mp4.RETRIEVAL_FLAGS, 0);
        values.put(Mp4.RESOLVE_REDIRECTS, Boolean.FALSE);
    }

    public static Object get(String key) {
        return values.get(key);
    }

    public static boolean isDefined(String key) {
        return values.containsKey(key);
    }
}
