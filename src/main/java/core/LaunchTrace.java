package core;

import app.EventLog;

/** The trail of the screens the start-up screen launches: lines of the event log. */
public final class LaunchTrace {
    private LaunchTrace() {
    }

    public static void record(String message) {
        EventLog.record(message);
    }
}
