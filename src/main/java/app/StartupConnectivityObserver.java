package app;

import com.bt.tve.otg.StartupActivity;

public final class StartupConnectivityObserver implements
        ValueObserver {
    private StartupActivity activity;

    public StartupConnectivityObserver(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(Object value) {
        StartupActivity.dispatch(new Object[]{this.activity, (ConnectivityProvider) value}, 1591666338, -1591666338,
                (int) System.currentTimeMillis());
    }
}
