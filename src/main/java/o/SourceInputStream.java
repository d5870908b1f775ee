package o;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Exposes a data source as an {@link InputStream}.
 */
public final class SourceInputStream extends InputStream {
    private boolean closed = false;
    private long bytesRead;
    public boolean opened = false;
    private final byte[] singleByte;
    public final StreamSource source;
    public final ReadSpec spec;

    /**
     * Creates a new instance with the specified {@link StreamSource} and {@link ReadSpec} that
     * has not been opened.
     *
     * @param source The source from which data should be read. Must not be opened.
     * @param spec The specification of data to read before returning.
     */
    public SourceInputStream(StreamSource source, ReadSpec spec) {
        this.source = source;
        this.spec = spec;
        this.singleByte = new byte[1];
    }

    @Override
    public final int read() throws IOException {
        // The 0xFF mask turns a byte such as -1 into 255, so data bytes are never mistaken for the
        // -1 end-of-stream value.
        return read(singleByte) != -1 ? singleByte[0] & 0xFF : -1;
    }

    @Override
    public final int read(byte[] target) throws IOException {
        return read(target, 0, target.length);
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws
            AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
            FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException,
            RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException,
            InterruptedIOException {
        // Reading after close throws IllegalStateException, not an IOException.
        if (closed) {
            throw new IllegalStateException();
        } else if (!opened) {
            // The source is opened on the first read, so construction does no I/O. The source must
            // not already be open.
            source.open(spec);
            opened = true;
        }

        int read = source.read(target, offset, length);
        // End of input is returned as is, and bytesRead is left unchanged.
        if (read == -1) {
            return -1;
        }
        bytesRead += read;
        return read;
    }

    @Override
    public final void close() {
        // A second close does nothing. A stream that was never read still closes its unopened
        // source.
        if (!closed) {
            source.close();
            closed = true;
        }
    }
}
