package o;

/**
 * Events of a provider, each carrying the error (or state) that the provider reports.
 */
public interface ProviderEvents {
    /** Told of each event of the provider. */
    interface Listener {
        void onEvent(ConnectivityProvider connectivityProvider);
    }
}
