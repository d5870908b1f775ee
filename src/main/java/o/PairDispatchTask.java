/*
 * Runnable that forwards one period event to the event listener of the registry behind the
 * captured forwarding listener, unpacking the stored pair when it runs.
 */
package o;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final int value;
    public final Pair pair;
    public final MediaSourceRegistry.ForwardingListener owner;

    public PairDispatchTask(MediaSourceRegistry.ForwardingListener forwardingListener, Pair pair, int i) {
        this.owner = forwardingListener;
        this.pair = pair;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The pair's first value must be a non-null Integer, because unboxing null throws. Its
        // second value must be a PeriodId, or the cast fails.
        this.owner.this$0.eventListener.dispatchPeriodEvent(((java.lang.Integer) this.pair.first).intValue(), (MediaSourceBase.PeriodId) this.pair.second, this.value);
    }
}
