/*
 * Supplies a new wall-time clock on every get call, with the shared instance created lazily
 * through Holder.
 */
package o;

public final class WallClockFactory implements PlayerStateManager10<Clock> {
    public static final class Holder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }

    @Override
    public final Object get() {
        return new WallTimeClock();
    }
}
