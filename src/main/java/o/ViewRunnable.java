/*
 * Defers a view update: when run, it passes the stored view and enabled flag to the view helper's
 * update method.
 */
package o;

import android.view.View;

public final class ViewRunnable
implements Runnable {
    private boolean enabled;
    private View view;

    @Override
    public final void run() {
        View target = this.view;
        boolean flag = this.enabled;
        ViewHelper.updateView(target, flag);
    }

    public ViewRunnable(View view, boolean enabled) {
        this.view = view;
        // the flag is taken from the argument
        this.enabled = enabled;
    }
}
