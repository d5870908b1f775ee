package shared;

import o.LoggingManager;
import o.PreferenceStore;

/**
 * The log facade's view of the logging settings that LoggingManager keeps under LOG_LEVEL.
 */
public final class LogSettings {
    private static boolean fileLogging;
    private static String filePath;

    private LogSettings() {
    }

    /**
     * Reads the settings the facade asks for next. Until the settings store is open there are no
     * settings, so file logging stays off.
     */
    public static void prepare() {
        fileLogging = PreferenceStore.prefs != null && LoggingManager.isAppLogging();
        filePath = fileLogging ? LoggingManager.getAppLogPath() : null;
    }

    public static boolean isFileLoggingEnabled() {
        return fileLogging;
    }

    public static String logFilePath() {
        return filePath;
    }

    public static String getLoggingLevel() {
        return LoggingManager.getCurrentPresetName();
    }

    /** The level the set-top box's logging runs at: the app's current logging preset. */
    public static String getYouViewLoggingLevel() {
        return LoggingManager.getCurrentPresetName();
    }

    public static boolean isYouViewLoggingEnabled() {
        return LoggingManager.isYouviewLogging();
    }
}
