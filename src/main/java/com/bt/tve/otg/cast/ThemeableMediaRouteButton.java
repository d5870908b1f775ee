package com.bt.tve.otg.cast;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * A media route button whose cast icon takes a tint, so it can follow the toolbar's colours.
 */
public class ThemeableMediaRouteButton extends MediaRouteButton {
    private Drawable indicator;
    private Integer tint;

    public ThemeableMediaRouteButton(Context context) {
        super(context);
    }

    @Override
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        indicator = drawable == null ? null : DrawableCompat.wrap(drawable.mutate());
        applyTint();
        super.setRemoteIndicatorDrawable(indicator);
    }

    /** Tints the cast icon now and any icon set later. */
    public void setTint(int color) {
        tint = color;
        applyTint();
        invalidate();
    }

    private void applyTint() {
        if (indicator != null && tint != null) {
            DrawableCompat.setTint(indicator, tint);
        }
    }
}
