/*
 * Copies each animation frame's value into the alpha of the holder's view; the animator must yield
 * Float values, or the cast fails on update.
 */
package o;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FadingViewHolder view;

    public AlphaAnimatorUpdateListener(FadingViewHolder holder) {
        this.view = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewHolderBase holder = this.view;
        holder.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
