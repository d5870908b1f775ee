package app;

/**
 * Runs 150 ms after the finger lifts from an app.SnappingScrollView: while the view still moves it checks again, and
 * once it stands, with no finger down, it tells the view's listener.
 */
final class ScrollSnapRunnable implements Runnable {
    private final SnappingScrollView view;

    ScrollSnapRunnable(SnappingScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int x = view.getScrollX();
        if (x != view.snapScrollX || view.touching) {
            view.snapScrollX = x;
            view.postDelayed(this, 150);
        } else if (view.listener != null) {
            view.flinging = false;
            view.tracking = false;
            view.listener.onScrollStopped();
        }
    }
}
