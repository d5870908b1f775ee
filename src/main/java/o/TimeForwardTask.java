package o;

/**
 * Hands the player's time on to the reporter's listener, on the main looper.
 */
final class TimeForwardTask implements Runnable {
    private final PlayerStatsReporter reporter;
    private final long time;

    TimeForwardTask(PlayerStatsReporter reporter, long time) {
        this.reporter = reporter;
        this.time = time;
    }

    @Override
    public void run() {
        reporter.listener.onTimeUpdate(time);
    }
}
