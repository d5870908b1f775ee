/*
 * Gives a view a state list animator that animates its elevation over 150 ms, depending on its
 * drawable state.
 */
package o;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public final class ElevationHelper {
   public static final int[] ATTRS;

   static {
      int[] attrs = new int[]{android.R.attr.stateListAnimator};
      ATTRS = attrs;
   }

   ElevationHelper() {
   }

   public static final void applyElevation(View view, float elevation) {
      view.getResources();
      StateListAnimator animator = new StateListAnimator();
      // A state list animator uses the first entry whose state set matches, so this more specific
      // set must stay ahead of the plain one below. Otherwise it would never be chosen and
      // elevation would not drop to 0 in that state.
      animator.addState(new int[]{16842910, 2130969819, -2130969820}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration(150L));
      animator.addState(new int[]{16842910}, ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(150L));
      // The empty state set matches any state the earlier entries miss, and it resets elevation to
      // 0 at once with zero duration.
      animator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration(0L));
      view.setStateListAnimator(animator);
   }
}
