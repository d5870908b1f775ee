package app;

import o.AndroidLoggingInterface;

/** Hands an overlay the player screen's view model, whose state manager it registers with. */
public interface PlayerProvider {
    AndroidLoggingInterface getPlayer();
}
