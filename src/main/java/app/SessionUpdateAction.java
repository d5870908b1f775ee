/*
 * When performed, posts an UpdateTask carrying the stored id, state and extras to the connection's
 * dispatcher.
 */
package app;

import android.os.Bundle;

public final class SessionUpdateAction implements SessionDispatcher.Action {
    public final int id;
    public final Bundle extras;
    public final SessionState state;

    public SessionUpdateAction(int id, SessionState state, Bundle extras) {
        this.id = id;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public final void perform(SessionConnection connection) {
        int id = this.id;
        SessionState state = this.state;
        Bundle extras = this.extras;
        // Without a service, the update is dropped and nothing is posted.
        if (connection.service != null)
            connection.dispatcher().post(new UpdateTask(connection , state , extras , id));
    }
}
