/*
 * Forwards the value of each animation frame to a ProgressTarget, so the animator must produce
 * Float values or the cast fails.
 */
package app;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private ProgressTarget target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.target.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    public ProgressUpdateListener(ProgressTarget target) {
        this.target = target;
    }
}
