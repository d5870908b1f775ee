package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners that hear when a refresh of the shown content is asked for.
 */
public final class RefreshNotifier {
    private static final Set<Listener> LISTENERS = new CopyOnWriteArraySet<>();

    private RefreshNotifier() {
    }

    public static void register(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(Listener listener) {
        LISTENERS.remove(listener);
    }

    public interface Listener {
        void onRefreshRequested();
    }
}
