/*
 * Restores a horizontal scroll position for a ScrollAnchor: it computes the target X, sends a
 * touch-down to the scroll view, then jumps there, and on phones also re-measures the anchor and
 * refreshes the controller.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class ScrollRestoreRunnable implements Runnable {
    private ScrollAnchor changed;

    public ScrollRestoreRunnable(ScrollAnchor anchor) {
        this.changed = anchor;
    }

    @Override
    public final void run() {
        ScrollAnchor anchor = this.changed;
        ScrollController controller = anchor.controller;
        float percent = controller.scrollPercent;
        // A zero percent falls back to the selection's offset; otherwise percent is of the content
        // width, so 25 on a 1200-pixel view gives 300.
        int scrollX = percent == 0.0f ? ScrollController.offsetFor(controller.selection.value) : (int) ((percent * ((float) controller.contentView.getWidth())) / 100.0f);
        // Touch-down event on the scroll view before jumping to the new position
        MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0);
        controller.scrollView.onTouchEvent(downEvent);
        // The event came from obtain, so it is returned to the pool once dispatched.
        downEvent.recycle();
        controller.scrollView.scrollTo(scrollX, 0);
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            ScrollController anchorController = anchor.controller;
            int[] location = new int[2];
            anchor.anchorView.getLocationInWindow(location);
            // Stores the anchor's window Y, index 1 of getLocationInWindow, before updateLayout
            // and refresh run.
            anchorController.anchorY = location[1];
            anchorController.updateLayout();
            anchorController.refresh();
        }
    }
}
