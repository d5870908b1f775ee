package o;

public final class DispatchTask implements SectionGuard.CriticalSection {
  private EventDispatcher dispatcher;
  private EventContext state;
  private EventPayload metadata;

  /**
   * Runs as a SectionGuard critical section. Only the side effects matter, so it always returns
   * null.
   */
  @Override
  public final Object write() {
    EventDispatcher dispatcher = this.dispatcher;
    EventContext state = this.state;
    EventPayload metadata = this.metadata;

    // The event is persisted before the heartbeat write.
    dispatcher.offlineManager.persist(state, metadata);
    dispatcher.offlineHeartbeat.write(state, 1);
    return null;
  }

  public DispatchTask(EventDispatcher dispatcher, EventContext state, EventPayload metadata) {
    this.dispatcher = dispatcher;
    this.state = state;
    this.metadata = metadata;
  }
}
