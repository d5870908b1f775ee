/*
 * Loads a drawable by resource ID, turning a null load into an IllegalStateException, so callers
 * get a non-null Drawable.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    public static final Drawable getDrawable(Context context, int resId) {
        Drawable loadDrawable = ResourceLoader.loadDrawable(context, resId);
        if (loadDrawable != null) {
            return loadDrawable;
        }
        // For example, ID 42 gives "Invalid resource ID: 42".
        StringBuilder sb = new StringBuilder("Invalid resource ID: ");
        sb.append(resId);
        throw new IllegalStateException(sb.toString().toString());
    }
}
