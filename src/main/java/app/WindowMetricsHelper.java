/*
 * Reads the current window's bounds and insets from WindowManager.getCurrentWindowMetrics and
 * returns them together as a WindowMetricsInfo or separately, converting insets to
 * WindowInsetsCompat. Each method queries the system service afresh on every call, and nothing is
 * kept beyond the singleton INSTANCE.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

public final class WindowMetricsHelper {
    public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();

    private WindowMetricsHelper() {
    }

    public final WindowMetricsInfo getWindowMetrics(Context context) {
        // A null context throws NullPointerException from the Kotlin check before any system
        // service is used.
        Intrinsics.checkNotNullParameter(context, "");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // getCurrentWindowMetrics is called twice, once for insets and once for bounds, so the two
        // values come from separate snapshots.
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowManager.getCurrentWindowMetrics().getWindowInsets());
        Intrinsics.checkNotNullExpressionValue(insets, "");
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "");
        return new WindowMetricsInfo(bounds, insets);
    }

    public final Rect getWindowBounds(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        Rect bounds = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "");
        return bounds;
    }

    public final WindowInsetsCompat getWindowInsets(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "");
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
        Intrinsics.checkNotNullExpressionValue(insets, "");
        return insets;
    }
}
