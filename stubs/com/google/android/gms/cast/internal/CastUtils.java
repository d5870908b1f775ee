// Stand-in for the Google Cast framework (not served): checks and encodes the message namespaces of a route category.
package com.google.android.gms.cast.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CastUtils {
    private CastUtils() {
    }

    public static void throwIfInvalidNamespace(String namespace) {
        if (namespace == null || namespace.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
    }

    /** The namespace as it stands in a route category, URL-encoded. */
    public static String encodeNamespace(String namespace) {
        try {
            return URLEncoder.encode(namespace, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
