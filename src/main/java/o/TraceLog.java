package o;

import app.EventLog;

/** The launchers' trail of what they did, kept in the playback launcher's log (EventLog). */
public final class TraceLog {
    public static final TraceLog INSTANCE = new TraceLog();

    private TraceLog() {
    }

    public static void trace(String message) {
        EventLog.log(message);
    }
}
