/*
 * A TypefaceSpan that puts a fixed Typeface on the paint both when drawing and when measuring, so
 * measured widths match the drawn text. Bold or italic that the paint's previous typeface had but
 * the new one lacks is imitated with fake bold and a negative skew.
 */
package o;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontSpan extends TypefaceSpan

{
    private final Typeface typeface;
    private final int color;

    public FontSpan(final String family, final Typeface typeface) {
        super(family);
        this.typeface = typeface;
        this.color = -1;
    }

    private static void applyTypeface(final Paint paint, final Typeface typeface, final int color) {
        final Typeface typeface2 = paint.getTypeface();
        // Styles the old typeface had but the new one lacks are faked
        final int n = ((typeface2 == null) ? 0 : typeface2.getStyle()) & ~typeface.getStyle();
        if ((n & 0x1) != 0x0) {
            paint.setFakeBoldText(true);
        }
        if ((n & 0x2) != 0x0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
        // -1 means the paint's colour is left alone, and the shown constructor always stores -1.
        if (color != -1) {
            paint.setColor(color);
        }
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface, this.color);
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface, this.color);
    }
}
