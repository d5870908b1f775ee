package app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners that a player screen registers while its view exists: PlayerFragment adds
 * its listener in onViewCreated and removes it in onDestroy.
 */
public final class VisibilityMonitor {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private VisibilityMonitor() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
    }
}
