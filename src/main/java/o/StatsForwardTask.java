package o;

/**
 * Hands a statistics sample on to the reporter's listener, on the main looper.
 */
final class StatsForwardTask implements Runnable {
    private final PlayerStatsReporter reporter;
    private final PlayerStatsSample stats;
    private final boolean manual;

    StatsForwardTask(PlayerStatsReporter reporter, PlayerStatsSample stats, boolean manual) {
        this.reporter = reporter;
        this.stats = stats;
        this.manual = manual;
    }

    @Override
    public void run() {
        reporter.listener.onStats(stats, manual);
    }
}
