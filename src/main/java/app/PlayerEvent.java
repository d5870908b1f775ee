package app;

/**
 * The player events that are logged with the session's stats.
 */
public enum PlayerEvent {
    PLAY_BUFFERING_START,
    PLAY_BUFFERING_END,
    PLAYER_ERROR
}
