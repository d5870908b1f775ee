/*
 * Sends each received event to handlers found for the wrapped object's class. The constructor
 * reads that class's HandlerInfo from the shared HandlerCache and builds one through createInfo
 * when none is present. onEvent then invokes the matching handlers against the wrapped object.
 */
package o;

@Deprecated
final class ObjectWriter implements EventObserver {
    private final Object value;
    private final HandlerCache.HandlerInfo handler;

    ObjectWriter(Object obj) {
        this.value = obj;
        HandlerCache cache = HandlerCache.INSTANCE;
        // A null argument throws NullPointerException here, before any lookup.
        Class<?> cls = obj.getClass();
        HandlerCache.HandlerInfo value = cache.infoByClass.get(cls);
        value = value == null ? cache.createInfo(cls, null) : value;
        this.handler = value;
    }

    @Override // o.EventObserver
    public final void onEvent(EventSource source, EventStream.Event event) {
        HandlerCache.HandlerInfo value = this.handler;
        Object obj = this.value;
        // Handlers bound to this event run first, then those bound to every event.
        HandlerCache.HandlerInfo.invokeHandlers(value.handlersByEvent.get(event), source, event, obj);
        HandlerCache.HandlerInfo.invokeHandlers(value.handlersByEvent.get(EventStream.Event.ON_ANY), source, event, obj);
    }
}
