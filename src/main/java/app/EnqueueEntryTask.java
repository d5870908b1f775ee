/*
 * Wraps one work-tracker entry as a Runnable so it can be posted; running it places the entry on
 * the dispatcher's queue.
 */
package app;

public final class EnqueueEntryTask implements Runnable {
    public final WorkTracker.Entry entry;
    public final EntryDispatcher dispatcher;

    public EnqueueEntryTask(EntryDispatcher dispatcher, WorkTracker.Entry entry) {
        this.dispatcher = dispatcher;
        this.entry = entry;
    }

    @Override
    public final void run() {
        EntryDispatcher dispatcher = this.dispatcher;
        WorkTracker.Entry entry = this.entry;
        // Integer.MIN_VALUE, the smallest int, is the second enqueue argument.
        dispatcher.queue.enqueue(entry, Integer.MIN_VALUE);
    }
}
