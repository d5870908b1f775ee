/*
 * Forwards the host's current available commands to a playback listener; the event argument must
 * be a PlaybackEvents.Listener.
 */
package o;

public final class AvailableCommandsConsumer implements ListenerEvents.Event {
    public final PlayerHost host;

    public final void invoke(Object obj) {
        PlayerHost playerHost = this.host;
        ((PlaybackEvents.Listener) obj).onAvailableCommandsChanged(playerHost.availableCommands);
    }

    public AvailableCommandsConsumer(PlayerHost playerHost) {
        this.host = playerHost;
    }
}
