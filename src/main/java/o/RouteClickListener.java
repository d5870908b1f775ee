package o;

import android.view.View;

/**
 * Keeps the two values from construction and shows the failure's error for the event on every click.
 */
public final class RouteClickListener implements View.OnClickListener {
    private getByteSize size;
    private UiEvent route;

    public RouteClickListener(getByteSize bridge, UiEvent card) {
        size = bridge;
        route = card;
    }

    @Override
    public final void onClick(View v) {
        getByteSize bridge = size;
        UiEvent card = route;
        // Reports the click to the tracker before handing off.
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
        ErrorHandler.showError(bridge.MediaBrowserCompatCustomActionResultReceiver, card, false);
    }
}
