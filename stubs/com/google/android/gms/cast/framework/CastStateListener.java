// Stand-in for the Google Cast framework (not served): a listener to the Cast state (CastState).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
