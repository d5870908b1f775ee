package o;

/**
 * Each get() returns a new boot-relative Clock.
 */
public final class Monitor2MyCallable implements PlayerStateManager10<Clock> {
    public static final class Holder {
        public static final Monitor2MyCallable INSTANCE = new Monitor2MyCallable();
    }

    @Override
    public final Object get() {
        return new MonitorInternalPlayerState();
    }
}
