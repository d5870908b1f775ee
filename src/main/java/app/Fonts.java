package app;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces screens set on their text and spans. No font files ship with the app, so each
 * role maps to a system face: regular and primary text, bold and highlighted text, secondary
 * text, and the face the icon glyphs are drawn in.
 */
public final class Fonts {

    private Fonts() {
    }

    public static Typeface getRegularTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface getBoldTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getHighlightTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface primaryTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface secondaryTypeface(Context context) {
        return Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
    }

    public static Typeface getIconTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface iconTypeface(Context context) {
        return getIconTypeface(context);
    }
}
