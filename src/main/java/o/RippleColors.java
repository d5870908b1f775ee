/*
 * Derives ripple colors from a ColorStateList and builds ripple drawables. buildColorStateList
 * reads colors for fixed state sets through getColorForStates, which doubles each alpha while
 * ALPHA_BOOST_ENABLED is set, and repacks them into a new state list. createRippleDrawable colors
 * its ripple from a theme attribute and clips it with an inset mask. fixColorStateList and
 * hasEnabledAndActiveState are standalone helpers.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.StateSet;
import android.util.TypedValue;

public final class RippleColors {
   /**
    * Final and set to true in the static block, so the boosted branches are the ones that run.
    */
   public static final boolean ALPHA_BOOST_ENABLED;
   /**
    * Each array is one state set; a spec matches when a view's state contains every value listed.
    */
   private static final int[] ENABLED_PRESSED_STATE;
   private static final int[] FOCUSED_STATE;
   private static final int[] HOVERED_FOCUSED_STATE;
   private static final int[] HOVERED_STATE;
   private static final int[] PRESSED_STATE;
   private static final int[] SELECTED_FOCUSED_STATE;
   private static final int[] SELECTED_HOVERED_FOCUSED_STATE;
   private static final int[] SELECTED_HOVERED_STATE;
   private static final int[] SELECTED_PRESSED_STATE;
   private static final int[] SELECTED_STATE;

   static {
      ALPHA_BOOST_ENABLED = true;
      PRESSED_STATE = new int[]{16842919};
      HOVERED_FOCUSED_STATE = new int[]{16843623, 16842908};
      FOCUSED_STATE = new int[]{16842908};
      HOVERED_STATE = new int[]{16843623};
      SELECTED_PRESSED_STATE = new int[]{16842913, 16842919};
      SELECTED_HOVERED_FOCUSED_STATE = new int[]{16842913, 16843623, 16842908};
      SELECTED_FOCUSED_STATE = new int[]{16842913, 16842908};
      SELECTED_HOVERED_STATE = new int[]{16842913, 16843623};
      SELECTED_STATE = new int[]{16842913};
      ENABLED_PRESSED_STATE = new int[]{16842910, 16842919};
   }

   /**
    * ColorStateList uses the first spec that matches, so the sets run from most to least specific,
    * with the catch-all StateSet.NOTHING last. In the boosted branch, selected views get the
    * selected-pressed color, focused views the focused color, and all others the pressed color.
    */
   public static ColorStateList buildColorStateList(ColorStateList colors) {
      if(ALPHA_BOOST_ENABLED) {
         int selectedPressedColor = getColorForStates(colors, SELECTED_PRESSED_STATE);
         int focusedColor = getColorForStates(colors, FOCUSED_STATE);
         int pressedColor = getColorForStates(colors, PRESSED_STATE);
         return new ColorStateList(new int[][]{SELECTED_STATE, FOCUSED_STATE, StateSet.NOTHING}, new int[]{selectedPressedColor, focusedColor, pressedColor});
      } else {
         int selectedPressedColor = getColorForStates(colors, SELECTED_PRESSED_STATE);
         int selectedHoveredFocusedColor = getColorForStates(colors, SELECTED_HOVERED_FOCUSED_STATE);
         int selectedFocusedColor = getColorForStates(colors, SELECTED_FOCUSED_STATE);
         int selectedHoveredColor = getColorForStates(colors, SELECTED_HOVERED_STATE);
         int pressedColor = getColorForStates(colors, PRESSED_STATE);
         int hoveredFocusedColor = getColorForStates(colors, HOVERED_FOCUSED_STATE);
         int focusedColor = getColorForStates(colors, FOCUSED_STATE);
         int hoveredColor = getColorForStates(colors, HOVERED_STATE);
         // Bare SELECTED_STATE and the catch-all map to 0.
         return new ColorStateList(new int[][]{SELECTED_PRESSED_STATE, SELECTED_HOVERED_FOCUSED_STATE, SELECTED_FOCUSED_STATE, SELECTED_HOVERED_STATE, SELECTED_STATE, PRESSED_STATE, HOVERED_FOCUSED_STATE, FOCUSED_STATE, HOVERED_STATE, StateSet.NOTHING}, new int[]{selectedPressedColor, selectedHoveredFocusedColor, selectedFocusedColor, selectedHoveredColor, 0, pressedColor, hoveredFocusedColor, focusedColor, hoveredColor, 0});
      }
   }

   /**
    * Null colors give 0; otherwise the list's default is used when no spec matches. The boost
    * doubles alpha and caps it at 255: 82 becomes 164, 200 becomes 255, and 0 stays 0.
    */
   private static int getColorForStates(ColorStateList colors, int[] states) {
      int color;
      if(colors != null) {
         color = colors.getColorForState(states, colors.getDefaultColor());
      } else {
         color = 0;
      }

      if(ALPHA_BOOST_ENABLED) {
         color = ColorAlpha.withAlpha(color, Math.min(Color.alpha(color) << 1, 255));
      }

      return color;
   }

   public static Drawable createRippleDrawable(Context context, int inset) {
      GradientDrawable mask = new GradientDrawable();
      // Color -1 sets every bit, so the mask is fully opaque.
      mask.setColor(-1);
      mask.setShape(1);
      Drawable insetMask = new InsetDrawable(mask, inset, inset, inset, inset);
      ColorStateList fallback = ColorStateList.valueOf(0);
      // ripple color comes from a theme attribute, transparent when it is not set
      TypedValue value = new TypedValue();
      if(!context.getTheme().resolveAttribute(2130968897, value, true)) {
         value = null;
      }

      ColorStateList themeColors;
      if(value != null) {
         // A nonzero resourceId points at a color resource; otherwise data holds the color
         // directly.
         if(value.resourceId != 0) {
            themeColors = ColorResources.getColorStateList(context, value.resourceId);
         } else {
            themeColors = ColorStateList.valueOf(value.data);
         }
      } else {
         themeColors = null;
      }

      ColorStateList rippleColors = themeColors != null ? themeColors : fallback;
      // With null content, only the masked ripple is drawn.
      return new RippleDrawable(rippleColors, (Drawable)null, insetMask);
   }

   /**
    * Never returns null; a non-null input comes back as the same instance.
    */
   public static ColorStateList fixColorStateList(ColorStateList colors) {
      if(colors != null) {
         if(Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(colors.getDefaultColor()) == 0) {
            Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATE, 0));
         }

         return colors;
      }

      return ColorStateList.valueOf(0);
   }

   /**
    * True only when states holds 16842910 together with a value from FOCUSED_STATE, PRESSED_STATE
    * or HOVERED_STATE. For example, {16842910, 16842919} gives true, while {16842919} alone or an
    * empty array gives false. states must not be null.
    */
   public static boolean hasEnabledAndActiveState(int[] states) {
      boolean hasEnabled = false;
      boolean hasActive = false;
      boolean noMatch = false;
      int count = states.length;
      int index = 0;

      boolean result;
      while(true) {
         // noMatch never changes, so only the check after the loop can make the result true.
         result = noMatch;
         if(index >= count) {
            break;
         }

         int state = states[index];
         if(state == 16842910) {
            hasEnabled = true;
         } else if(state == 16842908 || state == 16842919 || state == 16843623) {
            hasActive = true;
         }

         ++index;
      }

      if(hasEnabled) {
         result = noMatch;
         if(hasActive) {
            result = true;
         }
      }

      return result;
   }
}
