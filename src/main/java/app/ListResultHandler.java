/*
 * Passes the received list to the player host's setItems and ignores the client info.
 */
package app;

import java.util.List;

public final class ListResultHandler implements SessionCommands.ListCommand
{
    @Override
    public final void handle(final PlayerHost foreground, final ClientRegistry.ClientInfo clientInfo, final List list) {
        foreground.setItems(list);
    }
}
