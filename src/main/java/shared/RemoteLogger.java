package shared;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends log lines to the crash reporter's log, so that they are uploaded with the next report.
 */
public final class RemoteLogger {
    private RemoteLogger() {
    }

    public static void log(LogTags tag, String message, String className) {
        FirebaseCrashlytics.getInstance().log(tag + " " + className + ": " + message);
    }
}
