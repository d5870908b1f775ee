/*
 * Holds a cue listener's event info and payload, and invoke hands both to onCues on a listener
 * object, which must be a CueListener.
 */
package app;

public final class CueEvent implements Listeners.Event {
    public final CueListener.EventInfo listener;
    public final CuePayload callback;

    public CueEvent(CueListener.EventInfo listener, CuePayload callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        ((CueListener) obj).onCues(this.listener, this.callback);
    }
}
