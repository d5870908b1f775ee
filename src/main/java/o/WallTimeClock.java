/*
 * Clock reporting epoch milliseconds, which jump whenever the device time is changed.
 */
package o;

public final class WallTimeClock implements Clock {
    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
