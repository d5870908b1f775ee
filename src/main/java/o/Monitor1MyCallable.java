package o;

/**
 * Each get() returns a new wall-clock Clock.
 */
public final class Monitor1MyCallable implements PlayerStateManager10<Clock> {
    public static final class Holder {
        public static final Monitor1MyCallable INSTANCE = new Monitor1MyCallable();
    }

    @Override
    public final Object get() {
        return new WallTimeClock();
    }
}
