/*
 * Reports the click to view instrumentation, then triggers the panel controller's alternate action
 * with no visibility check.
 */
package o;

import android.view.View;

public final class AlternateActionClickListener implements View.OnClickListener {
    private PanelController listener;

    @Override
    public final void onClick(View view) {
		com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        this.listener.actions.performAlternateAction();
    }

    public AlternateActionClickListener(PanelController namedVsl) {
        this.listener = namedVsl;
    }
}
