package o;

import android.view.ViewGroup;

/**
 * Utility methods for working with {@link ViewGroup.MarginLayoutParams}
 */
@Deprecated
public final class MarginLayoutParamsHelper {

    /**
     * Use {@code getMarginStart()}
     */
    @Deprecated
    public static int getStartMarginCompat(ViewGroup.MarginLayoutParams mlp) {
        // Each method forwards directly to the platform call with no fallback. Start and end
        // margins resolve exactly as the layout params themselves do.
        return mlp.getMarginStart();
    }

    /**
     * Use {@code getMarginEnd()}
     */
    @Deprecated
    public static int getEndMarginCompat(ViewGroup.MarginLayoutParams mlp) {
        return mlp.getMarginEnd();
    }

    /**
     * Use {@code setMarginStart()}
     */
    @Deprecated
    public static void setStartMarginCompat(ViewGroup.MarginLayoutParams mlp, int marginStart) {
        mlp.setMarginStart(marginStart);
    }

    /**
     * Use {@code setMarginEnd()}
     */
    @Deprecated
    public static void setEndMarginCompat(ViewGroup.MarginLayoutParams mlp, int marginEnd) {
        mlp.setMarginEnd(marginEnd);
    }

}
