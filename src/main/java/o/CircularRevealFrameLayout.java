/*
 * A FrameLayout that hands its drawing, opacity and reveal state to a Cleanup helper built around
 * itself. Through Eventer the helper calls back into aoy_ and AudioAttributesCompatParcelizer() to
 * reach the plain FrameLayout behaviour without re-entering these overrides. The scrim colour and
 * overlay drawable setters write into the helper's fields and then invalidate the view the helper
 * holds, so the change shows on the next draw.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CircularRevealFrameLayout extends FrameLayout implements Eventer {

    private final Cleanup helper;

    /**
     * Chains to the two-argument constructor with no attributes, so the helper is created on both
     * paths.
     */
    public CircularRevealFrameLayout(Context context) {
        this(context, null);
    }

    public CircularRevealFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        helper = new Cleanup(this);
    }

    @Override
    public final void read() {
        helper.AudioAttributesCompatParcelizer();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        helper.RemoteActionCompatParcelizer();
    }

    @Override
    public final AudioAttributesCompatParcelizer IconCompatParcelizer() {
        return helper.read();
    }

    @Override
    public void setRevealInfo(AudioAttributesCompatParcelizer revealInfo) {
        helper.IconCompatParcelizer(revealInfo);
    }

    @Override
    public final int write() {
        return helper.read.getColor();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        Cleanup cleanup = helper;
        cleanup.read.setColor(color);
        cleanup.IconCompatParcelizer.invalidate();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        Cleanup cleanup = helper;
        cleanup.write = drawable;
        cleanup.IconCompatParcelizer.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper is still null while the superclass constructor runs.
        Cleanup cleanup = helper;
        if (cleanup != null) {
            cleanup.aow_(canvas);
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Calls super.draw directly, so the helper can draw the ordinary content without looping back
     * through the draw override above.
     */
    @Override
    public final void aoy_(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        Cleanup cleanup = helper;
        // Once the helper exists, opacity depends on two helper checks rather than on FrameLayout.
        // The view is opaque only when the first check holds and helper.write() is false.
        return cleanup != null ? cleanup.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer() && !helper.write() : super.isOpaque();
    }

    /**
     * Returns FrameLayout's own opacity, bypassing the isOpaque override.
     */
    @Override
    public final boolean AudioAttributesCompatParcelizer() {
        return super.isOpaque();
    }

}
