/*
 * Resets a caption builder's size to unset markers (negative Float.MAX_VALUE for the size,
 * Integer.MIN_VALUE for its type) and strips filter-matched spans from its text. It also converts
 * a size by mode, passing the unset marker straight through.
 */
package o;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

final class CaptionStyleUtils {
    public static void reset(Caption.Builder builder) {
        builder.textSize = -3.4028235E38f;
        builder.textSizeType = Integer.MIN_VALUE;
        if (builder.text instanceof Spanned) {
            // Spanned text that cannot be edited is first copied into a SpannableString, so the
            // cast below and removeSpan can work on it.
            if (!(builder.text instanceof Spannable)) {
                builder.text = SpannableString.valueOf(builder.text);
            }
            removeMatchingSpans((Spannable) builder.text, new RemovableSpanFilter());
        }
    }

    static void removeMatchingSpans(Spannable spannable, SpanFilter<Object> filter) {
        int length = spannable.length();
        for (Object obj : spannable.getSpans(0, length, Object.class)) {
            if (filter.matches(obj)) {
                spannable.removeSpan(obj);
            }
        }
    }

    // Types 0 and 1 scale the size by a reference value, type 2 is already absolute
    public static float scaleByMode(int i, float f, int i2, int i3) {
        if (f == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return -3.4028235E38f;
                }
                return f;
            }
            // Mode 1 uses i2 as the multiplier and mode 0 keeps i3; for example, mode 1 with f 0.5
            // and i2 40 gives 20.
            i3 = i2;
        }
        return i3 * f;
    }
}
