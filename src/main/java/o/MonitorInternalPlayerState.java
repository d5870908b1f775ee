/*
 * Clock reading milliseconds since boot, counting deep sleep and unaffected by changes to the wall
 * clock.
 */
package o;

import android.os.SystemClock;

public final class MonitorInternalPlayerState implements Clock {
    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
