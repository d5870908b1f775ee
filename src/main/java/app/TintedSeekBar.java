/*
 * A SeekBar that hands attribute handling, tick-mark drawing and drawable-state updates to a
 * SeekBarHelper bound to this view. Each override runs the base SeekBar behaviour first and then
 * the helper's matching step.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintedSeekBar extends SeekBar {
    private final SeekBarHelper delegate;

    public TintedSeekBar(Context context) {
        this(context, (AttributeSet) null);
    }

    // The number is the default style attribute.
    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 2130969726);
    }

    public TintedSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The context is checked before the helper is created and reads any attributes.
        ThemeChecker.verify(getContext());
        this.delegate = new SeekBarHelper(this);
        // The helper reads the same attribute set and default style that the base constructor
        // received.
        this.delegate.applyAttributes(attributeSet, i);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the base bar, so they appear on top of it.
        this.delegate.drawTickMarks(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper refreshes after the base class has updated its own drawable state.
        this.delegate.refreshDrawableState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.delegate.jumpDrawables();
    }
}
