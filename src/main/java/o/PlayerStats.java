package o;

/**
 * The player's statistics, as the player engine reports them.
 */
public final class PlayerStats {
    private PlayerStats() {
    }

    /** Told of the player's time and of each statistics sample (manual when asked for). */
    public interface Listener {
        void onTimeUpdate(long time);

        void onStats(PlayerStatsSample stats, boolean manual);
    }
}
