package o;

/** Hears what the user did about an error that was shown. */
public interface ConnectivityListener {
    boolean onConnectivityChanged(ConnectivityProvider provider, ConnectivityProvider.Change change);
}
