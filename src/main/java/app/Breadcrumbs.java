package app;

/**
 * The trail of what the app did that goes with a crash report: each breadcrumb is a line of the
 * crash reporter's log, and the MIS session id names the session the report comes from. The crash
 * reporter's side is FirebaseLogger's.
 */
public final class Breadcrumbs {
    private Breadcrumbs() {
    }

    public static void leave(String breadcrumb) {
        FirebaseLogger.log(breadcrumb);
    }

    public static void add(String breadcrumb) {
        FirebaseLogger.log(breadcrumb);
    }

    public static void setMisSessionId(String misSessionId) {
        FirebaseLogger.setSessionId(misSessionId);
    }
}
