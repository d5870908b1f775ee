package o;

import android.util.Pair;

/**
 * Either carries a target and an event so the handler call can be queued and run later, or hands a
 * result pair to the launcher's registry.
 */
public final class DispatchRunnable
implements Runnable {
    public final ActivityHost.Launcher owner;
    public final Pair pair;
    public final EventTarget target;
    public final EventHub.Event event;

    @Override
    public final void run() {
        if (this.target != null) {
            this.target.handler.handle(this.event, Integer.MIN_VALUE);
            return;
        }
        ActivityHost.Launcher launcher = this.owner;
        Pair entry = this.pair;
        // pair.first must be a non-null Integer, or unboxing throws. pair.second must be a
        // ResultContract.Result, or the cast throws.
        int code = (Integer)entry.first;
        Object value = entry.second;
        launcher.this$0.registry.dispatchResult(code, (ResultContract.Result)value);
    }

    public DispatchRunnable(ActivityHost.Launcher launcher, Pair pair) {
        this.owner = launcher;
        this.pair = pair;
        this.target = null;
        this.event = null;
    }

    public DispatchRunnable(EventTarget target, EventHub.Event event) {
        this.owner = null;
        this.pair = null;
        this.target = target;
        this.event = event;
    }
}
