package o;

/** Takes the action of an error's button when the button is tapped (o.ActionButtonClickListener). */
public interface ConnectivityHandler {
    void onConnectivityAction(ConnectivityProvider.ConnectionState state);
}
