package o;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final SourceList.ForwardingListener owner;
    public final setScheme scheme;
    public final Pair pair;

    // The pair holds the window index and the period id of the event.
    @Override
    public final void run() {
        // A null first element fails on unboxing, and a non-PeriodId second element fails the
        // cast.
        this.owner.host.eventListener.dispatchLoadData(((Integer) this.pair.first).intValue(), (PlaybackSource.PeriodId) this.pair.second, this.scheme);
    }

    public DispatchTask(SourceList.ForwardingListener forwardingListener, Pair pair, setScheme loadData) {
        this.owner = forwardingListener;
        this.pair = pair;
        this.scheme = loadData;
    }
}
