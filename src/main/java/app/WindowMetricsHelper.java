package app;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stateless singleton; use INSTANCE because the constructor is private.
 */
public final class WindowMetricsHelper {
    public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();

    private WindowMetricsHelper() {
    }

    /**
     * getCurrentWindowMetrics exists only from API level 30. Bounds and insets come from two
     * separate calls, so they may describe different moments.
     */
    public final WindowMetricsInfo getWindowMetrics(Context context) {
        NullChecks.checkParameter(context, "");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowManager.getCurrentWindowMetrics().getWindowInsets());
        NullChecks.checkResult(insets, "");
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        NullChecks.checkResult(bounds, "");
        return new WindowMetricsInfo(bounds, insets);
    }

    public final Rect getWindowBounds(Context context) {
        NullChecks.checkParameter(context, "");
        Rect bounds = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        NullChecks.checkResult(bounds, "");
        return bounds;
    }

    /**
     * The platform insets are null-checked before conversion, and the converted result is checked
     * again.
     */
    public final WindowInsetsCompat getWindowInsets(Context context) {
        NullChecks.checkParameter(context, "");
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        NullChecks.checkResult(windowInsets, "");
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
        NullChecks.checkResult(insets, "");
        return insets;
    }
}
