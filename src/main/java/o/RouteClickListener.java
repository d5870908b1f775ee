package o;

import android.view.View;

/**
 * Keeps the two values from construction and passes them to LogLevel on every click.
 */
public final class RouteClickListener implements View.OnClickListener {
    private getByteSize size;
    private getRoute route;

    public RouteClickListener(getByteSize bridge, getRoute card) {
        size = bridge;
        route = card;
    }

    @Override
    public final void onClick(View v) {
        getByteSize bridge = size;
        getRoute card = route;
        // Reports the click to the tracker before handing off.
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
        LogLevel.IconCompatParcelizer(bridge.MediaBrowserCompatCustomActionResultReceiver, card, false);
    }
}
