package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the registered listeners that the stored playback state changed.
 */
public final class PlaybackStateNotifier {
    public static final Set<Runnable> listeners = new CopyOnWriteArraySet<>();

    public static void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
