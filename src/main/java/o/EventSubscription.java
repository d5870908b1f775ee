/*
 * Turns an event source into a future-style result: attaching a completer registers a listener
 * that wraps the completer and the source, then returns the stored value at once.
 */
package o;

public final class EventSubscription implements FutureAdapter.Resolver {
  public final EventSource eventSource;
  public final Object value;

  public EventSubscription(EventSource eventSource, Object value) {
    this.eventSource = eventSource;
    this.value = value;
  }

  @Override
  public final Object attachCompleter(FutureAdapter.Completer onCompleted) {
    EventSource source = eventSource;
    Object result = value;
    // Registers a listener that holds the completer and the source.
    source.addListener((EventListener) new EventCompleter$Listener(onCompleted, source));
    return result;
  }
}
