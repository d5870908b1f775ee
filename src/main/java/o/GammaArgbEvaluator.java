/*
 * Blends two ARGB colors for animations. Each RGB channel is raised to the power 2.2, blended by
 * fraction, and raised to 1/2.2 again, while alpha is blended directly. getInstance returns one
 * shared instance.
 */
package o;

import android.animation.TypeEvaluator;

/**
 * Interpolates ARGB colors with the RGB channels blended in linear (gamma 2.2) space.
 */
public final class GammaArgbEvaluator implements TypeEvaluator {
   private static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

   public static GammaArgbEvaluator getInstance() {
      return INSTANCE;
   }

   /**
    * Both values must be Integer colors or the casts throw. Example: black 0xFF000000 to white
    * 0xFFFFFFFF at fraction 0.5 gives 0.5 per channel before the inverse power; 0.5^(1/2.2) ≈
    * 0.7297, times 255 rounds to 186, so the result is 0xFFBABABA and not 0xFF808080.
    */
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      int startColor = ((java.lang.Integer)startValue).intValue();
      float startAlpha = (float)(startColor >>> 24) / 255.0F;
      int endColor = ((java.lang.Integer)endValue).intValue();
      float startRed = (float)Math.pow((double)((float)(startColor >> 16 & 255) / 255.0F), 2.2D);
      float startGreen = (float)Math.pow((double)((float)(startColor >> 8 & 255) / 255.0F), 2.2D);
      float startBlue = (float)Math.pow((double)((float)(startColor & 255) / 255.0F), 2.2D);
      float endRed = (float)Math.pow((double)((float)(endColor >> 16 & 255) / 255.0F), 2.2D);
      float endGreen = (float)Math.pow((double)((float)(endColor >> 8 & 255) / 255.0F), 2.2D);
      float endBlue = (float)Math.pow((double)((float)(endColor & 255) / 255.0F), 2.2D);
      float red = (float)Math.pow((double)(startRed + (endRed - startRed) * fraction), 0.45454545454545453D);
      float green = (float)Math.pow((double)(startGreen + (endGreen - startGreen) * fraction), 0.45454545454545453D);
      float blue = (float)Math.pow((double)(startBlue + fraction * (endBlue - startBlue)), 0.45454545454545453D);
      float alpha = startAlpha + ((float)(endColor >>> 24) / 255.0F - startAlpha) * fraction;
      int alphaByte = Math.round(alpha * 255.0F);
      int redByte = Math.round(red * 255.0F);
      int greenByte = Math.round(green * 255.0F);
      return java.lang.Integer.valueOf(Math.round(blue * 255.0F) | alphaByte << 24 | redByte << 16 | greenByte << 8);
   }
}
