package o;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ContextProvider;

/** Tells a callback when the whole app comes to the foreground or goes to the background. */
public final class AppStateMonitor {
    private AppStateMonitor() {
    }

    public interface Callback {
        void onAppPaused(Context context);

        void onAppStarted(Context context);
    }

    /** Told when the app becomes active or inactive (o.LoginCallbacks); register takes it as a Callback. */
    public interface Listener extends Callback {
        void onActive(Context context);

        void onInactive(Context context);

        @Override
        default void onAppStarted(Context context) {
            onActive(context);
        }

        @Override
        default void onAppPaused(Context context) {
            onInactive(context);
        }
    }

    public static void register(Callback callback) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                callback.onAppStarted(ContextProvider.get());
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                callback.onAppPaused(ContextProvider.get());
            }
        });
    }
}
