/*
 * Keeps at most 30 stats samples keyed by time, in insertion order.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedHistory extends LinkedHashMap<Long, PlayerStatsSample> {
    private PlayerStatsReporter owner;

    public BoundedHistory(PlayerStatsReporter owner) {
        super(30, 0.75F, false);
        this.owner = owner;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry<Long, PlayerStatsSample> eldest) {
        int size = this.size();
        return size > 30;
    }
}
