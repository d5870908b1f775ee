package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners that hear when the app's content data has been updated, so that pages showing it
 * reload what changed.
 */
public final class DataUpdateNotifier {
    private static final Set<Listener> LISTENERS = new CopyOnWriteArraySet<>();

    private DataUpdateNotifier() {
    }

    public static void register(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(Listener listener) {
        LISTENERS.remove(listener);
    }

    public interface Listener {
        void onDataUpdated();
    }
}
