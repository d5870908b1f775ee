/*
 * Runnable that reads a value from a DRM session, hands it to the callback or reports the failure,
 * then passes the task's session argument back to the session.
 */
package media;

import androidx.media3.exoplayer.drm.DrmSession;

public final class SessionReadTask implements Runnable {
    public final SessionTask task;
    public final ProxyRequestBuilder callback;
    public final DrmSession session;

    public SessionReadTask(SessionTask task, ProxyRequestBuilder callback, DrmSession session) {
        this.task = task;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void run() {
        try {
            this.callback.write(this.session.read());
        } catch (Throwable e) {
            try {
                this.callback.fail(e);
            } finally {
                // The session is handed the task's argument whether or not the read succeeded.
                this.session.read(this.task.sessionArgument);
            }

            // Returning here skips the trailing call, so the argument is passed only once per run.
            return;
        }

        this.session.read(this.task.sessionArgument);
    }
}
