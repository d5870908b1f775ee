/*
 * Adds an optionally tinted tick-mark drawable to a SeekBar, on top of the progress-bar handling
 * in the parent class. applyAttributes reads the thumb, the tick mark and the tick mark's tint
 * list and mode from the styled attributes. It stores the tick mark through setThumbDrawable and
 * tints it in applyTint. The widget is expected to call drawableStateChanged,
 * jumpThumbToCurrentState and drawTickMarks, so that the tick mark follows the bar's state and is
 * painted once per step. The field named thumb holds the tick mark; the bar's real thumb is set
 * directly on the SeekBar.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class SeekBarHelper extends ProgressBarHelper {
    private Drawable thumb;
    private ColorStateList thumbTintList = null;
    private PorterDuff.Mode thumbTintMode = null;
    /**
     * These flags record whether each tint attribute was present, so applyTint mutates the
     * drawable only when a tint was given, even if the stored list or mode is null.
     */
    private boolean hasThumbTint = false;
    private boolean hasThumbTintMode = false;
    private final SeekBar seekBar;

    SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    void applyAttributes(AttributeSet attributeSet, int i) {
        super.applyAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] attrs = AppResources.Styleable.SeekBarAttrs;
        // Attributes are resolved against the caller's default style attribute i, with no default
        // style resource.
        StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, attrs, i, 0));
        ViewAttributes.saveAttributeData(this.seekBar, this.seekBar.getContext(), AppResources.Styleable.SeekBarAttrs, attributeSet, attributes.typedArray, i, 0);
        Drawable thumbDrawable = attributes.getOptionalDrawable(AppResources.Styleable.SeekBarAttrs_thumb);
        if (thumbDrawable != null) {
            this.seekBar.setThumb(thumbDrawable);
        }
        setThumbDrawable(attributes.getDrawable(AppResources.Styleable.SeekBarAttrs_tickMark));
        int i2 = AppResources.Styleable.SeekBarAttrs_tickMarkTintMode;
        // The tint mode is read at index 3 and the tint list is checked at index 2; an absent mode
        // reads as -1, and the current mode is passed as the fallback.
        if (attributes.typedArray.hasValue(3)) {
            this.thumbTintMode = TintModeUtils.toPorterDuffMode(attributes.typedArray.getInt(3, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }
        int i3 = AppResources.Styleable.SeekBarAttrs_tickMarkTint;
        if (attributes.typedArray.hasValue(2)) {
            this.thumbTintList = attributes.getColorStateList(AppResources.Styleable.SeekBarAttrs_tickMarkTint);
            this.hasThumbTint = true;
        }
        // The typed array is recycled before applyTint, which works only from the stored fields.
        attributes.typedArray.recycle();
        // Tinting must run again here because setThumbDrawable above ran before the tint
        // attributes were read.
        applyTint();
    }

    void setThumbDrawable(Drawable drawable) {
        // The old drawable's callback is cleared so that it stops invalidating the SeekBar once
        // replaced.
        Drawable drawable2 = this.thumb;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.thumb = drawable;
        if (drawable != null) {
            // The new drawable takes the SeekBar as its callback, along with its layout direction
            // and current state, so that it draws as the bar does.
            drawable.setCallback(this.seekBar);
            DrawableSupport.setLayoutDirection(drawable, this.seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTint();
        }
        this.seekBar.invalidate();
    }

    private void applyTint() {
        if (this.thumb != null && (this.hasThumbTint || this.hasThumbTintMode)) {
            // mutate() keeps the tint from reaching other users of the drawable's shared state,
            // and the wrapped copy replaces the stored one.
            Drawable mutate = DrawableSupport.wrap(this.thumb.mutate());
            this.thumb = mutate;
            if (this.hasThumbTint) {
                DrawableSupport.setTintList(mutate, this.thumbTintList);
            }
            if (this.hasThumbTintMode) {
                DrawableSupport.setTintMode(this.thumb, this.thumbTintMode);
            }
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    void jumpThumbToCurrentState() {
        Drawable drawable = this.thumb;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    void drawableStateChanged() {
        Drawable drawable = this.thumb;
        // setState returns true only when the appearance changed, so the bar is invalidated only
        // then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    void drawTickMarks(Canvas canvas) {
        int max;
        // A max of 0 or 1 draws nothing.
        if (this.thumb != null && (max = this.seekBar.getMax()) > 1) {
            int intrinsicWidth = this.thumb.getIntrinsicWidth();
            int intrinsicHeight = this.thumb.getIntrinsicHeight();
            // Half sizes centre each tick on its step; a negative intrinsic size (none) falls back
            // to a 2x2 box from -1 to 1.
            int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
            int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
            this.thumb.setBounds(-i, -i2, i, i2);
            // Example: width 220 with 10 padding on each side and max 4 gives a 50 px step, so
            // ticks land at 0, 50, 100, 150 and 200 past the left padding, which is max + 1 ticks.
            float width = (((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight())) * 1.0f) / ((float) max);
            // save and restoreToCount undo the translations, so later drawing on the canvas is
            // unaffected.
            int save = canvas.save();
            canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
            for (int i3 = 0; i3 <= max; i3++) {
                this.thumb.draw(canvas);
                canvas.translate(width, 0.0f);
            }
            canvas.restoreToCount(save);
        }
    }
}
