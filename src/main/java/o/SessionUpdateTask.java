/*
 * Task that installs a session on a tracker, attaches it if the tracker has started, then
 * subscribes a listener for that session along with an error handler.
 */
package o;

public final class SessionUpdateTask implements Runnable {
    public final SessionTracker tracker;
    public final Session session;

    public SessionUpdateTask(SessionTracker sessionTracker, Session session) {
        this.tracker = sessionTracker;
        this.session = session;
    }

    @Override
    public final void run() {
        SessionTracker sessionTracker = this.tracker;
        Session newSession = this.session;
        sessionTracker.session = newSession;
        // current reads the field back just after it was set, so attach sees the new session. A
        // null session skips attach, yet the listener is still added.
        Session current = sessionTracker.session;
        if (current != null && sessionTracker.started) {
            sessionTracker.attach(current);
        }

        sessionTracker.addListener(new SessionListener(sessionTracker, newSession), new ErrorHandler(sessionTracker));
    }
}
