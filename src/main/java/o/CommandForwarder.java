/*
 * Relays each message received from the host straight to its owner's command handler and ignores
 * the message itself.
 */
package o;

public final class CommandForwarder implements CommandHost.Listener {
    public final CommandHost host;

    @Override
    public final void onReceive(CommandChannel.Message message) {
        this.host.owner.commandHandler.onCommand();
    }

    public CommandForwarder(CommandHost host) {
        this.host = host;
    }
}
