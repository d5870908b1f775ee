/*
 * Resolves an image size as a square whose side is the display's longer edge in pixels. Equality
 * and hash code depend only on the context.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenStateMachine implements SizeResolver {
   private final Context context;

   public ScreenStateMachine(Context context) {
      this.context = context;
   }

   // Uses the larger display side for both dimensions.
   @Override
   public final Object resolve(ResultCallback<? super DimensionPair> callback) {
      DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
      // Example: a 1080x1920 display gives 1920 for both dimensions. Pixels throws if the display
      // reports 0.
      int maxPixels = Math.max(metrics.widthPixels, metrics.heightPixels);
      ServiceProvider dimension = (ServiceProvider)(new ServiceProvider.Pixels(maxPixels));
      return new DimensionPair(dimension, dimension);
   }

   @Override
   public final boolean equals(Object other) {
      byte equal = 1;
      if (this == other) {
         return true;
      } else {
         ScreenStateMachine that;
         if (other instanceof ScreenStateMachine) {
            that = (ScreenStateMachine)other;
         } else {
            that = null;
         }

         // Two instances are equal only when their contexts are equal, which matches hashCode
         // below.
         if (that != null && Intrinsics.areEqual(this.context, that.context)) {
            equal = 1;
         } else {
            equal = 0;
         }

         return equal != 0;
      }
   }

   @Override
   public final int hashCode() {
      return this.context.hashCode();
   }
}
