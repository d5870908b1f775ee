package o;

import android.view.View;

/**
 * Defers ViewHelper.updateView for the view until this runnable is run.
 */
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
        // the argument is not used; the flag is always false
        this.enabled = false;
    }
}
