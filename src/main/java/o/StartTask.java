/*
 * Deferred step that marks a pending client state as started and passes its primary and secondary
 * parts, built into a StartRequest, with the period id to the controller's handler.
 */
package o;

public final class StartTask implements Runnable {
    public final StartController owner;
    public final StartRequest.Source state;
    public final PlaybackSource.PeriodId listener;

    @Override
    public final void run() {
        StartController controller = this.owner;
        StartRequest.Source source = this.state;
        PlaybackSource.PeriodId periodId = this.listener;
        // This throws ClassCastException unless the source is a ClientState.Pending.
        ClientState.Pending pending = (ClientState.Pending) source;
        StartHandler handler = controller.handler;
        pending.started = true;
        handler.onStart(StartRequest.of(pending.primary, pending.secondary), periodId);
    }

    public StartTask(StartController controller, StartRequest.Source source, PlaybackSource.PeriodId periodId) {
        this.owner = controller;
        this.state = source;
        this.listener = periodId;
    }
}
