/*
 * Draws the view over an oval ShapeDrawable background filled with a color read from a styled
 * attribute and raised by a density-scaled elevation. It passes its own animation start and end
 * callbacks to one optional listener. The color field holds the oval's current fill.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

final class OvalImageView extends ImageView {
    private Animation.AnimationListener animationListener;
    private int color;
    private int strokeWidth;

    OvalImageView(Context context) {
        super(context);
        // Sizes scale with screen density: at density 2, strokeWidth is (int) 7.0 = 7 px and the
        // elevation is 8 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int radius = (int) (3.5f * density);
        this.strokeWidth = radius;
        TypedArray typedArray = getContext().obtainStyledAttributes(OvalResourceIds.OvalStyleable.ovalImageView);
        // The fallback color applies when the theme leaves the attribute unset, and the array must
        // be recycled once it has been read.
        this.color = typedArray.getColor(OvalResourceIds.OvalStyleable.ovalImageViewBackgroundColor, -328966);
        typedArray.recycle();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        ViewSupport.setElevation(this, density * 4.0f);
        shapeDrawable.getPaint().setColor(this.color);
        ViewSupport.setBackground(this, shapeDrawable);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * The base view handling runs first, then the view's current animation goes to the listener;
     * with no listener set, nothing is called.
     */
    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // For any other background type the call does nothing, so neither the paint nor the color
        // field changes.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.color = color;
        }
    }
}
