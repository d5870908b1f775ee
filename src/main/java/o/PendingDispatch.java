/*
 * Deferred task that, when run, forwards one event to the eventListener reached through the
 * owner's enclosing object.
 */
package o;

import android.util.Pair;

public final class PendingDispatch implements Runnable {
    public final SourceList.ForwardingListener owner;
    public final Pair arguments;
    public final EventInfo color;
    public final EventData scheme;

    public PendingDispatch(SourceList.ForwardingListener owner, Pair arguments, EventInfo color, EventData scheme) {
        this.owner = owner;
        this.arguments = arguments;
        this.color = color;
        this.scheme = scheme;
    }

    @Override
    public final void run() {
        // arguments.first must be an Integer and arguments.second a Source.PeriodId, or the casts
        // throw; a null first fails on unboxing.
        owner.this$0.eventListener.dispatchEvent(
                ((Integer) arguments.first).intValue(),
                (Source.PeriodId) arguments.second,
                color, scheme
        );
    }
}
