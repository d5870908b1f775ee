package o;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ContextProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tells its listeners when the whole app goes to the background and when it comes back. */
public final class AppLifecycleMonitor {
    private static final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private static boolean observing;

    private AppLifecycleMonitor() {
    }

    public interface Listener {
        void onBackground(Context context);

        void onForeground(Context context);
    }

    /** Adds a listener; the first one starts watching the app's process lifecycle. */
    public static void addListener(Listener listener) {
        listeners.add(listener);
        if (observing) {
            return;
        }
        observing = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                for (Listener each : listeners) {
                    each.onForeground(ContextProvider.get());
                }
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                for (Listener each : listeners) {
                    each.onBackground(ContextProvider.get());
                }
            }
        });
    }

    /** @return true while no screen of the app is started */
    public static boolean isInBackground() {
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
