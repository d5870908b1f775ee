// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the keys of the agent's HTTP cache.
package com.obmelia.drmagent.internal.cachekey;

import com.obmelia.drmagent.internal.cache.HttpCacheStore;

import java.net.URL;

public final class CacheKeys {
    private CacheKeys() {
    }

    public static String forUrl(URL url, String method) {
        return HttpCacheStore.buildKey(url, method, null);
    }
}
