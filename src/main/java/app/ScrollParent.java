/*
 * Callbacks for a parent view in nested scrolling: deciding whether to take part, accepting,
 * pre-scroll consumption, scrolled distances and stop.
 */
package app;

import android.view.View;

public interface ScrollParent {
    void onScrollStopped(View target, int type);

    void onScrolled(View target, int consumedX, int consumedY, int unconsumedX, int unconsumedY, int type);

    void onScrollAccepted(View child, View target, int axes, int type);

    void onPreScroll(View target, int dx, int dy, int[] consumed, int type);

    boolean shouldStartScroll(View child, View target, int axes, int type);
}
