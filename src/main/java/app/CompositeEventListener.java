/*
 * Forwards lifecycle and player events from one singleton to a shared, changeable set of
 * listeners. A static initializer registers with ContextLifecycle when the class is first loaded,
 * so start and stop callbacks reach INSTANCE and, through it, every listener. Each method
 * null-checks its required arguments once, then calls the same method on each listener in turn.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Forwards every event to all registered listeners. */
public final class CompositeEventListener extends EventListener {
    /**
     * The only instance, since the constructor is private; the lifecycle callbacks in the static
     * block call into it.
     */
    public static final CompositeEventListener INSTANCE = new CompositeEventListener();
    /**
     * Because this is a copy-on-write set, each dispatch loop walks a snapshot, so listeners added
     * or removed during an event do not throw and only see later events. Adding the same listener
     * twice keeps one entry.
     */
    public static Set<EventListener> listeners = new CopyOnWriteArraySet();

    private CompositeEventListener() {
    }

    static {
        // This runs once, at class initialization, so forwarding starts as soon as anything
        // touches this class; each callback checks the context before passing it on.
        ContextLifecycle.register(new ContextLifecycle.Callback() {
            @Override
            public final void onStart(Context context) {
                Intrinsics.checkNotNull(context, "");
                CompositeEventListener.INSTANCE.onStart(context);
            }

            @Override
            public final void onStop(Context context) {
                Intrinsics.checkNotNull(context, "");
                CompositeEventListener.INSTANCE.onStop(context);
            }
        });
    }

    @Override
    public final void onStart(Context context) {
        Intrinsics.checkNotNull(context, "");
        // Listeners run on the calling thread in the order they were added; if one throws, the
        // ones after it are not called for this event.
        for (EventListener listener : listeners) {
            listener.onStart(context);
        }
    }

    @Override
    public final void onStop(Context context) {
        Intrinsics.checkNotNull(context, "");
        for (EventListener listener : listeners) {
            listener.onStop(context);
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        for (EventListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public final void onCleared() {
        for (EventListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public final void onDetails(EventListener.Details details) {
        Intrinsics.checkNotNull(details, "");
        for (EventListener listener : listeners) {
            listener.onDetails(details);
        }
    }

    @Override
    public final void onMessage(String message) {
        Intrinsics.checkNotNull((Object) message, "");
        for (EventListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    @Override
    public final void onStatus(boolean flag, String first, String second, String third) {
        // No null checks here, so the three strings reach listeners as given, null included.
        for (EventListener listener : listeners) {
            listener.onStatus(flag, first, second, third);
        }
    }

    @Override
    public final void onValues(String... values) {
        Intrinsics.checkNotNull((Object) values, "");
        for (EventListener listener : listeners) {
            // Each listener gets its own copy of the array, so changes one listener makes are not
            // seen by the next.
            listener.onValues(Arrays.copyOf(values, values.length));
        }
    }

    @Override
    public final void onFlush() {
        for (EventListener listener : listeners) {
            listener.onFlush();
        }
    }

    @Override
    public final void read() {
        for (EventListener listener : listeners) {
            listener.read();
        }
    }

    @Override
    public final void onProperty(String name, String value) {
        Intrinsics.checkNotNull((Object) name, "");
        for (EventListener listener : listeners) {
            listener.onProperty(name, value);
        }
    }

    @Override
    public final void write(boolean flag) {
        for (EventListener listener : listeners) {
            listener.write(flag);
        }
    }

    @Override
    public final void onLabel(String label) {
        Intrinsics.checkNotNull((Object) label, "");
        for (EventListener listener : listeners) {
            listener.onLabel(label);
        }
    }

    @Override
    public final void read(ViewportInfo viewport) {
        Intrinsics.checkNotNull(viewport, "");
        for (EventListener listener : listeners) {
            listener.read(viewport);
        }
    }
}
