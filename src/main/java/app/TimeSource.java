/*
 * Clock and handler factory contract, with a shared DEFAULT instance backed by DefaultTimeSource.
 */
package app;

import android.os.Handler;
import android.os.Looper;

public interface TimeSource {
    public static final TimeSource DEFAULT = new DefaultTimeSource();

    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);

    long elapsedTime();

    long currentTime();

    long uptime();

    long preciseTime();
}
