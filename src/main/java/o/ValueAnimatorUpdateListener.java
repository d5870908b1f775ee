package o;

import android.animation.ValueAnimator;

/**
 * Forwards the current value of a ValueAnimator to an AnimatedValueTarget as a float on each
 * update.
 */
public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private AnimatedValueTarget target;

    public ValueAnimatorUpdateListener(AnimatedValueTarget target) {
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so the animator must produce Float values; any
        // other type throws ClassCastException.
        this.target.onValueUpdated(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
