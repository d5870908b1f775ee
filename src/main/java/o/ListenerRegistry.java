/*
 * Keeps Listener objects in a static ArrayList through add and remove, alongside an instance
 * CopyOnWriteArraySet of listeners and a volatile context. add and remove work only on the static
 * list, not on the instance set.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {

    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private static final List<Listener> LISTENERS = new ArrayList();

    public final Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();

    public volatile Context context;

    public static abstract class Listener {
    }

    public static void add(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void remove(Listener listener) {
        LISTENERS.remove(listener);
    }
}
