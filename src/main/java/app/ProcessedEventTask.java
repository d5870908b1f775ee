/*
 * Runnable that delivers a parameter map to the callback of a TrackerState.Holder when it runs.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ProcessedEventTask implements Runnable {
    private Map params;
    private TrackerState.Holder state;

    public ProcessedEventTask(TrackerState.Holder holder, Map map) {
        this.state = holder;
        this.params = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TrackerState.Holder holder = this.state;
        Map map = this.params;
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(map, "");
        TrackerState.Callback callback = holder.callback;
        // The holder's callback must be set by the time run executes, or this throws
        // NullPointerException and the map is not delivered.
        Intrinsics.checkNotNull(callback);
        callback.onEventProcessed(map);
    }
}
