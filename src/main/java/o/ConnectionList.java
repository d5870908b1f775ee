/*
 * Collects recording items with no repeated keys and sends them together as one recording request.
 * A listener built with the caller's callback handles the result. A parallel key list mirrors the
 * items and is checked on every add.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionList {
    final List<RecordingItem> connections;
    final List<String> keys;

    public interface Callback {
        void onDone();
    }

    public ConnectionList() {
        this((List) null);
    }

    public ConnectionList(List<RecordingItem> connections) {
        this.keys = new ArrayList();
        // With no list, a new one is made. A given list is kept as the same object, and all its
        // keys are recorded, repeated ones included.
        if (connections == null) {
            this.connections = new ArrayList();
            return;
        }
        this.connections = connections;
        for (RecordingItem c : connections) {
            this.keys.add(c.getKey());
        }
    }

    public final void add(RecordingItem connection) {
        if (!this.keys.contains(connection.getKey())) {
            this.keys.add(connection.getKey());
            this.connections.add(connection);
        }
    }

    public final void submit(boolean isRecording, final Callback callback) {
        RecordingRequest.Type recordingType = RecordingRequest.Type.SCHEDULED;
        // A true flag sends a RECORDED request and a false one sends a SCHEDULED request.
        if (isRecording) {
            recordingType = RecordingRequest.Type.RECORDED;
        }
        new RecordingRequest(recordingType, this.connections, new ConnectionListSubmitListener(this, callback))
                .send(TrackerEvent.Platform.YOUVIEW);
    }
}
