/*
 * Sets a view's transition visibility, deferring to the superclass on API 28 and otherwise calling
 * View.setTransitionVisibility directly. A NoSuchMethodError turns off further direct attempts.
 */
package app;

import android.os.Build;
import android.view.View;

class TransitionVisibilityHelper extends ViewVisibilityUtils {
    /**
     * Static, so one failed call turns off the direct path for every instance.
     */
    private static boolean transitionVisibilityAvailable = true;

    static class TransitionVisibilityImpl {
        static void setTransitionVisibility(View view, int i) {
            view.setTransitionVisibility(i);
        }
    }

    @Override
    public void setTransitionVisibility(View view, int i) {
        // API 28 always takes the superclass path, whatever the flag holds.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, i);
        } else if (transitionVisibilityAvailable) {
            try {
                TransitionVisibilityImpl.setTransitionVisibility(view, i);
            } catch (NoSuchMethodError unused) {
                // Stop trying once the method turns out to be missing
                transitionVisibilityAvailable = false;
            }
        }
    }
}
