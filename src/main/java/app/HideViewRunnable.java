package app;

public final class HideViewRunnable implements Runnable {
    public final OverlayView target;

    public HideViewRunnable(OverlayView view) {
        this.target = view;
    }

    @Override
    public final void run() {
        OverlayView view = this.target;
        view.read = false;
        view.startTime = -1;
        // 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
    }
}
