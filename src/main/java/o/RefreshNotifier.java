package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * One static set for the whole process. Duplicate listeners collapse by equals/hashCode, and
 * notification order is unspecified.
 */
public final class RefreshNotifier {
    public interface Listener {
        void onRefreshRequested();
    }

    private static final Set<Listener> listeners = new HashSet<>();

    // Listeners are not kept while the boolean resource is set
    public static void register(Listener listener) {
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            listeners.add(listener);
        }
    }

    public static void unregister(Listener listener) {
        // Removing a listener that was never added, or was refused by register, does nothing.
        listeners.remove(listener);
    }

    public static void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onRefreshRequested();
        }
    }
}
