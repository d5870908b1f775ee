package player;

/** Told of changes to the player's state shown by the overlay. */
public interface PlayerInfoListener {
}
