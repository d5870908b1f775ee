/*
 * Click listener that counts quick taps on a view and, on the seventh tap of a series, opens the
 * advanced debug dialog through the given FragmentManager.
 */
package o;

import androidx.fragment.app.FragmentManager;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

final class DebugTapListener implements View.OnClickListener {
    private FragmentManager host;
    private int tapCount;
    private long lastTapTime = 0;

    DebugTapListener(FragmentManager host) {
        this.host = host;
        this.tapCount = 0;
    }

    // Seven taps, each within 1.5 seconds of the previous series start, open the advanced debug dialog
    @Override
    public final void onClick(View v) {
        ViewInstrumentation.onClick(v);
        // lastTapTime is set only when a series starts, and its initial 0 makes the first tap
        // begin one. For example, taps at 0, 200, 400, 600, 800, 1000 and 1200 ms show the dialog,
        // but a seventh tap at 1600 ms restarts the count at 1.
        if (System.currentTimeMillis() - this.lastTapTime < 1500L) {
            int count = this.tapCount + 1;
            this.tapCount = count;
            if (count == 7) {
                this.tapCount = 0;
                // With -1, the next tap's elapsed time exceeds 1500, so it starts a fresh series.
                this.lastTapTime = -1L;
                new AdvancedDebugDialog().show(this.host, AdvancedDebugDialog.TAG);
                ScreenTracker.logEvent("DebugFrag", "Show AdvancedDebugDialog");
                return;
            }
            return;
        }
        this.tapCount = 1;
        this.lastTapTime = System.currentTimeMillis();
    }
}
