package o;

import java.util.Map;

/**
 * Runnable that, when run, hands the stored payload and entities to the handler held by the
 * tracker state.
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
        getSmallIconDrawableResId.RemoteActionCompatParcelizer(trackerState, "");
        getSmallIconDrawableResId.RemoteActionCompatParcelizer(payload, "");
        getSmallIconDrawableResId.RemoteActionCompatParcelizer(entities, "");
        // The handler is read when the task runs rather than at construction, so it is whatever
        // the tracker state holds at that moment.
        trackerStateForProcessedEvent.read handler = trackerState.AudioAttributesCompatParcelizer;
        getSmallIconDrawableResId.AudioAttributesCompatParcelizer(handler);
        handler.IconCompatParcelizer(payload, entities);
    }

    public entitiesForProcessedEvent(trackerStateForProcessedEvent.RemoteActionCompatParcelizer trackerState, addBasicPropertiesToPayload payload, Map entities) {
        this.trackerState = trackerState;
        this.payload = payload;
        this.entities = entities;
    }
}
