package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the core logger; LoggingManager registers one when core logging starts.
 */
public final class LoggerRegistry {
    private static final List<CoreLoggerListener> LISTENERS = new CopyOnWriteArrayList<>();

    private LoggerRegistry() {
    }

    public static void register(CoreLoggerListener listener) {
        LISTENERS.add(listener);
    }
}
