/*
 * A Runnable that calls write on the source and hands the result to the callback, on whichever
 * thread runs it.
 */
package o;

public final class instantiate implements Runnable {
    public final getTargetFragment source;
    public final getTargetFragment.Callback callback;

    public instantiate(getTargetFragment source, getTargetFragment.Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        getTargetFragment source = this.source;
        callback.onResult(source.write());
    }
}
