/*
 * Package-private contract for scheduling tasks against time values and for ticking, resetting and
 * querying that timeline.
 */
package o;

interface Scheduler {
    long elapsed(long time);

    PendingResult<UninitializedMessageException> pending(long time);

    boolean schedule(ScheduledTask task, long time);

    void onTick(long time);

    void reset();

    long next(long time);
}
