package com.bt.tve.otg;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.cast.CastManager;

/**
 * Holds the app's CastManager once MainActivity has found Cast available on this device.
 */
final class CastHelper {
    private static CastManager castManager;

    private CastHelper() {
    }

    static void init(CastManager manager) {
        Log.d(CastManager.TAG, "Cast available, manager set up");
        castManager = manager;
    }
}
