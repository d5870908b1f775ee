/*
 * Zero-argument lambda that returns UrlConnectionInstrumentation.Companion.openConnection applied
 * to the captured connection, either an instrumented wrapper or the same connection unchanged.
 */
package com.conviva.instrumentation.tracker;

import java.net.URLConnection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UrlConnectionInstrumentation$Companion$instrument$2 extends Lambda<URLConnection> implements Function0<URLConnection> {
    final URLConnection conn;

    @Override
    public final URLConnection invoke() {
        return UrlConnectionInstrumentation.Companion.openConnection(conn);
    }

    UrlConnectionInstrumentation$Companion$instrument$2(URLConnection urlConnection) {
        super(0);
        this.conn = urlConnection;
    }
}
