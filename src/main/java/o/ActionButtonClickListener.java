/*
 * Passes a click on an action button to a connectivity handler, together with the connection state
 * that was fixed when the listener was made.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ActionButtonClickListener implements View.OnClickListener {
    private ConnectivityHandler handler;
    private ConnectivityProvider.ConnectionState connectionState;

    public ActionButtonClickListener(ConnectivityHandler connectivityHandler, ConnectivityProvider.ConnectionState state) {
        this.handler = connectivityHandler;
        this.connectionState = state;
    }

    @Override
    public final void onClick(View view) {
        // Instrumentation records the click before the handler acts.
        ViewInstrumentation.onClick(view);
        this.handler.onConnectivityAction(this.connectionState);
    }
}
