/*
 * Seek bar that tints its thumb and progress with one colour and the track background with
 * another, and fades both while disabled. setThumb and setHideThumb share one stored thumb, so it
 * can be hidden and later restored. setColor only records the colours, and drawableStateChanged
 * applies them on the next state change. The factor used for the disabled alpha is read once in
 * the constructor.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

class FadingSeekBar extends getMenuInflater {
    /**
     * Tint for the thumb and the main progress drawable, set through setColor.
     */
    private int AudioAttributesCompatParcelizer;
    /**
     * Thumb drawable last passed to setThumb, kept while hidden so setHideThumb can put it back.
     */
    private Drawable RemoteActionCompatParcelizer;
    /**
     * Fraction of full alpha used while disabled; for example 0.3 gives (int)(0.3 * 255.0f) = 76,
     * while enabled keeps 255.
     */
    private final float read;
    /**
     * Tint for the background layer of a layered progress drawable.
     */
    private int write;
    private boolean IconCompatParcelizer = false;

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Fade the thumb and progress when the view is disabled.
        int i = 255;
        if (!isEnabled()) {
            i = (int) (this.read * 255.0f);
        }
        this.RemoteActionCompatParcelizer.setColorFilter(this.AudioAttributesCompatParcelizer, PorterDuff.Mode.SRC_IN);
        this.RemoteActionCompatParcelizer.setAlpha(i);
        Drawable progressDrawable = getProgressDrawable();
        // Only a LayerDrawable has separate layers: the layer found by the first id gets the main
        // tint and alpha, and the other layer gets only the background tint. Any other drawable is
        // tinted and faded as a whole.
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
            progressDrawable = layerDrawable.findDrawableByLayerId(16908301);
            layerDrawable.findDrawableByLayerId(16908288).setColorFilter(this.write, PorterDuff.Mode.SRC_IN);
        }
        progressDrawable.setColorFilter(this.AudioAttributesCompatParcelizer, PorterDuff.Mode.SRC_IN);
        progressDrawable.setAlpha(i);
    }

    @Override
    public void setThumb(Drawable drawable) {
        this.RemoteActionCompatParcelizer = drawable;
        // While hidden the base class gets null, but the drawable is still stored.
        super.setThumb(this.IconCompatParcelizer ? null : drawable);
    }

    public void setHideThumb(boolean hide) {
        // Skips the base call when the hidden state does not change.
        if (this.IconCompatParcelizer != hide) {
            this.IconCompatParcelizer = hide;
            super.setThumb(hide ? null : this.RemoteActionCompatParcelizer);
        }
    }

    public void setColor(int i) {
        // Uses the same colour for progress and background.
        setColor(i, i);
    }

    public void setColor(int color, int backgroundColor) {
        // New colours show only once drawableStateChanged runs again.
        if (this.AudioAttributesCompatParcelizer != color) {
            Color.alpha(color);
            this.AudioAttributesCompatParcelizer = color;
        }
        if (this.write != backgroundColor) {
            Color.alpha(backgroundColor);
            this.write = backgroundColor;
        }
    }

    public FadingSeekBar(Context context) {
        this(context, null);
    }

    public FadingSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 2130969726);
    }

    public FadingSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.read = FunctionalGenerator.AudioAttributesImplApi26Parcelizer(context);
    }
}
