/*
 * Maps a rectangle from a descendant's local coordinates into an ancestor's by building one matrix
 * that chains each view's offset, transform and its parents' scroll, then mapping the rect through
 * it. Per-thread Matrix and RectF objects are reused across calls.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewBounds {
    private static final ThreadLocal<Matrix> MATRIX_LOCAL = new ThreadLocal<>();
    private static final ThreadLocal<RectF> RECT_LOCAL = new ThreadLocal<>();

    // Maps a rect given in the descendant's coordinates into the parent's coordinates.
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        Matrix matrix = MATRIX_LOCAL.get();
        if (matrix == null) {
            matrix = new Matrix();
            MATRIX_LOCAL.set(matrix);
        } else {
            // A reused matrix must be reset, or earlier transforms carry over.
            matrix.reset();
        }
        accumulateMatrix(parent, descendant, matrix);
        RectF rectF = RECT_LOCAL.get();
        if (rectF == null) {
            rectF = new RectF();
            RECT_LOCAL.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before truncation rounds non-negative coordinates to the nearest pixel.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recursion reaches the outermost view first, and the top parent's own scroll is never
     * applied. Example: a descendant at (10,20) inside a child at (5,5) of parent maps (0,0,4,4)
     * to (15,25,19,29).
     */
    private static void accumulateMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent parentVpUse = view.getParent();
        if (parentVpUse instanceof View) {
            View parentView = (View) parentVpUse;
            if (parentVpUse != parent) {
                accumulateMatrix(parent, parentView, matrix);
                matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
            }
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
