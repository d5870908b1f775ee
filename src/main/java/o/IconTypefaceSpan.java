package o;

import android.graphics.Typeface;

/**
 * CallToActionButton's name for the span that draws its icon glyph in the icon typeface.
 */
public final class IconTypefaceSpan extends FontSpan {
    public IconTypefaceSpan(final String s, final Typeface typeface) {
        super(s, typeface);
    }
}
