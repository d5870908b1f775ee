// Stand-in for the Google Cast framework (not served): keeps the listeners and the current Cast session, which starts when the user selects a receiver's route and ends when the route is unselected.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;
    private int sessions;

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * The session class is ignored, so every listener hears of each session, unlike the Cast
     * framework, which calls a listener only for sessions of its class.
     */
    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    /** Ends the current session; the receiver's route is unselected, which ends the session. */
    public void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored here, while the Cast framework stops the receiver application
        // only when it is true.
        if (currentSession != null) {
            MediaRouter.getInstance(CastContext.getSharedInstance().context).unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        }
    }

    void onRouteSelected(MediaRouter.RouteInfo route) {
        CastDevice device = CastDevice.getFromBundle(route.getExtras());
        if (device == null || currentSession != null) {
            return;
        }
        CastSession session = new CastSession("session-" + (++sessions), device, route);
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarting(session);
        }
        currentSession = session;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    void onRouteUnselected(MediaRouter.RouteInfo route) {
        CastSession session = currentSession;
        if (session == null || !session.isRoute(route)) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnding(session);
        }
        currentSession = null;
        session.getRemoteMediaClient().release();
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
    }
}
