/*
 * Contract for handlers that can be reset and told about connectivity changes.
 */
package o;

public interface RequestHandler {
    void reset();

    void onConnectivityChanged(ConnectivityProvider connectivityProvider);
}
