/*
 * Static helpers that turn theme attributes into drawables, colors and themed contexts for
 * widgets. Most choices rest on two tests: whether a boolean theme attribute marks a dark theme,
 * and whether -1 (opaque white in ARGB) reaches a contrast ratio of 3.0 against a color read from
 * a theme attribute. resolveColorAttr and resolveThemeResourceId do the lookups the other methods
 * build on. getThemeOverlayResId combines both tests to pick one of four overlay styles.
 */
package o;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ProgressBar;

final class FunctionalGenerator {
   /**
    * A color resource used to tint icons, applied only when isDarkTheme is true.
    */
   private static final int tintColor = 2131100465;

   static Drawable getStartDrawable(Context context) {
      return loadTintedDrawable(context, 2130969496);
   }

   static Drawable getCloseDrawable(Context context) {
      return loadTintedDrawable(context, 2130969505);
   }

   static Drawable getBackDrawable(Context context) {
      return loadTintedDrawable(context, 2130969502);
   }

   static Drawable getMenuDrawable(Context context) {
      return loadTintedDrawable(context, 2130969501);
   }

   /**
    * Reads the drawable resource that a theme attribute references and wraps it so a tint can be
    * set. It tints the drawable only in a dark theme. If the attribute is missing, getResourceId
    * yields 0 and that id is passed on to the loader.
    */
   private static Drawable loadTintedDrawable(Context context, int attr) {
      TypedArray array = context.obtainStyledAttributes(new int[]{attr});
      Drawable drawable = DrawableTinting.wrap(DrawableLoader.loadDrawable(context, array.getResourceId(0, 0)));
      if (isDarkTheme(context)) {
         DrawableTinting.setTint(drawable, ContextCompat.getColor(context, tintColor));
      }

      // Recycled only after the id has been read, since a TypedArray must not be used after
      // recycle.
      array.recycle();
      return drawable;
   }

