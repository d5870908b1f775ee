package app;

/**
 * The name PlayerFragment gives the view model's events (o.PlayerEvent).
 */
public final class PlayerState {
    public static final o.PlayerEvent SWITCHING_TO_CHROMECAST = o.PlayerEvent.SWITCHING_TO_CHROMECAST;

    private PlayerState() {
    }
}
