package com.bt.tve.otg.cast;

import com.google.android.gms.cast.framework.CastStateListener;

/**
 * Hands the Cast framework's connection state on to CastManager. A connected state is left to
 * the session listener, which first authenticates the receiver.
 */
public final class CastStateWatcher implements CastStateListener {
    /** The framework's CastState values */
    private static final int NO_DEVICES_AVAILABLE = 1;
    private static final int NOT_CONNECTED = 2;
    private static final int CONNECTING = 3;

    /** @param manager the CastManager whose state follows the framework's */
    public CastStateWatcher(CastManager manager) {
    }

    @Override
    public void onCastStateChanged(int newState) {
        if (newState == NO_DEVICES_AVAILABLE || newState == NOT_CONNECTED) {
            CastManager.setState(CastManager.CastState.DISCONNECTED);
        } else if (newState == CONNECTING) {
            CastManager.setState(CastManager.CastState.CONNECTING);
        }
    }
}
