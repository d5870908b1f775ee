/*
 * Static pass-throughs that read a ViewGroup's layout mode and its transition-group flag. The flag
 * is read through a nested helper class.
 */
package o;

import android.view.ViewGroup;

public final class ViewGroupHelper {
    public static int getLayoutMode(ViewGroup viewGroup) {
        return viewGroup.getLayoutMode();
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return TransitionGroupHelper.isTransitionGroup(viewGroup);
    }

    static class TransitionGroupHelper {
        static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }
    }
}
