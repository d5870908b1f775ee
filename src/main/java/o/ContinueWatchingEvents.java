package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the registered listeners that an item has left the viewer's continue watching.
 */
public final class ContinueWatchingEvents {
    public interface Listener {
        void onRemoved(String id);
    }

    public static final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public static void onRemoved(String id) {
        for (Listener listener : listeners) {
            listener.onRemoved(id);
        }
    }
}
