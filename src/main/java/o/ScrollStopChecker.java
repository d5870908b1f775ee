package o;

/**
 * Runs 150 ms after the finger lifts from an o.LockableScrollView: while the view still moves it checks again, and
 * once it stands, with no finger down, it tells the view's listener.
 */
final class ScrollStopChecker implements Runnable {
    private final LockableScrollView view;

    ScrollStopChecker(LockableScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int y = view.getScrollY();
        if (y != view.stoppedScrollY || view.touchActive) {
            view.stoppedScrollY = y;
            view.postDelayed(this, 150L);
        } else if (view.scrollViewListener != null) {
            view.scrolling = false;
            view.scrollEndPending = false;
            view.scrollViewListener.onViewportChanged();
        }
    }
}
