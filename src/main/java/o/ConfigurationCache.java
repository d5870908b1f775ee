/*
 * Sets a view's four edges through the hidden View#setLeftTopRightBottom, reached through the
 * nested Helper. The first NoSuchMethodError clears a static flag, and from then on every call
 * does nothing.
 */
package o;

import android.view.View;

class ConfigurationCache extends ViewBoundsSetter {

    // Cleared once the hidden View#setLeftTopRightBottom turns out to be unavailable.
    private static boolean sTryHiddenSetLeftTopRightBottom = true;

    @Override
    public void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        if (sTryHiddenSetLeftTopRightBottom) {
            try {
                Helper.setLeftTopRightBottom(view, l, t, r, b);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure stops the attempt for every instance, and the
                // view keeps its old bounds.
                sTryHiddenSetLeftTopRightBottom = false;
            }
        }
    }

    static class Helper {
        static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
