package o;

/**
 * What the player screen tells its view model's observers.
 */
public enum PlayerEvent {
    SWITCHING_TO_CHROMECAST
}
