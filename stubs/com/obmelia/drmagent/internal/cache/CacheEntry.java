// Stand-in for the DRM agent SDK (vendor, native underneath, not served): an entry of the agent's HTTP cache: a response's code, headers and body.
package com.obmelia.drmagent.internal.cache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class CacheEntry {
    public final String key;
    public final String method;
    public final int responseCode;
    public final String headers;
    private final byte[] body;

    CacheEntry(String key, String method, int responseCode, String headers, byte[] body) {
        this.key = key;
        this.method = method;
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
    }

    public byte[] getBytes() {
        return body;
    }

    public int getLength() {
        return body.length;
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(body);
    }
}
