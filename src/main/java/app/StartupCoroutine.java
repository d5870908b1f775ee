/*
 * Holds the activity and startup environment for one startup run, and writes each log message with
 * a per-instance session id to both breadcrumbs (prefixed "Startup-") and debug logging.
 */
package app;

import android.app.Activity;


public final class StartupCoroutine extends NamedTask {
    boolean completed;

    final Activity activity;
    final StartupEnvironment environment;
    private final int sessionId;

    public StartupCoroutine(Activity activity, StartupEnvironment startupEnvironment) {
        super("StartupCoroutine");
        this.activity = activity;
        environment = startupEnvironment;
        sessionId = hashCode();
    }

    final void log(String message) {
        String line = message + " | " + sessionId;
        Breadcrumbs.leave("Startup-" + line);
        com.bt.tv.common.reporting.Log.d(getName(), line);
    }
}
