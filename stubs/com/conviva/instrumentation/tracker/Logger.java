// Stand-in for the Conviva instrumentation (not served): its debug log, which writes through the tracker's Logger.
package com.conviva.instrumentation.tracker;

public class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        com.conviva.apptracker.internal.tracker.Logger.d(tag, message);
    }
}
