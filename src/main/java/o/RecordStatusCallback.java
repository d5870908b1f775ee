package o;

import app.Recording;

/**
 * The live overlay's recording of an off-air channel's next event has failed: the event's status
 * goes back to what it was.
 */
public final class RecordStatusCallback implements RecordRequest.Callback {
    private final LinearOverlayController controller;
    private final Recording.Status oldStatus;

    public RecordStatusCallback(LinearOverlayController controller, Recording.Status oldStatus) {
        this.controller = controller;
        this.oldStatus = oldStatus;
    }

    @Override
    public void call(RecordableItem candidate) {
        controller.processStatusChange(oldStatus);
    }
}
