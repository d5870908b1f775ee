package o;

/** Shows an error (ErrorDialogs) and tells the listener which of its actions the user took. */
public final class Subscriptions {
    private Subscriptions() {
    }

    public static void observe(ConnectivityProvider provider, ConnectivityListener listener, boolean fatal) {
        ErrorDialogs.show(provider, new ProcessLaunchProvider() {
            @Override
            public boolean onAction(ConnectivityProvider shown, ConnectivityProvider.ActionType action) {
                return listener.onConnectivityChanged(shown, action);
            }
        }, fatal);
    }
}
