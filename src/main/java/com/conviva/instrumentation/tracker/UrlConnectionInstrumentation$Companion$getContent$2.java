/*
 * Zero-argument lambda that opens a connection for the captured URL and runs it through
 * UrlConnectionInstrumentation.Companion.openConnection, so HTTP and HTTPS connections may come
 * back instrumented. It returns getContent() of the result, and an IOException is rethrown
 * unchecked through sneakyThrow because invoke cannot declare it.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.net.URL;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UrlConnectionInstrumentation$Companion$getContent$2 extends Lambda<Object> implements Function0<Object> {
    final URL url;

    @Override
    public final Object invoke() {
        try {
            return UrlConnectionInstrumentation.Companion.openConnection(new URLWrapper(url).openConnection()).getContent();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    UrlConnectionInstrumentation$Companion$getContent$2(URL url) {
        super(0);
        this.url = url;
    }

    // Rethrows a checked exception that Function0.invoke cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
