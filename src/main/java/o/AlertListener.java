package o;

/**
 * Hears what the user does with an alert: an action button (true when handled), or its dismissal.
 */
public abstract class AlertListener extends UiEvent {
    public abstract boolean onAction(ConnectivityProvider alert, ConnectivityProvider.ActionType action);

    public void onDismissed(ConnectivityProvider alert) {
    }
}
