/*
 * Supplies a new since-boot clock on every get call, and Holder creates the shared factory lazily
 * on first access.
 */
package o;

public final class UptimeClockFactory implements PlayerStateManager10<Clock> {
    public static final class Holder {
        public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
    }

    @Override
    public final Object get() {
        return new MonitorInternalPlayerState();
    }
}
