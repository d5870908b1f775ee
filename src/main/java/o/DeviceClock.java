/*
 * Real-device time source: each time method forwards to the matching System or SystemClock call,
 * and handlers are built on the given looper and callback and wrapped in a SimpleHandlerAdapter.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class DeviceClock implements TimeSource {
    /**
     * The class is final, so this protected constructor limits creation to package o.
     */
    protected DeviceClock() {
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final HandlerAdapter createHandler(Looper looper, Handler.Callback callback) {
        return new SimpleHandlerAdapter(new Handler(looper, callback));
    }
}
