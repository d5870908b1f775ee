/*
 * Singleton whose getter always returns QUIET, because the static field is never reassigned.
 */
package o;

public final class LogLevelHolder {
    public static final LogLevelHolder INSTANCE = new LogLevelHolder();
    private static final LogLevel logLevel = LogLevel.QUIET;

    private LogLevelHolder() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }
}
