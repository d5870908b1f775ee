/*
 * Supplies a new Android HandlerThread on each get() call, named from the stored thread id and an
 * ExoPlayer async codec adapter prefix.
 */
package o;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ValueSupplier {
    public final int threadId;

    public HandlerThreadFactory(int threadId) {
        this.threadId = threadId;
    }

    @Override // o.ValueSupplier
    public final Object get() {
        int threadId = this.threadId;
        return new HandlerThread(ThreadLabels.create(threadId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
