package app;

/** What app/HdOverlayManager takes from the player it shows over: the overlay's components (the player's view model, which holds the overlay state manager). */
public interface PlayerComponents {
    PlayerViewModel getOverlayComponents();
}
