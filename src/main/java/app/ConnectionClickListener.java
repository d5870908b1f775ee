/*
 * Forwards each click to the held NetworkConnection's handleClick, after reporting it to the view
 * instrumentation tracker.
 */
package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.NetworkConnection;

public final class ConnectionClickListener implements View.OnClickListener {

    private NetworkConnection connection;

    @Override
    public final void onClick(View view) {
        // The click is reported before the connection acts on it.
        ViewInstrumentation.onClick(view);
        connection.handleClick();
    }

    public ConnectionClickListener(NetworkConnection connection) {
        this.connection = connection;
    }
}
