/*
 * Passes each value the observed data emits to StartupActivity.dispatch, together with the startup
 * activity given at construction.
 */
package app;

import androidx.lifecycle.Observer;

import com.bt.tve.otg.StartupActivity;
import o.ConnectivityProvider;

public final class StartupConnectivityObserver implements
        Observer {
    private StartupActivity activity;

    public StartupConnectivityObserver(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to ConnectivityProvider, so any other type fails here.
        StartupActivity.dispatch(new Object[]{this.activity, (ConnectivityProvider) value}, 1591666338, -1591666338,
                (int) System.currentTimeMillis());
    }
}