   /**
    * Wraps the context in an overlay chosen by getThemeOverlayResId. If the wrapped theme then
    * resolves the extra theme attribute, that theme is stacked on top so it overrides the overlay.
    */
   static Context createPrimaryThemeContext(Context context) {
      int overlayResId = getThemeOverlayResId(context);
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayResId);
      int themeResId = resolveThemeResourceId(wrapper, 2130969504);
      return (Context)(themeResId != 0 ? new ContextThemeWrapper(wrapper, themeResId) : wrapper);
   }

   /**
    * A nonzero themeResId is used as given; with 0, one of two theme attributes is resolved
    * depending on alternate. The layering order is the reverse of createPrimaryThemeContext: the
    * overlay goes on top only when the chosen theme defines that extra attribute.
    */
   static Context createThemeContext(Context context, int themeResId, boolean alternate) {
      int resolvedResId = themeResId;
      if (themeResId == 0) {
         if (alternate) {
            resolvedResId = resolveThemeResourceId(context, 2130968628);
         } else {
            resolvedResId = resolveThemeResourceId(context, 2130969043);
         }
      }

      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resolvedResId);
      return (Context)(resolveThemeResourceId(wrapper, 2130969504) != 0 ? new ContextThemeWrapper(wrapper, getThemeOverlayResId(wrapper)) : wrapper);
   }

   static int getAccentResId(Context context) {
      int themeResId = resolveThemeResourceId(context, 2130969504);
      // Prefers the theme referenced by the attribute and falls back to the computed overlay when
      // the lookup gives 0.
      return themeResId != 0 ? themeResId : getThemeOverlayResId(context);
   }

   static int resolveThemeResourceId(Context context, int attr) {
      TypedValue value = new TypedValue();
      // Returns 0 when the attribute cannot be resolved, which callers treat as "not set".
      return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
   }

   static float getDisabledAlpha(Context context) {
      TypedValue value = new TypedValue();
      // Falls back to 0.5 when the theme does not resolve the attribute.
      return context.getTheme().resolveAttribute(16842803, value, true) ? value.getFloat() : 0.5F;
   }

   static int getContrastColor(Context context, int styleResId) {
      int color = resolveColorAttr(context, styleResId, 2130968924);
      // Returns -1 when white against the color reaches a ratio of 3.0 or more, otherwise the
      // fixed alternative color. The color is read from styleResId first, then from the theme.
      return ColorMath.getContrast(-1, color) >= 3.0 ? -1 : -570425344;
   }

   static int getBackgroundColor(Context context) {
      int color = resolveColorAttr(context, 0, 2130968924);
      // If the primary color contrasts below 3.0 with the second attribute's color, a third
      // attribute's color is returned instead. For example, a ratio of 2.5 selects the fallback,
      // while 3.0 keeps the primary.
      return ColorMath.getContrast(color, resolveColorAttr(context, 0, 16842801)) < 3.0 ? resolveColorAttr(context, 0, 2130968892) : color;
   }

   static void setDialogBackground(Context context, Dialog dialog) {
      // The decor view color comes from one of two color resources, chosen by isDarkTheme.
      int colorResId = isDarkTheme(context) ? 2131100461 : 2131100460;
      View decorView = dialog.getWindow().getDecorView();
      decorView.setBackgroundColor(ContextCompat.getColor(context, colorResId));
   }

   static void applyColorPair(Context context, View primaryView, View secondaryView, boolean invert) {
      int primaryColor = resolveColorAttr(context, 0, 2130968924);
      int secondaryColor = resolveColorAttr(context, 0, 2130968926);
      // When invert is set and white fails the 3.0 test against the primary color, the primary
      // view becomes white (-1) and the secondary view takes the primary color.
      if (invert) {
         if (!(ColorMath.getContrast(-1, resolveColorAttr(context, 0, 2130968924)) >= 3.0)) {
            secondaryColor = primaryColor;
            primaryColor = -1;
         }
      }

      primaryView.setBackgroundColor(primaryColor);
      secondaryView.setBackgroundColor(secondaryColor);
      // The tags record the applied colors so applyTintColor can later blend a translucent tint
      // over the background view's color.
      primaryView.setTag(primaryColor);
      secondaryView.setTag(secondaryColor);
   }

   static void applyTintColor(Context context, ColoredControl control, View backgroundView) {
      int color = resolveColorAttr(context, 0, 2130968924);
      int tint;
      // This is the same white-or-alternative choice as getContrastColor, but the color is read
      // from the theme with no style.
      if (ColorMath.getContrast(-1, color) >= 3.0) {
         tint = -1;
      } else {
         tint = -570425344;
      }

      // A translucent tint is blended over the background color stored in the view's tag
      if (Color.alpha(tint) != 255) {
         // backgroundView's tag must hold an Integer, as applyColorPair stores; anything else
         // fails the cast or unboxing.
         tint = ColorMath.compositeColors(tint, (Integer)backgroundView.getTag());
      }

      control.setColor(tint);
   }

   static void applyDefaultColors(Context context, ColoredControl control) {
      int color;
      int secondaryColor;
      // Each theme uses its own pair of color resources for the control's two colors.
      if (isDarkTheme(context)) {
         color = ContextCompat.getColor(context, 2131100457);
         secondaryColor = ContextCompat.getColor(context, 2131100455);
      } else {
         color = ContextCompat.getColor(context, 2131100456);
         secondaryColor = ContextCompat.getColor(context, 2131100454);
      }

      control.setColor(color, secondaryColor);
   }

   static void tintIndeterminate(Context context, ProgressBar progressBar) {
      // Only indeterminate bars are tinted; determinate bars are left unchanged.
      if (progressBar.isIndeterminate()) {
         int color;
         if (isDarkTheme(context)) {
            color = 2131100457;
         } else {
            color = 2131100456;
         }

         color = ContextCompat.getColor(context, color);
         progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
      }
   }

   private static boolean isDarkTheme(Context context) {
      TypedValue value = new TypedValue();
      // True only when the attribute resolves and its data is nonzero, so a theme without the
      // attribute counts as light.
      return context.getTheme().resolveAttribute(2130969270, value, true) && value.data != 0;
   }

   /**
    * A nonzero color from the given style wins. A style color of 0 is treated as unset and falls
    * through to the theme lookup.
    */
   private static int resolveColorAttr(Context context, int styleResId, int attr) {
      int color;
      if (styleResId != 0) {
         TypedArray array = context.obtainStyledAttributes(styleResId, new int[]{attr});
         color = array.getColor(0, 0);
         array.recycle();
         if (color != 0) {
            return color;
         }
      }

      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      if (value.resourceId != 0) {
         // A referenced color resource is loaded; otherwise the inline color data from the
         // TypedValue is returned as is.
         color = context.getResources().getColor(value.resourceId);
      } else {
         color = value.data;
      }

      return color;
   }

   private static int getThemeOverlayResId(Context context) {
      // Four outcomes from two tests: dark or light theme, and whether white reaches 3.0 contrast
      // against the primary color.
      return isDarkTheme(context) ? (ColorMath.getContrast(-1, resolveColorAttr(context, 0, 2130968924)) >= 3.0 ? 2132017955 : 2132017954) : (ColorMath.getContrast(-1, resolveColorAttr(context, 0, 2130968924)) >= 3.0 ? 2132017953 : 2132017956);
   }

   /**
    * Same load-and-tint steps as loadTintedDrawable, but from a fixed drawable resource instead of
    * a theme attribute.
    */
   static Drawable getPrimaryIconDrawable(Context context) {
      Drawable drawable = DrawableTinting.wrap(DrawableLoader.loadDrawable(context, 2131231471));
      if (isDarkTheme(context)) {
         DrawableTinting.setTint(drawable, ContextCompat.getColor(context, tintColor));
      }

      return drawable;
   }

   static Drawable getSecondaryIconDrawable(Context context) {
      Drawable drawable = DrawableTinting.wrap(DrawableLoader.loadDrawable(context, 2131231473));
      if (isDarkTheme(context)) {
         DrawableTinting.setTint(drawable, ContextCompat.getColor(context, tintColor));
      }

      return drawable;
   }
}
