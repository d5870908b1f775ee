package app;

import o.AndroidLoggingInterface;
import o.LiveEvent;

/**
 * The player's view model (o.AndroidLoggingInterface) under the name the player screens give it,
 * with its event stream under the name they post to.
 */
public class PlayerViewModel extends AndroidLoggingInterface {
    public final LiveEvent<o.PlayerEvent> events = playerEvent;
}
