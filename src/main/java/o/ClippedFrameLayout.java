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
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    public final void setClipRect(float f, float f2, float f3, float f4, float f5) {
        this.radius = f5;
        RectF rectF = new RectF(f, f2, f3, f4);
        if (this.clipPath == null) {
            this.clipPath = new Path();
        }
        this.clipPath.reset();
        this.clipPath.addRoundRect(rectF, f5, f5, Path.Direction.CW);
        this.clipPath.close();
        invalidate();
    }
}
