/*
 * Hides a view when run. With a HideRequest, it has the controller prepare, reapply its current
 * state and hide its content view; with an OverlayView, it resets the view's flag and start time,
 * then hides it.
 */
package app;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final OverlayView target;
    private HideRequest pending;

    public HideViewRunnable(OverlayView view) {
        this.target = view;
    }

    public HideViewRunnable(HideRequest holder) {
        this.target = null;
        this.pending = holder;
    }

    @Override
    public final void run() {
        // A pending request takes precedence; target is null in that case, so the overlay branch
        // must not run.
        if (pending != null) {
            HideRequest holder = pending;
            holder.controller.prepareForHide();
            ViewController target = holder.controller;
            target.applyState(target.getCurrentState());
            holder.controller.getContentView().setVisibility(View.GONE);
            return;
        }
        OverlayView view = this.target;
        view.read = false;
        view.startTime = -1;
        view.setVisibility(View.GONE);
    }
}
