/*
 * Moves a view vertically by setting its translationY to the animator's current value on each
 * update call.
 */
package app;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationYUpdater implements ViewAnimations.ViewUpdater {
    @Override
    public final void applyValue(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values, since any other type fails the cast.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
