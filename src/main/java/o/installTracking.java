/*
 * A Runnable that stores a log level, a connection, a message and a tracker. When run, it passes
 * the level, the connection's name, the description of the object returned by
 * getDeviceVendor.current(), the message and the tracker to the companion's read method. All of
 * these are read at run time, not at construction.
 */
package o;

public final class installTracking implements Runnable {
    private int logLevel;
    private InstrumentedHttpsURLConnection connection;
    private String message;
    private mark tracker;

    public installTracking(int logLevel, InstrumentedHttpsURLConnection connection, String message, mark tracker) {
        this.logLevel = logLevel;
        this.connection = connection;
        this.message = message;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        int n = this.logLevel;
        InstrumentedHttpsURLConnectionImplgetPeerPrincipal1 principal = this.connection;
        String string = this.message;
        mark tracker = this.tracker;
        instrumentlambda0.Companion companion = instrumentlambda0.Companion;
        String name = principal.getName();
        InstrumentedHttpsURLConnectionImplgetPeerPrincipal1 current = getDeviceVendor.current();
        companion.read(n, name, current.getDescription(), string, tracker);
    }
}
