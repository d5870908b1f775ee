/*
 * Static pass-throughs to android.view.Gravity, which resolve relative gravity for a layout
 * direction and place a box of w by h inside a container.
 */
package o;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    /**
     * Gravity.apply writes the placed bounds into outRect, so the caller supplies that rectangle.
     */
    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }
}
