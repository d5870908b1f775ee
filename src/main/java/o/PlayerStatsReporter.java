/*
 * Receives player stats and time updates, forwards them to an optional listener through the
 * main-thread handler, and records stats into a time-keyed history. Recording is throttled to
 * about one entry per two seconds. A non-manual sample that comes too soon is held as pending and
 * written later by a delayed flush task. Manual or later samples are written at once and cancel
 * any pending one. A null history turns recording off, and the flush task then drops its sample.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class PlayerStatsReporter implements PlayerStats.Listener {
    public final String tag = "PlayerHealthMonitor";
    public long lastKey = -1L;
    private final int maxEntries = 30;
    public Map<Long, PlayerStatsSample> history = null;
    public PlayerStats.Listener listener = null;
    public final Handler handler;
    long lastPostTime;
    long pendingTime;
    PlayerStatsSample pendingStats;
    private final Runnable flushTask;

    public PlayerStatsReporter() {
        // Bound to the main looper, so the forwarding tasks and the flush task all run on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
        lastPostTime = 0L;
        pendingTime = 0L;
        flushTask = new Runnable() {
            @Override
            public final void run() {
                if (history != null) {
                    com.bt.tv.common.reporting.Log.d(tag, "Adding delayed stats");
                    lastPostTime = System.currentTimeMillis();
                    history.put(pendingTime, pendingStats);
                    pendingTime = 0;
                    pendingStats = null;
                } else {
                    com.bt.tv.common.reporting.Log.d(tag, "Dropped delayed stats (player has quit)");
                }
            }
        };
    }

    @Override
    public final void onTimeUpdate(final long time) {
        if (listener != null) {
            handler.post(new TimeForwardTask(this, time));
        }
    }

    @Override
    public final void onStats(final PlayerStatsSample stats, final boolean manual) {
        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.d(tag, "Player stats received: " + stats);
        }

        if (listener != null) {
            handler.post(new StatsForwardTask(this, stats, manual));
        }

        if (history != null) {
            long time = System.currentTimeMillis();

            // Samples arriving too soon after the last one are held back and flushed later.
            if (!manual && time < (2000 - 100L) + lastPostTime) {
                // Only the first held sample schedules a flush; later ones just replace it.
                // Example: last post at 10000 ms, a sample at 11500 schedules a flush 500 ms
                // later; a sample at 11800 overwrites it and is stored under key 11800 when the
                // flush runs around 12000.
                if (pendingTime == 0) {
                    handler.postDelayed(flushTask, (2000 + lastPostTime) - time);
                }

                pendingTime = time;
                pendingStats = stats;
            } else {
                pendingTime = 0;
                pendingStats = null;
                handler.removeCallbacks(flushTask);
                lastPostTime = time;
                com.bt.tv.common.reporting.Log.d(tag, "Adding stats now");
                history.put(time, stats);
            }
        }
    }
}
