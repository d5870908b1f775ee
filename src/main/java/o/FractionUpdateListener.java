package o;

import android.animation.ValueAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FractionDrawable target;

    /**
     * A {@link ValueAnimator.AnimatorUpdateListener} which updates the {@code drawable}'s fraction property.
     *
     * @param drawable The drawable to update.
     */
    public FractionUpdateListener(final FractionDrawable drawable) {
        target = drawable;
    }

    /**
     * <p>Notifies the occurrence of another frame of the animation.</p>
     *
     * @param animation The animation being updated.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values, or the cast throws ClassCastException; every
        // frame passes true along with the fraction.
        target.setFraction((Float) animation.getAnimatedValue(), true);
    }
}
