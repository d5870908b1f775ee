/*
 * Applies window insets to a view's margins. Each call sets leftMargin and rightMargin to the base
 * values from construction plus the inset amounts read from the WindowInsetsCompat, then returns
 * those insets unchanged.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsMarginListener implements setTransitionDuration {
    private ViewGroup.MarginLayoutParams marginParams;
    private int leftBase;
    private int rightBase;

    @Override // o.setTransitionDuration
    public final WindowInsetsCompat write(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup.MarginLayoutParams marginLayoutParams = marginParams;
        int i = leftBase;
        int i2 = rightBase;
        // Margins are computed from the stored bases, not from the current margin, so repeated
        // calls don't stack: a base of 16 with an inset of 24 gives 40 every time.
        marginLayoutParams.leftMargin = i + windowInsetsCompat.AudioAttributesImplBaseParcelizer();
        marginLayoutParams.rightMargin = i2 + windowInsetsCompat.MediaBrowserCompatCustomActionResultReceiver();
        return windowInsetsCompat;
    }

    public InsetsMarginListener(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        marginParams = marginLayoutParams;
        leftBase = i;
        rightBase = i2;
    }
}
