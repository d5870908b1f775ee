/*
 * Watches network connectivity: callers ask for the current state or unregister, and a Listener
 * receives the new connected flag on each change.
 */
package o;

public interface NetworkObserver {

    boolean isConnected();

    void unregister();

    public interface Listener {

        void onNetworkChanged(boolean isConnected);
    }
}
