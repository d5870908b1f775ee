/*
 * Reads attributes from a context's theme, following references to the final value. One method
 * throws when an attribute is missing; the other falls back to a default when the attribute is
 * missing or not a boolean.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    /**
     * Returns the resolved value, or throws IllegalArgumentException whose message names the
     * component and the attribute's resource name.
     */
    public static TypedValue requireThemeAttribute(Context context, int attributeResId, String componentName) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            typedValue = null;
        }
        if (typedValue != null) {
            return typedValue;
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = componentName;
        formatArgs[1] = context.getResources().getResourceName(attributeResId);
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", formatArgs));
    }

    /**
     * Returns the default both when the attribute does not resolve and when it resolves to a
     * non-boolean type; otherwise any non-zero data counts as true.
     */
    public static boolean getBooleanThemeAttribute(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            typedValue = null;
        }
        // Type 18 is a boolean value.
        return (typedValue == null || typedValue.type != 18) ? defaultValue : typedValue.data != 0;
    }
}
