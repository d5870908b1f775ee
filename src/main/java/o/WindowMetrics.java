/*
 * Immutable value pairing window bounds with window insets, with equality. The Rect constructors
 * wrap the rectangle in a WindowBounds, and the one-argument form supplies empty insets built from
 * a fresh WindowInsetsCompat.Builder. Every constructor ends in the primary one, which rejects
 * null arguments.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

public final class WindowMetrics {
    private final WindowInsetsCompat windowInsetsCompat;

    public final WindowBounds bounds;

    public WindowMetrics(WindowBounds bounds, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(bounds, "");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "");
        this.bounds = bounds;
        this.windowInsetsCompat = windowInsetsCompat;
    }

    public WindowMetrics(Rect rect) {
        this(rect, emptyInsets());
    }

    private static WindowInsetsCompat emptyInsets() {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().build();
        Intrinsics.checkNotNullExpressionValue(insets, "");
        return insets;
    }

    // Validates a constructor argument before it is passed on to this(...).
    private static <T> T checkArg(T data) {
        Intrinsics.checkNotNullParameter(data, "");
        return data;
    }

    public WindowMetrics(Rect rect, WindowInsetsCompat windowInsetsCompat) {
        // checkArg runs before new WindowBounds, so a null rect is rejected before any
        // WindowBounds is built.
        this(new WindowBounds(checkArg(rect)), checkArg(windowInsetsCompat));
    }

    @Override
    public final String toString() {
        return "WindowMetrics( " + "bounds=" + this.bounds + ", windowInsetsCompat=" + this.windowInsetsCompat + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, not just a subtype; a null obj gives a null class
        // and so compares unequal.
        if (!Intrinsics.areEqual(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        // Always passes here, because obj's class matched this one, so obj is non-null.
        Intrinsics.checkNotNull(obj, "");
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!Intrinsics.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        return Intrinsics.areEqual(this.windowInsetsCompat, windowMetrics.windowInsetsCompat);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the two fields that equals compares, combining them with the multiplier
        // 31.
        return (this.bounds.hashCode() * 31) + this.windowInsetsCompat.hashCode();
    }
}
