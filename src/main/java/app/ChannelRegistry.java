package app;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The screens that show channels while they are started; each is told when the channels it may
 * watch change (the state's name, such as "DISCONNECTED"). Callers lock the registry while they
 * change the set.
 */
final class ChannelRegistry {
    static final ChannelRegistry INSTANCE = new ChannelRegistry();
    final Set<Listener> listeners = new LinkedHashSet<>();

    interface Listener {
        void onChannelsChanged(String state);
    }

    private ChannelRegistry() {
    }
}
