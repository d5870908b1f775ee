/*
 * Holds a URL and exposes its openConnection and toString results. The Kotlin Intrinsics checks
 * throw if the constructor gets null or if either call returns null, so callers never receive null
 * from it.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class URLWrapper {
    private final URL url;

    public URLWrapper(URL url) {
        Intrinsics.checkNotNullParameter(url, "");
        this.url = url;
    }

    public final URLConnection openConnection() throws IOException {
        URLConnection openConnection = url.openConnection();
        Intrinsics.checkNotNullExpressionValue(openConnection, "");
        return openConnection;
    }

    @Override
    public final String toString() {
        String url2 = url.toString();
        Intrinsics.checkNotNullExpressionValue(url2, "");
        return url2;
    }
}
