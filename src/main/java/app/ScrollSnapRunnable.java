package app;

/** Reports the end of scrolling once the position has stayed the same since the previous check. */
public final class ScrollSnapRunnable implements Runnable {
    private ObservableScrollView view;

    public ScrollSnapRunnable(ObservableScrollView scrollView) {
        this.view = scrollView;
    }

    /**
     * Runs again every 150 ms until scrollX is the same as at the previous run and no touch is in
     * progress. With no listener set, the flags stay set and checking stops.
     */
    @Override
    public final void run() {
        ObservableScrollView scrollView = this.view;
        int left = scrollView.getScrollX();
        if (scrollView.lastScrollX - left == 0 && !scrollView.isTouching) {
            ScrollStopListener listener = scrollView.scrollStopListener;
            if (listener != null) {
                scrollView.isScrolling = false;
                scrollView.isFlinging = false;
                listener.onScrollStopped();
                return;
            }
            return;
        }
        // Store the current position before reposting, so the next run compares against this one.
        scrollView.lastScrollX = scrollView.getScrollX();
        scrollView.postDelayed(scrollView.scrollStopCheck, 150L);
    }
}
