/*
 * Forwards a click to the panel controller's primary action, after reporting it to view
 * instrumentation.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private PanelController listener;

    @Override
    public final void onClick(View view) {
		com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        PanelController listener = this.listener;
        // isShown is true only when the overlay and all its ancestors are visible, so a showing
        // overlay suppresses the action.
        if (!listener.overlayView.isShown()) {
            listener.actions.performAction();
        }
    }

    public ActionClickListener(PanelController namedVsl) {
        this.listener = namedVsl;
    }
}
