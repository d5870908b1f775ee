package o;

/**
 * Casts each event to AppVisibilityEvent, which throws for other types, then calls
 * RequestData.read().
 */
public final class RequestDataEventHandler implements EventConsumer {
   @Override
   public final void invoke(Object event) {
      AppVisibilityEvent appVisibilityEvent = (AppVisibilityEvent)event;
      RequestData.read();
   }
}
