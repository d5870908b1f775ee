/*
 * Runnable that later forwards a payload and its entity map to the handler held in a tracker state
 * object.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * All three values are captured at construction, but the handler itself is read only when run
 * executes, so it uses whatever handler the tracker state holds at that moment.
 */
public final class entitiesForProcessedEvent implements Runnable {
    private trackerStateForProcessedEvent.RemoteActionCompatParcelizer trackerState;
    private addBasicPropertiesToPayload payload;
    private Map entities;

    @Override
    public final void run() {
        trackerStateForProcessedEvent.RemoteActionCompatParcelizer trackerState = this.trackerState;
        addBasicPropertiesToPayload payload = this.payload;
        Map entities = this.entities;
        Intrinsics.checkNotNullParameter(trackerState, "");
        Intrinsics.checkNotNullParameter(payload, "");
        Intrinsics.checkNotNullParameter(entities, "");
        trackerStateForProcessedEvent.read handler = trackerState.AudioAttributesCompatParcelizer;
        // If the tracker state has no handler yet, this throws NullPointerException and the
        // payload is not delivered.
        Intrinsics.checkNotNull(handler);
        handler.IconCompatParcelizer(payload, entities);
    }

    public entitiesForProcessedEvent(trackerStateForProcessedEvent.RemoteActionCompatParcelizer trackerState, addBasicPropertiesToPayload payload, Map entities) {
        this.trackerState = trackerState;
        this.payload = payload;
        this.entities = entities;
    }
}
