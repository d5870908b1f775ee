/*
 * Runnable that sets the target view's AudioAttributesCompatParcelizer flag to false and, unless
 * IconCompatParcelizer is set, stamps MediaBrowserCompatItemReceiver with the current wall-clock
 * time and shows the view.
 */
package o;

import android.view.View;

public final class DelayedShowRunnable implements Runnable {
    public final getDisplayOrDefault target;

    public DelayedShowRunnable(getDisplayOrDefault target) {
        this.target = target;
    }

    @Override
    public final void run() {
        getDisplayOrDefault view = this.target;
        view.AudioAttributesCompatParcelizer = false;
        if (!view.IconCompatParcelizer) {
            view.MediaBrowserCompatItemReceiver = System.currentTimeMillis();
            view.setVisibility(View.VISIBLE);
        }
    }
}
