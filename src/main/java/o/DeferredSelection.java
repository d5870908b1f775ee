/*
 * Runnable that later selects, on its host, the option at a stored index.
 */
package o;

public final class DeferredSelection implements Runnable {
    private SelectionHost owner;
    private int index;

    @Override
    public final void run() {
        SelectionHost host = this.owner;
        int position = this.index;
        // An active host has its updates paused around the selection and resumed after it; an
        // inactive host just selects.
        if (host.isActive()) {
            host.pauseUpdates();
            host.select(host.getOptions().itemAt(position));
            host.resumeUpdates();
        } else {
            host.select(host.getOptions().itemAt(position));
        }

    }

    public DeferredSelection(SelectionHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
