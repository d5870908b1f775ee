package o;

import android.view.View;

import app.OfflineErrorActionButtonHelper;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ConnectivityActionClickListener implements View.OnClickListener {
    private OfflineErrorActionButtonHelper handler;
    private ConnectivityProvider.Action connectionState;

    public ConnectivityActionClickListener(OfflineErrorActionButtonHelper connectivityHandler, ConnectivityProvider.Action state) {
        this.handler = connectivityHandler;
        this.connectionState = state;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.handler.handleAction(this.connectionState);
    }
}
