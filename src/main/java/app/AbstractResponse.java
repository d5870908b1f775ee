/*
 * Closeable abstract response exposing image attributes as ImageData and where they came from as a
 * Source.
 */
package app;

import java.io.Closeable;

public abstract class AbstractResponse implements Closeable {
    public abstract ImageData getAttributes();

    public abstract Source getSource();

    private AbstractResponse() {
    }

    public abstract static class Source {
    }

    public AbstractResponse(byte b) {
        this();
    }
}
