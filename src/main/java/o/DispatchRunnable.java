package o;

import android.util.Pair;

public final class DispatchRunnable
implements Runnable {
    public final ActivityHost.Launcher owner;
    public final Pair pair;

    @Override
    public final void run() {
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
    }
}
