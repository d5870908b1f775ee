/*
 * Provides a byte source that can never be opened or read. open throws an IOException, read throws
 * UnsupportedOperationException, and the remaining methods do nothing, return null or return an
 * empty header map. The private constructor makes INSTANCE the only instance.
 */
package app;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PlaceholderByteSource implements ByteSource {
    public static final PlaceholderByteSource INSTANCE = new PlaceholderByteSource();

    static {
        ByteSource.Factory factory = () -> new PlaceholderByteSource();
    }

    @Override
    public final void addTransferListener(TransferObserver observer) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final Uri getUri() {
        // No URI is ever reported because no request can be opened.
        return null;
    }

    private PlaceholderByteSource() {
    }

    @Override
    public final long open(DataRequest request) {
        try {
            // The IOException is thrown and caught here so that sneakyThrow can pass it on, even
            // though open declares no checked exception.
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        // An empty map instead of null lets callers iterate the headers without a null check.
        return Collections.emptyMap();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
