package core;

import shared.DebugLog;

/** The start-up screen's log lines: breadcrumbs of the debug log. */
public final class StartupLog {
    private StartupLog() {
    }

    public static void record(String tag, String message) {
        DebugLog.log(tag, message);
    }
}
