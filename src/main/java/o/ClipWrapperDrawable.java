/*
 * Wraps a drawable and draws it with a rectangular hole cut out. The hole's bounds live in a
 * ClipState that newDrawable passes unchanged to each ClipDrawable it builds, so those drawables
 * share one RectF. setClipRect edits that RectF in place and redraws, so mutate must be called
 * first to give one drawable its own copy.
 */
package o;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

class ClipWrapperDrawable extends WrapperDrawable {
    ClipState state;

    private ClipWrapperDrawable(ClipState clipState) {
        super(clipState);
        this.state = clipState;
    }

    ClipWrapperDrawable(ClipState clipState, byte b) {
        this(clipState);
    }

    @Override
    public Drawable mutate() {
        // Each call installs a new state object. Its clipRect is a copy of the previous RectF.
        this.state = new ClipState(this.state, (byte) 0);
        return this;
    }

    final void setClipRect(float left, float top, float right, float bottom) {
        // Checking all four edges first skips invalidateSelf when nothing changed, so repeated
        // calls with the same bounds cause no redraw.
        if (left != this.state.clipRect.left || top != this.state.clipRect.top || right != this.state.clipRect.right || bottom != this.state.clipRect.bottom) {
            this.state.clipRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    static final class ClipDrawable extends ClipWrapperDrawable {
        ClipDrawable(ClipState clipState) {
            super(clipState, (byte) 0);
        }

        // Draws everything except the clip rectangle.
        @Override
        public final void drawContent(Canvas canvas) {
            // An empty rectangle, such as 0,0,0,0, cuts nothing, so the content is drawn without
            // the save, clip and restore steps.
            if (this.state.clipRect.isEmpty()) {
                super.drawContent(canvas);
                return;
            }
            canvas.save();
            // clipOutRect is available from API 26; earlier versions get the same cut from
            // clipRect with Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(this.state.clipRect);
            } else {
                canvas.clipRect(this.state.clipRect, Region.Op.DIFFERENCE);
            }
            super.drawContent(canvas);
            canvas.restore();
        }
    }

    static final class ClipState extends WrapperDrawable.WrapperState {
        final RectF clipRect;

        ClipState(ClipState clipState, byte b) {
            this(clipState);
        }

        ClipState(DrawableSource source, RectF rectF, byte b) {
            this(source, rectF);
        }

        private ClipState(DrawableSource source, RectF rectF) {
            super(source);
            // Unlike the copying constructor below, this one keeps the caller's RectF itself, so
            // the caller's later edits to that object move the hole too.
            this.clipRect = rectF;
        }

        private ClipState(ClipState clipState) {
            super(clipState);
            // The RectF is copied, not shared. A clip change through one state leaves the other alone.
            this.clipRect = new RectF(clipState.clipRect);
        }

        @Override
        public final Drawable newDrawable() {
            ClipDrawable clipDrawable = new ClipDrawable(this);
            clipDrawable.invalidateSelf();
            return clipDrawable;
        }
    }
}
