package player;

/** Passed to the overlay when the stream is closed; the overlay then lets its controls hide. */
public final class StreamCloseState {
}
