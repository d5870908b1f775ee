/*
 * Static helpers for a PressableImageButton: derive its focus, click, long-click and accessibility
 * flags from its listeners, tint its drawable, add a ripple background on older platform levels,
 * and map integer codes to scale types. A stateful tint is resolved against the parent's drawable
 * state followed by the button's, which yields one fixed color, so applyTintState must run again
 * when those states change.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

final class ImageButtonHelper {
   static void applyClickState(PressableImageButton button, View.OnLongClickListener listener) {
      // Clickable reflects only listeners already attached, so the click listener has to be set
      // before this is called.
      boolean clickable = ViewHelper.hasClickListeners(button);
      boolean focusable = false;
      boolean longClickable;
      if (listener != null) {
         longClickable = true;
      } else {
         longClickable = false;
      }

      // Focusable if either kind of click is possible; pressable follows clickable alone.
      if (clickable || longClickable) {
         focusable = true;
      }

      button.setFocusable(focusable);
      button.setClickable(clickable);
      button.setPressable(clickable);
      button.setLongClickable(longClickable);
      int importance;
      if (focusable) {
         importance = 1;
      } else {
         importance = 2;
      }

      ViewHelper.setImportantForAccessibility(button, importance);
   }

   static void applyTint(StatefulView parent, PressableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
      Drawable drawable = button.getDrawable();
      if (drawable != null) {
         // mutate() keeps the new tint from reaching other drawables that share this one's state.
         drawable = DrawableHelper.wrap(drawable).mutate();
         // A stateful list is collapsed to its color for the merged states, or to the list's
         // default color.
         if (tint != null && tint.isStateful()) {
            DrawableHelper.setTintList(drawable, ColorStateList.valueOf(tint.getColorForState(mergeDrawableStates(parent, button), tint.getDefaultColor())));
         } else {
            DrawableHelper.setTintList(drawable, tint);
         }

         if (mode != null) {
            DrawableHelper.setTintMode(drawable, mode);
         }
      }

      // The drawable is installed only when wrapping produced a new object; a null drawable is
      // never set.
      if (button.getDrawable() != drawable) {
         button.setImageDrawable(drawable);
      }

   }

   static void applyTintState(StatefulView parent, PressableImageButton button, ColorStateList tint) {
      Drawable drawable = button.getDrawable();
      // Does nothing without a drawable or a stateful tint; otherwise it always sets the drawable
      // again.
      if (button.getDrawable() != null && tint != null && tint.isStateful()) {
         int color = tint.getColorForState(mergeDrawableStates(parent, button), tint.getDefaultColor());
         drawable = DrawableHelper.wrap(drawable).mutate();
         DrawableHelper.setTintList(drawable, ColorStateList.valueOf(color));
         button.setImageDrawable(drawable);
      }

   }

   // Parent states first, followed by the button's own states.
   private static int[] mergeDrawableStates(StatefulView parent, PressableImageButton button) {
      int[] states = parent.getDrawableState();
      int[] buttonStates = button.getDrawableState();
      int parentLength = states.length;
      // Copying into a new array leaves the parent's array untouched; for example, parent [a, b]
      // and button [c] give [a, b, c].
      states = Arrays.copyOf(states, buttonStates.length + states.length);
      System.arraycopy(buttonStates, 0, states, parentLength, buttonStates.length);
      return states;
   }

   static void applyRippleBackground(PressableImageButton button) {
      // Runs only at platform level 22 or below; unit 1 is density-independent pixels, so 4
      // becomes 8 pixels at density 2.
      if (Build.VERSION.SDK_INT <= 22) {
         button.setBackground(RippleDrawables.createRippleDrawable(button.getContext(), (int) TypedValue.applyDimension(1, 4.0F, button.getContext().getResources().getDisplayMetrics())));
      }

   }

   static ImageView.ScaleType toScaleType(int value) {
      ImageView.ScaleType scaleType;
      // Code 4 and any code outside 0 to 6 give CENTER.
      switch(value) {
         case 0:
            scaleType = ImageView.ScaleType.FIT_XY;
            break;
         case 1:
            scaleType = ImageView.ScaleType.FIT_START;
            break;
         case 2:
            scaleType = ImageView.ScaleType.FIT_CENTER;
            break;
         case 3:
            scaleType = ImageView.ScaleType.FIT_END;
            break;
         case 4:
         default:
            scaleType = ImageView.ScaleType.CENTER;
            break;
         case 5:
            scaleType = ImageView.ScaleType.CENTER_CROP;
            break;
         case 6:
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
      }

      return scaleType;
   }
}
