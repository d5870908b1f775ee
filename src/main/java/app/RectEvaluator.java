/*
 * Interpolates between two Rects for an animator by moving each edge linearly by fraction of its
 * distance. The result is written into the single Rect given to the constructor and returned on
 * every call, so each call overwrites the previous result.
 */
package app;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    private final Rect rect;

    public RectEvaluator(Rect editor) {
        this.rect = editor;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        int left = start.left;
        // The int cast truncates toward zero. For example, left going from 10 to 21 at fraction
        // 0.5 gives 10 + (int) 5.5 = 15.
        int deltaLeft = (int) (((float) (end.left - start.left)) * fraction);
        int top = start.top;
        int deltaTop = (int) (((float) (end.top - start.top)) * fraction);
        int right = start.right;
        int deltaRight = (int) (((float) (end.right - start.right)) * fraction);
        int bottom = start.bottom;
        int deltaBottom = (int) (fraction * ((float) (end.bottom - start.bottom)));
        this.rect.set(left + deltaLeft, top + deltaTop, right + deltaRight, bottom + deltaBottom);
        return this.rect;
    }
}
