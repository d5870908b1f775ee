package o;

/**
 * One sample of the player's statistics.
 */
public class PlayerStatsSample {
}
