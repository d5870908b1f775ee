/*
 * Runnable that unpacks an Integer and a PeriodKeys.Key from a Pair and passes them to the
 * enclosing relay's event listener as a period event.
 */
package o;

import android.util.Pair;

public final class ContainerPairRunnable implements Runnable {
    public final SourceEventRelay.Forwarder forwarder;
    public final Pair pair;

    public ContainerPairRunnable(SourceEventRelay.Forwarder forwarder, Pair pair) {
        this.forwarder = forwarder;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SourceEventRelay.Forwarder forwarder = this.forwarder;
        Pair pair = this.pair;
        // pair.first must be a non-null Integer and pair.second a PeriodKeys.Key, otherwise
        // unboxing or a cast throws when run.
        forwarder.this$0.eventListener.onPeriodEvent(((Integer) pair.first).intValue(),
                (PeriodKeys.Key) pair.second);
    }
}
