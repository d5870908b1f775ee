/*
 * Draws its text turned a quarter turn counterclockwise, reading bottom to top. onMeasure swaps
 * the text's bound width and height and adds layout margins, and onDraw rotates the canvas around
 * those stored sizes. The text paint and bounds are cached after first use and dropped on each
 * setText, so they match the current text.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    /**
     * Set by onMeasure and used by onDraw to place the rotated origin; both include the layout
     * margins.
     */
    private int measuredHeight;
    private int measuredWidth;
    /**
     * Null means the cached bounds are stale; setText clears it.
     */
    private TextPaint textPaint;
    private final Rect textBounds = new Rect();

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VerticalTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.widget.TextView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first; with empty text its size is kept and nothing below runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TextUtils.isEmpty(getText().toString())) {
            return;
        }
        prepareTextPaint();
        // Height comes from the text's width: bounds 200 wide and 30 high with margins 5 top, 5
        // bottom, 10 left and 10 right give a 50 by 210 view.
        this.measuredHeight = this.textBounds.width();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int verticalMargins = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            verticalMargins = 0 + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        }
        this.measuredHeight += verticalMargins;
        this.measuredWidth = this.textBounds.height();
        int widthWithMargins = this.measuredWidth;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            widthWithMargins += marginLayoutParams2.leftMargin + marginLayoutParams2.rightMargin;
        }
        this.measuredWidth = widthWithMargins;
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        // Moves the origin to the bottom right and turns the x axis upward; with bounds 30 high
        // and a measured width of 50, the baseline offset is -10, 10 px left of the right edge.
        canvas.translate(this.measuredWidth, this.measuredHeight);
        canvas.rotate(-90.0f);
        prepareTextPaint();
        canvas.drawText(text, getCompoundPaddingLeft(), (this.textBounds.height() - this.measuredWidth) / 2.0f, this.textPaint);
        canvas.restore();
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Clearing the cache makes the next measure or draw compute bounds for the new text.
        this.textPaint = null;
        super.setText(charSequence, bufferType);
    }

    private void prepareTextPaint() {
        if (this.textPaint == null) {
            // Uses the view's own paint; the color is taken only when the cache is filled, so it
            // stays until the next setText.
            this.textPaint = getPaint();
            this.textPaint.setColor(getCurrentTextColor());
            String text = getText().toString();
            this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        }
    }
}
