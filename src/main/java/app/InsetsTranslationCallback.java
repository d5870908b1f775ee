/*
 * Holds a view at its old screen position while an insets animation runs, then eases it into its
 * current layout position. onPrepare records the view's screen Y. onStart measures it again and
 * translates the view by the difference so it appears where it was. onProgress shrinks that
 * translation to 0 by the interpolated fraction, and onEnd clears it.
 */
package app;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsTranslationCallback extends InsetsAnimation.Callback {
    private int startY;
    private int offset;
    private final int[] location = new int[2];
    private final View view;

    public InsetsTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public final InsetsAnimation.Bounds onStart(InsetsAnimation animation, InsetsAnimation.Bounds bounds) {
        this.view.getLocationOnScreen(this.location);
        int i = this.startY;
        int[] currentLocation = this.location;
        // Example: start Y 1200 and new Y 900 give an offset of 300, so the view is drawn 300
        // pixels lower, back at Y 1200.
        this.offset = i - currentLocation[1];
        this.view.setTranslationY(this.offset);
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<InsetsAnimation> runningAnimations) {
        for (InsetsAnimation animation : runningAnimations) {
            // Only the first matching running animation moves the view; at fraction 0.5 an offset
            // of 300 gives 150.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.AudioAttributesCompatParcelizer()) != 0) {
                // Moves the view from its start offset back to 0 as the animation runs
                this.view.setTranslationY(this.offset + Math.round(animation.getInterpolatedFraction() * (0 - this.offset)));
                break;
            }
        }
        return insets;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }
}
