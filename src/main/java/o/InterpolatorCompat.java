/*
 * Builds Android PathInterpolator instances for animations, either from a Path or from two cubic
 * Bezier control points. Both public methods forward unchanged to the nested Impl, the one place
 * that calls the PathInterpolator constructors.
 */
package o;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorCompat {
   public static Interpolator createPathInterpolator(Path path) {
      return Impl.createPathInterpolator(path);
   }

   public static Interpolator createCubicBezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
      return Impl.createCubicBezierInterpolator(controlX1, controlY1, controlX2, controlY2);
   }

   static class Impl {
      static Interpolator createPathInterpolator(Path path) {
         return new PathInterpolator(path);
      }

      /**
       * The curve's end points are fixed at (0,0) and (1,1), so only the two control points are
       * passed.
       */
      static Interpolator createCubicBezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
         return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
      }
   }
}
