package app;

/** A host that shows the info overlay by itself, without the player's overlay state manager. */
public interface StandaloneInfoHost extends InfoOverlayController.VisibilityListener {
}
