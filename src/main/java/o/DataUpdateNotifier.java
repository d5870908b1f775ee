package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class DataUpdateNotifier {
    /**
     * The set is a HashSet, so duplicate registrations collapse to one entry. Notification order
     * is unspecified, and the set is not synchronized.
     */
    private static final Set<Listener> listeners = new HashSet();
    public static final DataUpdateNotifier INSTANCE = new DataUpdateNotifier();

    private DataUpdateNotifier() {
    }

    public interface Listener {
        void onDataUpdated();
    }

    public static final void register(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        // Listeners are only kept while the boolean resource is false.
        if (!com.bt.tve.otg.TVEApplication.getInstance().getResources().getBoolean(R.bool.isPhone)) {
            listeners.add(listener);
        }
    }

    public static final void unregister(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        listeners.remove(listener);
    }

    /**
     * Listeners must not register or unregister from inside onDataUpdated, because changing the set
     * during iteration throws ConcurrentModificationException.
     */
    public static void notifyListeners() {
        for (Listener onEvent : listeners) {
            onEvent.onDataUpdated();
        }
    }
}
