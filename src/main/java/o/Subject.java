/*
 * Deferred event delivery: captures a registration, payload, name and property map, and when run
 * hands the last three to the registration's handler. The handler is read at run time, so the one
 * set on the registration at that moment receives the call.
 */
package o;

import java.util.Map;

public final class Subject implements Runnable {

    private EventDispatcher.Registration registration;
    private EventPayload payload;
    private String name;
    private Map properties;

    public Subject(EventDispatcher.Registration registration, EventPayload payload, String name, Map properties) {
        this.registration = registration;
        this.payload = payload;
        this.name = name;
        this.properties = properties;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.Registration registration = this.registration;
        EventPayload payload = this.payload;
        String name = this.name;
        Map properties = this.properties;
        EventDispatcher.Handler handler = registration.handler;
        handler.handle(payload, name, properties);
    }
}
