/*
 * Zero-argument lambda that opens a connection for the captured URL and passes it through
 * UrlConnectionInstrumentation.Companion.openConnection. It returns getContent(classes), which is
 * the content as the first listed type the handler supports, or null. An IOException leaves
 * unchecked through sneakyThrow.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.net.URL;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UrlConnectionInstrumentation$Companion$getContent$4 extends Lambda<Object> implements Function0<Object> {
    final URL url;
    final Class<Object>[] classes;

    @Override
    public final Object invoke() {
        try {
            return UrlConnectionInstrumentation.Companion.openConnection(new URLWrapper(url).openConnection()).getContent(classes);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    UrlConnectionInstrumentation$Companion$getContent$4(URL url, Class<Object>[] clsArr) {
        super(0);
        this.url = url;
        this.classes = clsArr;
    }

    // Rethrows a checked exception that Function0.invoke cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
