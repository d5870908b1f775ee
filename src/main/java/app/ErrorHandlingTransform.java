/*
 * Sink wrapper that forwards writes, flushes and closes to a delegate. It turns an IOException
 * from any of them into a callback instead of a thrown exception. After the first failure, later
 * writes are discarded by skipping their bytes in the source buffer, while flush and close still
 * go to the delegate.
 */
package app;

import kotlin.Unit;
import java.io.IOException;

public final class ErrorHandlingTransform extends DelegatingSink {
    /**
     * Set on a caught IOException and never cleared, so one failure disables all later writes.
     */
    private boolean failed;
    private final Callback<IOException, Unit> handler;

    public ErrorHandlingTransform(DataSink dataSink, Callback<? super IOException, Unit> callback) {
        super(dataSink);
        this.handler = (Callback<IOException, Unit>) callback;
    }

    @Override
    public final void accept(DataBuffer buffer, long j) {
        if (this.failed) {
            // Consumes the bytes so the caller's buffer advances as if written, even though
            // nothing reaches the delegate.
            buffer.skip(j);
            return;
        }
        try {
            // Keeps the catch valid where the base method declares no IOException.
            if (false) {
                throw (IOException) null;
            }
            super.accept(buffer, j);
        } catch (IOException e) {
            Callback<IOException, Unit> callback = this.handler;
            // Marked failed before the callback runs, so a write made from inside the callback is
            // already discarded.
            this.failed = true;
            callback.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            Callback<IOException, Unit> callback = this.handler;
            // A failed flush also blocks later writes, just like a failed accept.
            this.failed = true;
            callback.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            Callback<IOException, Unit> callback = this.handler;
            this.failed = true;
            callback.invoke(e);
        }
    }
}
