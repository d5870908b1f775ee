/*
 * Plays one of two roles, chosen by constructor: as a critical section, write() persists an event
 * and writes an offline heartbeat; as a Runnable, run() forwards a load-data event to the owner's
 * listener.
 */
package o;

import android.util.Pair;

public final class DispatchTask implements SectionGuard.CriticalSection, Runnable {
  public final SourceList.ForwardingListener owner;
  public final setScheme scheme;
  public final Pair pair;
  private EventDispatcher dispatcher;
  private EventContext state;
  private EventPayload metadata;

  /**
   * Works only on an instance built by the dispatcher constructor, since the other leaves these
   * fields null; it persists the event before writing the heartbeat and always returns null.
   */
  @Override
  public final Object write() {
    EventDispatcher dispatcher = this.dispatcher;
    EventContext state = this.state;
    EventPayload metadata = this.metadata;

    dispatcher.offlineManager.persist(state, metadata);
    dispatcher.offlineHeartbeat.write(state, 1);
    return null;
  }

  public DispatchTask(EventDispatcher dispatcher, EventContext state, EventPayload metadata) {
    this.dispatcher = dispatcher;
    this.state = state;
    this.metadata = metadata;
    this.owner = null;
    this.pair = null;
    this.scheme = null;
  }

  // The pair holds the window index and the period id of the event.
  @Override
  public final void run() {
    this.owner.host.eventListener.dispatchLoadData(((Integer) this.pair.first).intValue(), (PlaybackSource.PeriodId) this.pair.second, this.scheme);
  }

  /**
   * Leaves dispatcher, state and metadata null, so only run() may be used on this instance.
   */
  public DispatchTask(SourceList.ForwardingListener forwardingListener, Pair pair, setScheme loadData) {
    this.owner = forwardingListener;
    this.pair = pair;
    this.scheme = loadData;
  }
}
