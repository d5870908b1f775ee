package o;

import android.view.View;

import app.Programme;
import app.Recording;

/** A record request of the packshot menu that the box refused: the programme's state before it and its entry come back. */
final class RecordResultHandler implements YVRecordAsyncRequest.Callback {
    private final PackshotMenuHelper helper;
    private final View view;
    private final Programme entry;
    private final Recording.Status previousStatus;

    RecordResultHandler(PackshotMenuHelper helper, View view, Programme entry, Recording.Status previousStatus, boolean series) {
        this.helper = helper;
        this.view = view;
        this.entry = entry;
        this.previousStatus = previousStatus;
    }

    @Override
    public void call(RecordableItem candidate) {
        this.entry.mRecordingStatus = this.previousStatus;
        this.view.setEnabled(true);
        this.helper.recordTask = null;
    }
}
