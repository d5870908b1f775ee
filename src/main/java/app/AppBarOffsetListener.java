/*
 * Passes each animation frame's Float value as progress to a WrapperDrawable. It also passes the
 * value to the app bar's own drawable when that drawable is a WrapperDrawable too. Then it
 * notifies every listener the app bar holds with that value and the wrapper's value.
 */
package app;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    private AppBarLayout appBarLayout;
    private WrapperDrawable wrapper;

    public AppBarOffsetListener(AppBarLayout appBarLayout, WrapperDrawable wrapperDrawable) {
        this.appBarLayout = appBarLayout;
        this.wrapper = wrapperDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        WrapperDrawable wrapperDrawable = this.wrapper;
        // The animator must produce Float values; any other type throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        wrapperDrawable.setProgress(floatValue);
        // Only a WrapperDrawable gets the progress; any other drawable, or a null one, fails the
        // instanceof check and is left untouched.
        Drawable drawable = appBarLayout.AudioAttributesImplApi26Parcelizer;
        if (drawable instanceof WrapperDrawable) {
            ((WrapperDrawable) drawable).setProgress(floatValue);
        }
        for (AppBarLayout.write listener : appBarLayout.read) {
            listener.onUpdate(floatValue, wrapperDrawable.value);
        }
    }
}
