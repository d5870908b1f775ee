package o;

import androidx.lifecycle.Observer;

public final class TimelineChangedListener implements Observer {
    private DebugFragment sink;
    private DebugRow callback;

    public TimelineChangedListener(DebugFragment sink, DebugRow callback) {
        this.sink = sink;
        this.callback = callback;
    }

    /**
     * The argument must be a Boolean: any other type throws ClassCastException, and null throws
     * when unboxed.
     */
    @Override
    public final void onChanged(Object value) {
        DebugRow target;
        target = callback;
        DebugFragment.setRowVisible(((Boolean) value).booleanValue(), target);
    }
}
