package o;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache of entries in two stores; its callback is told when both have been cleared.
 */
public class CacheStore {
    public final Map<Object, Object> primaryEntries = new HashMap<>();
    public final Map<Object, Object> secondaryEntries = new HashMap<>();

    /** Told that the store's entries were cleared. */
    public interface Callback {
        void onCleared();
    }
}
