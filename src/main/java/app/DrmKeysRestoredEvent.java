/*
 * Event that, when invoked, casts its target to PlayerEventListener and reports restored DRM keys
 * with the stored event info.
 */
package app;

public final class DrmKeysRestoredEvent implements ListenerEvents.Event {
  public final PlayerEventListener.EventInfo event;

  public DrmKeysRestoredEvent(PlayerEventListener.EventInfo eventInfo) {
    event = eventInfo;
  }

  @Override
  public final void invoke(Object obj) {
    ((PlayerEventListener) obj).onDrmKeysRestored(event);
  }
}
