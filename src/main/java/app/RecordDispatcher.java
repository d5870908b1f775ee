/*
 * Listens for records and passes each one on through the coordinator's delegate. It first reads
 * the activity's fully drawn reporter. When a reporter exists, it dispatches the record with the
 * reporter's token and the stored callback; otherwise the record is dropped.
 */
package app;

public final class RecordDispatcher implements RecordCoordinator.RecordListener {
    public final RecordCoordinator coordinator;
    public final DispatchCallback callback;

    public RecordDispatcher(RecordCoordinator coordinator, DispatchCallback callback) {
        this.coordinator = coordinator;
        this.callback = callback;
    }

    @Override // app.RecordCoordinator.RecordListener
    public final void onRecord(Records.Record record) {
        RecordCoordinator coordinator = this.coordinator;
        DispatchCallback callback = this.callback;
        ReporterState reporter = coordinator.delegate.activity.getFullyDrawnReporter();
        if (reporter != null) {
            coordinator.delegate.dispatch(record, reporter.token, callback);
        }
    }
}
