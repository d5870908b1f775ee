/*
 * Feeds each animated value into the behavior through read(int). The animator must produce Integer
 * values or the cast fails.
 */
package o;

import android.animation.ValueAnimator;

final class HintedAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private HintedOffsetBehavior session;

    HintedAnimationListener(HintedOffsetBehavior behavior) {
        this.session = behavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.session.read(((java.lang.Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
