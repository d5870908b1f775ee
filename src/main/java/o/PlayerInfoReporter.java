package o;

/**
 * Each event is packed with the fixed target, name, transformer and encoding into an EventRequest
 * and handed to the scheduler.
 */
public final class PlayerInfoReporter<T> implements EventTransport<T> {
    public final TransportTarget playerState;
    private final String name;
    private final PayloadEncoding started;
    private final PayloadTransformer<T, byte[]> requested;
    private final EventScheduler playerType;

    PlayerInfoReporter(TransportTarget playerState2, String str, PayloadEncoding rejoiningEnabled, PayloadTransformer<T, byte[]> sdkImpl, EventScheduler niftyTimingType) {
        this.playerState = playerState2;
        this.name = str;
        this.started = rejoiningEnabled;
        this.requested = sdkImpl;
        this.playerType = niftyTimingType;
    }

    @Override
    public final void send(TransportEvent<T> clientSettingsImpl) {
        // send is schedule with a DefaultScheduleCallback.
        schedule(clientSettingsImpl, new DefaultScheduleCallback());
    }

    @Override
    public final void schedule(TransportEvent<T> clientSettingsImpl, ScheduleCallback systemReporter) {
        this.playerType.schedule(new EventRequest.Builder().setTarget(this.playerState).setEvent(clientSettingsImpl).setName(this.name).setTransformer(this.requested).setEncoding(this.started).build(), systemReporter);
    }
}
