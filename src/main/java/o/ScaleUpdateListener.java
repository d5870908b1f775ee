/*
 * Applies each animated float value as both the horizontal and vertical scale of the content view,
 * so the content scales evenly.
 */
package o;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private AnimatedAlphaView alphaView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AlphaView alphaView2 = this.alphaView;
        // The animator must produce Float values, because any other type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        alphaView2.contentView.setScaleX(floatValue);
        alphaView2.contentView.setScaleY(floatValue);
    }

    public ScaleUpdateListener(AnimatedAlphaView alphaView2) {
        this.alphaView = alphaView2;
    }
}
