/*
 * Defers scheduling an entry until execute runs, so the delay counts from the scheduler clock's
 * reading at run time, not at construction; the result is null.
 */
package o;

public final class ScheduleEntryTask implements TaskRunner.Task
{
    private ScheduledEntry state;
    private EntryScheduler handler;
    private long delay;
    
    // Schedules the entry at the current time plus the delay
    @Override
    public final Object execute() {
        this.handler.queue.schedule(this.state, this.handler.clock.now() + this.delay);
        return null;
    }
    
    public ScheduleEntryTask(final EntryScheduler handler, final ScheduledEntry state, final long delay) {
        this.handler = handler;
        this.state = state;
        this.delay = delay;
    }
}
