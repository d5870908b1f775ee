package app;

import player.InfoOverlay;

/** A host that shows the info overlay by itself, without the player's overlay state manager. */
public interface StandaloneInfoHost extends InfoOverlay.Listener {
}
