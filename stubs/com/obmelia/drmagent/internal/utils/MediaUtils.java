// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's media helpers.
package com.obmelia.drmagent.internal.utils;

import java.net.URI;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static String uriToString(URI uri) {
        return uri.toString();
    }
}
