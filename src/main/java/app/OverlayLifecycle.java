package app;

import com.bt.tv.common.reporting.Log;

/** Counts the player's carousel overlays that stand over the player. */
final class OverlayLifecycle {
    static int attached;

    private OverlayLifecycle() {
    }

    static void attach() {
        attached++;
        Log.d("OverlayLifecycle", "attached overlays: " + attached);
    }

    static void detach() {
        attached = Math.max(0, attached - 1);
        Log.d("OverlayLifecycle", "attached overlays: " + attached);
    }
}
