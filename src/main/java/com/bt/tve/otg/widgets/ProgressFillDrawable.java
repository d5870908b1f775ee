/*
 * Draws a solid rectangle over the drawable's bounds in the app's primary blue, with alpha and
 * colour filter applied through one shared paint.
 */
package com.bt.tve.otg.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

/** The filled part of a download's progress bar: its bounds in the app's primary blue. */
final class ProgressFillDrawable extends Drawable {
    private final Paint paint = new Paint();

    ProgressFillDrawable() {
        paint.setStyle(Paint.Style.FILL);
        // The colour is read once, from the application context, when the drawable is made.
        paint.setColor(ContextCompat.getColor(TVEApplication.getInstance(), R.color.primary_blue));
    }

    @Override
    public void draw(Canvas canvas) {
        // The whole bounds are filled, so whoever sets the bounds decides how much of the bar
        // shows as filled.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
