/*
 * A FrameLayout that can clip its children's drawing to a rounded rectangle. setClipRect builds or
 * rebuilds the stored path and asks for a redraw, and dispatchDraw then applies that path around
 * child drawing. Until setClipRect is first called, the path is null and children draw unclipped.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClippedFrameLayout extends FrameLayout {
    public Path clipPath;
    public float radius;

    public ClippedFrameLayout(Context context) {
        super(context);
    }

    public ClippedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClippedFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.ViewGroup
    protected void dispatchDraw(Canvas canvas) {
        if (this.clipPath == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Restoring to the saved count keeps the clip from affecting later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    public final void setClipRect(float left, float top, float right, float bottom, float cornerRadius) {
        this.radius = cornerRadius;
        RectF rectF = new RectF(left, top, right, bottom);
        // The Path is created once and reused; reset clears the old shape, so repeated calls
        // replace the rectangle instead of adding another one.
        if (this.clipPath == null) {
            this.clipPath = new Path();
        }
        this.clipPath.reset();
        this.clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        this.clipPath.close();
        // Requests a new draw pass so the changed clip takes effect.
        invalidate();
    }
}
