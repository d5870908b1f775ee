/*
 * Gives callers the distance-aware EdgeEffect calls from API 31 (S) with fallbacks for older
 * releases. On 31 and above Api31Impl is used, and each of its methods catches any Throwable and
 * falls back to the older constructor, to onPull or to 0. Below 31 the effect is built without
 * attributes, the whole pull is reported as consumed, and distance reads as 0.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
   public static EdgeEffect create(Context context, AttributeSet attrs) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? EdgeEffectCompat.Api31Impl.create(context, attrs) : new EdgeEffect(context);
   }

   public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      EdgeEffectCompat.Api14Impl.onPull(edgeEffect, deltaDistance, displacement);
   }

   public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         return EdgeEffectCompat.Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
      } else {
         onPull(edgeEffect, deltaDistance, displacement);
         return deltaDistance;
      }
   }

   public static float getDistance(EdgeEffect edgeEffect) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? EdgeEffectCompat.Api31Impl.getDistance(edgeEffect) : 0.0F;
   }

   static class Api14Impl {
      static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
         edgeEffect.onPull(deltaDistance, displacement);
      }
   }

   static class Api31Impl {
      public static EdgeEffect create(Context context, AttributeSet attrs) {
         EdgeEffect result;
         try {
            // Attributes are read only on this path. If this constructor throws, the context-only
            // one is used instead.
            result = new EdgeEffect(context, attrs);
         } catch (Throwable e) {
            result = new EdgeEffect(context);
         }

         return result;
      }

      public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
         float result;
         try {
            result = edgeEffect.onPullDistance(deltaDistance, displacement);
         } catch (Throwable e) {
            edgeEffect.onPull(deltaDistance, displacement);
            // Returning 0 after the fallback onPull reports none of the delta as consumed, unlike
            // the pre-31 path, which reports all of it.
            result = 0.0F;
         }

         return result;
      }

      public static float getDistance(EdgeEffect edgeEffect) {
         float result;
         try {
            result = edgeEffect.getDistance();
         } catch (Throwable e) {
            result = 0.0F;
         }

         return result;
      }
   }
}
