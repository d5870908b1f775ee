package com.conviva.apptracker.internal.tracker;

import com.conviva.apptracker.event.TrackerError;
import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.utils.NotificationCenter;
import com.conviva.apptracker.tracker.LogLevel;
import com.conviva.apptracker.tracker.LoggerDelegate;

import java.util.HashMap;
import java.util.Map;

public class Logger {

    private static final String TAG = Logger.class.getSimpleName();

    /**
     * Never null, because setDelegate swaps a null argument for a new DefaultLoggerDelegate.
     */
    private static LoggerDelegate delegate = new DefaultLoggerDelegate();
    /**
     * 0 silences every method. e needs level > 0, d needs >= 2 and v needs >= 3, so level 1 logs
     * errors only.
     */
    private static int level = 0;

    /**
     * Update log level new value.
     * @param logLevel new log level
     */
    public static void updateLogLevel(LogLevel logLevel) {
        // A null logLevel throws NullPointerException here.
        level = logLevel.getLevel();
    }

    /**
     * Set new delegate for logger.
     *
     * @param loggerDelegate delegate instance to set
     */
    public static void setDelegate(LoggerDelegate loggerDelegate) {
        if (loggerDelegate != null) {
            delegate = loggerDelegate;
        } else {
            delegate = new DefaultLoggerDelegate();
        }
    }

    /**
     * Get current delegate.
     *
     * @return current delegate instance
     */
    public static LoggerDelegate getDelegate() {
        return delegate;
    }

    /**
     * Capture warning and throwable (if exists) as <code>SnowplowTrackerDiagnostic</code> event.
     *
     * @param tag message TAG
     * @param message message body
     * @param throwable throwable instance
     */
    public static void track(String tag, String message, final Object...throwable) {
        // The message is formatted on the calling thread; the rest runs as an Executor task. It
        // logs the error first, then posts a diagnostic event to observers of "SnowplowTrackerDiagnostic".
        final String messageBody = getMessage(message, throwable);
        Executor.executeSingleThreadExecutor(false, "track", () -> {
            if (level > 0) {
                delegate.error(getTag(tag), messageBody);
            }

            Throwable exception = null;
            try {
                if (throwable != null) {
                    // Only the first Throwable among the arguments is attached; the full array is
                    // still used as format arguments.
                    for (Object ex : throwable) {
                        if (ex instanceof Throwable) {
                            exception = (Throwable) ex;
                            break;
                        }
                    }
                }

                TrackerError e = new TrackerError(tag, messageBody, exception);
                Map<String, Object> map = new HashMap<>();
                map.put("event", e);
                NotificationCenter.postNotification("SnowplowTrackerDiagnostic", map);
            } catch (Exception ex) {
                // A failure to report is logged only at verbose level, so the task itself never
                // throws.
                v(TAG, "Error logger can't report the error: " + ex.getLocalizedMessage());
            }
        });
    }

    /**
     * Log error message warning.
     *
     * @param tag message TAG
     * @param message message body
     * @param throwable throwable instance
     */
    public static void e(String tag, String message, Object... throwable) {
        if (level > 0) {
            String tagName = getTag(tag);
            String messageBody = getMessage(message, throwable);
            delegate.error(tagName, messageBody);
        }
    }

    /**
     * Log debug message.
     *
     * @param tag message TAG
     * @param message message body
     * @param throwable throwable instance
     */
    public static void d(String tag, String message, Object... throwable) {
        if (level >= 2) {
            String tagName = getTag(tag);
            String messageBody = getMessage(message, throwable);
            delegate.debug(tagName, messageBody);
        }
    }

    /**
     * Log verbose message and throwable, if exists.
     *
     * @param tag message TAG
     * @param message message body
     * @param throwable throwable instance
     */
    public static void v(String tag, String message, Object... throwable) {
        if (level >= 3) {
            String tagName = getTag(tag);
            String messageBody = getMessage(message, throwable);
            delegate.verbose(tagName, messageBody);
        }
    }

    private static String getMessage(String message, Object... throwable) {
        try {
            // message is a format string; a null array counts as no arguments. If formatting
            // throws, for example on a stray '%' in concatenated text, the raw message is used
            // instead. For example, "took %d ms" with 5 on thread main gives "main|took 5 ms".
            String format = String.format(message,  throwable != null ? throwable : new Object[0]);
            return getThread() + "|" + format;
        } catch (Exception e) {
            // Ignore
        }
        return getThread() + "|" + message;
    }

    private static String getTag(String TAG) {
        // For example, tag "Logger" becomes "ConvivaTracker->Logger".
        return "ConvivaTracker->" + TAG;
    }

    private static String getThread() {
        return Thread.currentThread().getName();
    }
}
