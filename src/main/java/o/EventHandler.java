/*
 * Takes an event context, payload and callback to dispatch.
 */
package o;

public interface EventHandler {
    void dispatch(EventContext request, EventPayload response, DispatchCallback hbStateMachine);
}
