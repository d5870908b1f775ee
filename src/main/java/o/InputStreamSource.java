/*
 * Adapts a blocking InputStream to the Source interface by reading bytes directly into the tail
 * segment of a Buffer. Each read call checks the timeout first, then fills at most the free space
 * of one 8192-byte segment. It then advances that segment's limit and the buffer's size by the
 * count actually read. Checked IOExceptions escape through sneakyThrow, because read declares no
 * checked exceptions.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

final class InputStreamSource implements Source {
    private final InputStream input;
    private final Timeout timeout;

    public InputStreamSource(InputStream inputStream, Timeout timeout) {
        Preconditions.checkNotNullParameter(inputStream, "");
        Preconditions.checkNotNullParameter(timeout, "");
        this.input = inputStream;
        this.timeout = timeout;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            boolean isAnAssertionError;
            Preconditions.checkNotNullParameter(buffer, "");
            // A zero-byte request returns at once, before the timeout check and before any segment
            // is taken from the buffer.
            if (byteCount == 0) {
                return 0;
            }
            if (!(byteCount >= 0)) {
                StringBuilder sb = new StringBuilder();
                sb.append("byteCount < 0: ");
                sb.append(byteCount);
                throw new IllegalArgumentException(sb.toString().toString());
            }
            try {
                this.timeout.throwIfReached();
                Segment writableSegment = buffer.writableSegment(1);
                // Caps the read at the space left in the segment; for example, with limit 8000 and
                // byteCount 1000, at most 192 bytes are requested.
                int min = (int) Math.min(byteCount, 8192 - writableSegment.limit);
                int read = this.input.read(writableSegment.data, writableSegment.limit, min);
                if (read == -1) {
                    // At end of stream, a segment that holds no data is unlinked from the buffer
                    // and returned to the pool, so an empty tail segment is not left behind.
                    if (writableSegment.pos == writableSegment.limit) {
                        buffer.head = writableSegment.pop();
                        SegmentPool.recycle(writableSegment);
                    }
                    return -1;
                }
                writableSegment.limit += read;
                buffer.size += read;
                return (long) read;
            } catch (AssertionError e) {
                // Only assertion errors that AssertionErrors recognises are turned into
                // IOException; any other AssertionError is rethrown unchanged.
                isAnAssertionError = AssertionErrors.isAnAssertionError(e);
                if (isAnAssertionError) {
                    throw new IOException((Throwable) e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("source(");
        sb.append(this.input);
        sb.append(')');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
