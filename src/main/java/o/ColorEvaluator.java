/*
 * Blends two packed ARGB colors for Android property animations; the static INSTANCE lets callers
 * share one evaluator instead of allocating their own.
 */
package o;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator
{
    public static final ColorEvaluator INSTANCE;
    
    public ColorEvaluator() {
    }
    
    // Alpha is blended linearly, the color channels in linear light (gamma 2.2).
    @Override
    public final Object evaluate(final float fraction, final Object input, final Object input2) {
        final int intValue = ((Integer) input).intValue();
        // The unsigned shift keeps alpha in 0..1 even when the top bit is set, as with opaque 0xFF
        // colors.
        final float n = (intValue >>> 24) / 255.0f;
        final int intValue2 = ((Integer) input2).intValue();
        final float pow = (float)Math.pow((intValue >> 16 & 0xFF) / 255.0f, 2.2);
        final float pow2 = (float)Math.pow((intValue >> 8 & 0xFF) / 255.0f, 2.2);
        final float pow3 = (float)Math.pow((intValue & 0xFF) / 255.0f, 2.2);
        final float pow4 = (float)Math.pow((intValue2 >> 16 & 0xFF) / 255.0f, 2.2);
        final float pow5 = (float)Math.pow((intValue2 >> 8 & 0xFF) / 255.0f, 2.2);
        final float pow6 = (float)Math.pow((intValue2 & 0xFF) / 255.0f, 2.2);
        // Each channel is mixed, raised to 1/2.2 (0.4545...) to return to gamma space, then
        // scaled, rounded and shifted back into place; e.g. red 0 to 255 at fraction 0.5 mixes to
        // 0.5, and 0.5^0.4545 ≈ 0.73 gives 186.
        return Math.round((n + ((intValue2 >>> 24) / 255.0f - n) * fraction) * 255.0f) << 24 | Math.round((float)Math.pow(pow + (pow4 - pow) * fraction, 0.45454545454545453) * 255.0f) << 16 | Math.round((float)Math.pow(pow2 + (pow5 - pow2) * fraction, 0.45454545454545453) * 255.0f) << 8 | Math.round((float)Math.pow(pow3 + (pow6 - pow3) * fraction, 0.45454545454545453) * 255.0f);
    }
    
    static {
        INSTANCE = new ColorEvaluator();
    }
}
