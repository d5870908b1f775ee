/*
 * Zero-argument lambda that opens a connection for the captured URL, passes it through
 * UrlConnectionInstrumentation.Companion.openConnection, and returns that connection's input
 * stream. An IOException from opening or from getInputStream is rethrown unchecked by sneakyThrow
 * and reaches the surrounding wrapWithTryCatch.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UrlConnectionInstrumentation$Companion$openStream$2 extends Lambda<InputStream> implements Function0<InputStream> {
    final URL url;

    @Override
    public final InputStream invoke() {
        try {
            return UrlConnectionInstrumentation.Companion.openConnection(new URLWrapper(url).openConnection()).getInputStream();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    UrlConnectionInstrumentation$Companion$openStream$2(URL url) {
        super(0);
        this.url = url;
    }

    // Rethrows a checked exception that Function0.invoke cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
