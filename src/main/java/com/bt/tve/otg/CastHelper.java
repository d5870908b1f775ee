package com.bt.tve.otg;

import com.bt.tve.otg.cast.CastManager;

/**
 * Readies CastManager for a new main screen: the listeners an earlier one left on the Cast
 * framework are taken off before new ones are added.
 */
final class CastHelper {
    private CastHelper() {
    }

    static void init(CastManager manager) {
        manager.release();
    }
}
