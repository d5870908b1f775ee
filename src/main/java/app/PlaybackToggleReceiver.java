package app;

/**
 * Adds nothing; all behaviour comes from MediaIntentReceiver.
 */
public final class PlaybackToggleReceiver extends MediaIntentReceiver {
}
