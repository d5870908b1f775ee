/*
 * Sets or clears layout suppression on a ViewGroup. On Android Q and later it calls suppressLayout
 * directly; on older versions it tries the call.
 */
package o;

import android.os.Build;
import android.view.ViewGroup;

final class NetworkRequestTrackingConfigInterface {
    /**
     * Shared by all calls: cleared on the first NoSuchMethodError, so later calls on that device
     * skip the attempt.
     */
    static boolean available = true;

    static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Impl.setSuppressed(viewGroup, suppress);
        } else if (available) {
            // Older platforms may lack the method; stop trying once it is missing.
            try {
                Api29Impl.setSuppressed(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                available = false;
            }
        }
    }

    static class Api29Impl {
        static void setSuppressed(ViewGroup viewGroup, boolean suppress) {
            viewGroup.suppressLayout(suppress);
        }
    }
}
