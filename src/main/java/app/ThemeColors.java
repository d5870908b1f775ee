package app;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colours of the app's theme, read from their colour resources. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
