/*
 * Derives a new Typeface whose weight is shifted by the system font weight adjustment. It returns
 * null rather than the input when no adjustment applies.
 */
package o;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceWeightAdjuster {
    /* Applies the configuration's font weight adjustment (API 31+), clamped to 1..1000; null when nothing applies. */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE is the platform's undefined value for fontWeightAdjustment, and zero
        // means no change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        int weight = typeface.getWeight() + configuration.fontWeightAdjustment;
        // Example: weight 400 with adjustment 300 gives 700, while weight 100 with -200 gives -100
        // and becomes 1; italic style is carried over.
        if (weight <= 0) {
            weight = 1;
        } else if (weight > 1000) {
            weight = 1000;
        }
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
