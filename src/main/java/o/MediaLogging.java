package o;

/** Whether client logging is switched on: a logging preset is stored in the settings. */
public final class MediaLogging {
    private MediaLogging() {
    }

    public static boolean isEnabled() {
        return LoggingManager.hasLogConfig();
    }
}
