package com.bt.tve.otg.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typefaces the widgets set on their text: the body face, the link face and the face the
 * icon glyphs are drawn in. No font files ship with the app, so these are the system faces.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface getLinkTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getIconTypeface() {
        return Typeface.DEFAULT;
    }

    /** Sets the body face on a text built in code */
    public static void applyDefault(TextView view) {
        view.setTypeface(getTypeface());
    }
}
