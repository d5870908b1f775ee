/*
 * Forwards each Cast framework session callback to CastManager. Plain state changes go through the
 * static CastManager.setState, while authenticate, stopCasting and disconnect go through the
 * manager instance held here. The framework's callback order sets the sequence: starting or
 * resuming comes before started or resumed, and ending before ended.
 */
package com.bt.tve.otg.cast;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Follows the Cast sessions for CastManager: a session that starts or resumes is authenticated,
 * one that ends stops the cast and disconnects the receiver, and one that fails or is suspended
 * leaves the app disconnected.
 */
public final class CastSessionListener implements SessionManagerListener<CastSession> {
    /**
     * The instance whose authenticate, stopCasting and disconnect the callbacks call.
     */
    private final CastManager manager;

    public CastSessionListener(CastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSessionStarting(CastSession session) {
        CastManager.setState(CastManager.CastState.CONNECTING);
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        Log.d(CastManager.TAG, "Cast session started " + sessionId);
        manager.authenticate(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // The error code is not read, so any failed start leaves the state DISCONNECTED.
        CastManager.setState(CastManager.CastState.DISCONNECTED);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        // Ending arrives before ended, so casting stops while the session still exists and
        // disconnect follows.
        manager.stopCasting();
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        manager.disconnect();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        CastManager.setState(CastManager.CastState.CONNECTING);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        Log.d(CastManager.TAG, "Cast session resumed");
        manager.authenticate(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        CastManager.setState(CastManager.CastState.DISCONNECTED);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // A suspended session may later resume, and onSessionResuming then sets CONNECTING again.
        CastManager.setState(CastManager.CastState.DISCONNECTED);
    }
}
