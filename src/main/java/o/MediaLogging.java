package o;

/** Whether client logging is switched on: a logging preset is stored in the settings. */
public final class MediaLogging {
    private MediaLogging() {
    }

    public static boolean isEnabled() {
        return LoggingManager.hasLogConfig();
    }

    /** Stores the logging preset that the code names; false for a code that names none. */
    public static boolean validate(String code) {
        return LoggingManager.setLogLevelPreset(code);
    }
}
