package ui;

import o.StateFuture;

/** The network state's listeners under the name the packshot menu registers by: StateFuture's subscribers. */
final class ConnectionStateNotifier {
    static final ConnectionStateNotifier INSTANCE = new ConnectionStateNotifier();

    /** Kept in StateFuture's subscribers */
    final Listeners listeners = new Listeners();

    private ConnectionStateNotifier() {
    }

    /** Hears the network state, as StateFuture's subscribers do */
    interface Listener extends StateFuture.StateSubscriber {
        void onConnectionStateChanged(String state);

        @Override
        default void onStateChanged(String state) {
            onConnectionStateChanged(state);
        }
    }

    static final class Listeners {
        boolean add(Listener listener) {
            return StateFuture.instance.subscribers.add(listener);
        }

        boolean remove(Object listener) {
            return StateFuture.instance.subscribers.remove(listener);
        }
    }
}
