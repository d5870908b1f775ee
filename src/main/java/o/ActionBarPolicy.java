/*
 * Derives action bar sizing values from the context's resources: a screen-size bucket from the dp
 * dimensions of the current configuration, and a layout dimension read from a styled attribute
 * that may be capped by a pixel size. Both methods read the configuration at call time, so results
 * follow configuration changes.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

public final class ActionBarPolicy {
   public Context context;

   public ActionBarPolicy(Context context) {
      this.context = context;
   }

   // Maps the current screen size in dp to a bucket from 2 (smallest) to 5 (largest).
   public final int screenSizeBucket() {
      Configuration configuration = this.context.getResources().getConfiguration();
      int widthDp = configuration.screenWidthDp;
      int heightDp = configuration.screenHeightDp;
      // Example: width 400dp, height 700dp, smallest width 400dp fails every test here; 400 is
      // below 500 and not above 480 on the next line, so 360 or more gives 3.
      if (configuration.smallestScreenWidthDp > 600 || widthDp > 600 || widthDp > 960 && heightDp > 720 || widthDp > 720 && heightDp > 960) {
         return 5;
      } else if (widthDp >= 500 || widthDp > 640 && heightDp > 480 || widthDp > 480 && heightDp > 640) {
         return 4;
      } else if (widthDp >= 360) {
         return 3;
      } else {
         return 2;
      }
   }

   public final int resolveLayoutDimension() {
      TypedArray array = this.context.obtainStyledAttributes(null, onSetShuffleMode.RemoteActionCompatParcelizer.write, 2130968584, 0);
      // A default of 0 is returned when the attribute is absent, and the cap below then leaves 0
      // unchanged.
      int layoutDimension = array.getLayoutDimension(onSetShuffleMode.RemoteActionCompatParcelizer.RatingCompat, 0);
      Resources resources = this.context.getResources();
      int result = layoutDimension;
      // Capped by a dimension resource unless the boolean resource is set
      if (!this.context.getResources().getBoolean(2131034112)) {
         result = Math.min(layoutDimension, resources.getDimensionPixelSize(2131165193));
      }

      // The array is recycled only after both reads, since a recycled TypedArray must not be used
      // again.
      array.recycle();
      return result;
   }
}
