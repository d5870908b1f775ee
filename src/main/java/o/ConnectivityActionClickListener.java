package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ConnectivityActionClickListener implements View.OnClickListener {
    private ConnectivityHandler handler;
    private ConnectivityProvider.ConnectionState connectionState;

    public ConnectivityActionClickListener(ConnectivityHandler connectivityHandler, ConnectivityProvider.ConnectionState state) {
        this.handler = connectivityHandler;
        this.connectionState = state;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.handler.onConnectivityAction(this.connectionState);
    }
}
