/*
 * Contract for cancellable work that reports progress through a callback taking two longs and a
 * float.
 */
package o;

import java.io.IOException;

public interface ProgressTask {

    public interface ProgressCallback {
        void onProgress(long j, long j2, float f);
    }

    void cancel();

    void discard();

    void run(ProgressCallback progressCallback) throws IOException, InterruptedException;
}
