/*
 * Runnable that captures a position and, when run, passes it to the panel controller's position
 * handler through onPositionChanged.
 */
package o;

public final class PositionUpdateRunnable implements Runnable {
    private int position;
    private PanelController listener;
    public PositionUpdateRunnable(PanelController namedVsl, int i) {
        this.listener = namedVsl;
        this.position = i;
    }

    @Override
    public final void run() {
        PanelController namedVsl = this.listener;
        int i = this.position;
        namedVsl.positionHandler.onPositionChanged(i);
    }
}
