package o;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    /**
     * A copy-on-write set allows iteration while listeners are added or removed.
     */
    public final Set<RegistryListener> listeners = new CopyOnWriteArraySet<RegistryListener>();

    /**
     * volatile makes a newly set context visible to other threads.
     */
    public volatile Context context;

}
