/*
 * Component built from a Context through its Builder that exposes a service; closing it closes its
 * resource.
 */
package app;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

@ComponentSpec
public abstract class ServiceComponent implements Closeable {
    public abstract ComponentService getService();

    abstract ComponentResource getResource();

    /**
     * Package-private, so only this package can subclass it.
     */
    ServiceComponent() {
    }

    @Override
    public void close() throws IOException {
        getResource().close();
    }

    interface Builder {
        Builder context(Context context);

        ServiceComponent build();
    }
}
