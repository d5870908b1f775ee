package o;

import android.view.View;

import com.bt.tve.otg.widgets.ErrorButtons;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ConnectivityActionClickListener implements View.OnClickListener {
    private ErrorButtons handler;
    private ConnectivityProvider.Action connectionState;

    public ConnectivityActionClickListener(ErrorButtons connectivityHandler, ConnectivityProvider.Action state) {
        this.handler = connectivityHandler;
        this.connectionState = state;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.handler.handleAction(this.connectionState);
    }
}
