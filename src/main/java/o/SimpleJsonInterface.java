package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player overlays' events that hide the debug panel: a state change and a reset. Views
 * register while attached to a window.
 */
public final class SimpleJsonInterface {
    private static final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private SimpleJsonInterface() {
    }

    public interface Listener {
        void onStateChanged(boolean state);

        void onReset();
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
