package app;

import android.view.View;

import o.RecordableItem;
import o.RecordRequest;

/** A record request of the packshot menu that the box refused: the programme's state before it and its entry come back. */
final class RecordResultHandler implements RecordRequest.Callback {
    private final PackshotOnTapMenuHelper helper;
    private final View view;
    private final Programme entry;
    private final Recording.Status previousStatus;

    RecordResultHandler(PackshotOnTapMenuHelper helper, View view, Programme entry, Recording.Status previousStatus, boolean series) {
        this.helper = helper;
        this.view = view;
        this.entry = entry;
        this.previousStatus = previousStatus;
    }

    @Override
    public void call(RecordableItem candidate) {
        this.entry.mRecordingStatus = this.previousStatus;
        this.view.setEnabled(true);
        this.helper.invoker = null;
    }
}
