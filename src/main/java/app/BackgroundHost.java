/*
 * Abstracts a view that takes a background drawable and content padding.
 */
package app;

import android.graphics.drawable.Drawable;

public interface BackgroundHost {
    boolean isPaddingEnabled();

    void setContentPadding(int left, int top, int right, int bottom);

    void setBackground(Drawable drawable);
}
