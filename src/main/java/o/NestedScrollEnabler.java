/*
 * Runnable that turns on nested scrolling for the view captured at construction when it runs.
 */
package o;

import android.view.View;

final class NestedScrollEnabler implements Runnable {
    final View view;

    @Override
    public final void run() {
        this.view.setNestedScrollingEnabled(true);
    }

    NestedScrollEnabler(View view) {
        this.view = view;
    }
}
