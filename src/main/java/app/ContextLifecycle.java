package app;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the callbacks to be told when a context starts and stops.
 */
public final class ContextLifecycle {
    static final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private ContextLifecycle() {
    }

    public interface Callback {
        void onStart(Context context);

        void onStop(Context context);
    }

    public static void register(Callback callback) {
        callbacks.add(callback);
    }
}
