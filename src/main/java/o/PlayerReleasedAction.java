/*
 * Event object that tells each PlaybackEventListener passed to invoke that the player was
 * released, along with the stored event info.
 */
package o;

public final class PlayerReleasedAction implements ListenerGroup.Event {
    public final PlaybackEventListener.EventInfo eventInfo;

    public PlayerReleasedAction(PlaybackEventListener.EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    @Override // o.ListenerGroup.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onPlayerReleased(this.eventInfo);
    }
}
