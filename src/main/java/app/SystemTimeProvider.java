/*
 * Singleton time source that returns System.nanoTime, a monotonic counter for measuring intervals
 * rather than wall-clock time.
 */
package app;

public final class SystemTimeProvider extends TimeProvider {
    public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();

    private SystemTimeProvider() {
    }

    @Override
    public final long currentTime() {
        return System.nanoTime();
    }
}
