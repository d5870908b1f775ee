package app;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import o.StateFuture;

/**
 * The screens that show channels while they are started; each is told when the channels it may
 * watch change (the state's name, such as "DISCONNECTED"). They are the subscribers of the network
 * monitor that runs now (StateFuture.instance), which tells them of each change of the network.
 * Callers lock the registry while they change the set.
 */
final class ChannelRegistry {
    static final ChannelRegistry INSTANCE = new ChannelRegistry();
    final Set<Listener> listeners = new AbstractSet<Listener>() {
        @Override
        public boolean add(Listener listener) {
            return StateFuture.instance.subscribers.add(listener);
        }

        @Override
        public boolean remove(Object listener) {
            return StateFuture.instance.subscribers.remove(listener);
        }

        @Override
        public Iterator<Listener> iterator() {
            Set<Listener> listeners = new LinkedHashSet<>();
            Set<StateFuture.StateSubscriber> subscribers = StateFuture.instance.subscribers;
            synchronized (subscribers) {
                for (StateFuture.StateSubscriber subscriber : subscribers) {
                    if (subscriber instanceof Listener) {
                        listeners.add((Listener) subscriber);
                    }
                }
            }
            return Collections.unmodifiableSet(listeners).iterator();
        }

        @Override
        public int size() {
            int size = 0;
            for (Iterator<Listener> it = iterator(); it.hasNext(); it.next()) {
                size++;
            }
            return size;
        }
    };

    interface Listener extends StateFuture.StateSubscriber {
        void onChannelsChanged(String state);

        @Override
        default void onStateChanged(String state) {
            onChannelsChanged(state);
        }
    }

    private ChannelRegistry() {
    }
}
