/*
 * Pairs a drawable with an adaptive flag. Two instances are equal when their drawables are equal
 * and their flags match.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class IconData {
    public final Drawable drawable;
    public final boolean isAdaptive;

    public IconData(Drawable drawable, boolean isAdaptive) {
        this.drawable = drawable;
        this.isAdaptive = isAdaptive;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IconData)) return false;
        IconData that = (IconData) other;
        return Intrinsics.areEqual(drawable, that.drawable)
                && isAdaptive == that.isAdaptive;
    }

    public final int hashCode() {
        // This calls drawable.hashCode() directly, so hashing needs a non-null drawable. 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false.
        int hash = drawable.hashCode();
        return hash * 31 + (isAdaptive ? 1231 : 1237);
    }
}
