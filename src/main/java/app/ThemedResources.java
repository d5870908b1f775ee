/*
 * Static shortcuts that load a theme-aware color state list or drawable by resource id, each
 * handing the context straight to its loader.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ThemedResources {
    public static ColorStateList loadColorStateList(Context context, int i) {
        return ColorStateListLoader.getColorStateList(context, i);
    }

    public static Drawable loadDrawable(Context context, int i) {
        return DrawableLoader.getInstance().getDrawable(context, i);
    }
}
