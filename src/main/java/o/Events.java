package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: posted events go to every registered listener, on the main thread when
 * asked.
 */
public final class Events {
    public interface Listener {
        void onEvent(Object event);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private Events() {
    }

    public static void register(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void post(final Object event, boolean onMainThread) {
        Runnable delivery = () -> {
            for (Listener listener : listeners) {
                listener.onEvent(event);
            }
        };
        if (onMainThread) {
            MainThread.run(delivery);
        } else {
            delivery.run();
        }
    }
}
