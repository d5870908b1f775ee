/*
 * Delivers one load event later: when run, the dispatcher notifies the entry's listener with the
 * period id and load data captured at construction.
 */
package o;

public final class ProgressRunnable implements Runnable {
    public final SourceEventDispatcher.ListenerEntry holder;
    public final SourceEventDispatcher target;
    public final LoadData scheme;
    public final PlaybackSource.PeriodId listener;

    @Override
    public final void run() {
        SourceEventDispatcher.ListenerEntry entry = this.holder;
        SourceEventDispatcher dispatcher = this.target;
        PlaybackSource.PeriodId periodId = this.listener;
        LoadData loadData = this.scheme;
        // The listener is read from the entry at run time, not when the runnable was built.
        dispatcher.notifyListener(entry.listener, periodId, loadData);
    }

    public ProgressRunnable(SourceEventDispatcher.ListenerEntry entry, SourceEventDispatcher dispatcher, PlaybackSource.PeriodId periodId, LoadData loadData) {
        this.holder = entry;
        this.target = dispatcher;
        this.listener = periodId;
        this.scheme = loadData;
    }
}
