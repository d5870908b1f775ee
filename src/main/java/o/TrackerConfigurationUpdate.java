/*
 * Hides the given progress screen's progress view; GONE also frees the space it took in the
 * layout.
 */
package o;

import android.view.View;

public final class TrackerConfigurationUpdate implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.tracking.progressView.setVisibility(View.GONE);
    }

    public TrackerConfigurationUpdate(ProgressScreen progressScreen) {
        this.tracking = progressScreen;
    }

    private ProgressScreen tracking;
}
